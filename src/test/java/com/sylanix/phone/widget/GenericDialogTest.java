package com.sylanix.phone.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.sylanix.phone.AppResources;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenericDialogTest {

	@Test
	public void threeButtonsReachTheirListenerWithTheirIndex() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> clicks = new ArrayList<Integer>();
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				clicks.add(which);
			}
		};
		GenericDialog dialog = GenericDialog.createDialog(activity, "标题", "内容", "一", l, "二", l, "三", l);
		dialog.show();
		assertEquals("标题", ((TextView) dialog.findViewById(AppResources.IdRes.dialog_generic_htv_title)).getText().toString());
		assertEquals("内容", ((TextView) dialog.findViewById(AppResources.IdRes.dialog_generic_htv_message)).getText().toString());
		dialog.findViewById(AppResources.IdRes.dialog_generic_btn_button1).performClick();
		dialog.findViewById(AppResources.IdRes.dialog_generic_btn_button2).performClick();
		dialog.findViewById(AppResources.IdRes.dialog_generic_btn_button3).performClick();
		assertEquals("[0, 1, 2]", clicks.toString());
	}

	@Test
	public void onlyButtonsWithTextAndListenerShow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> clicks = new ArrayList<Integer>();
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				clicks.add(which);
			}
		};
		GenericDialog one = GenericDialog.createDialog(activity, "标题", null, "确定", l);
		one.show();
		assertEquals("VVGGG", shown(one, AppResources.IdRes.dialog_generic_layout_title, AppResources.IdRes.dialog_generic_btn_button1,
				AppResources.IdRes.dialog_generic_layout_content, AppResources.IdRes.dialog_generic_btn_button2, AppResources.IdRes.dialog_generic_btn_button3));
		assertEquals("确定", ((Button) one.findViewById(AppResources.IdRes.dialog_generic_btn_button1)).getText().toString());

		// 第二个按钮有文字无监听、第三个有监听无文字：都不显示
		GenericDialog two = GenericDialog.createDialog(activity, null, "内容", "一", l, "二", null, null, l);
		two.show();
		assertEquals("GVVGG", shown(two, AppResources.IdRes.dialog_generic_layout_title, AppResources.IdRes.dialog_generic_layout_content,
				AppResources.IdRes.dialog_generic_btn_button1, AppResources.IdRes.dialog_generic_btn_button2, AppResources.IdRes.dialog_generic_btn_button3));
		two.findViewById(AppResources.IdRes.dialog_generic_btn_button2).performClick();
		assertTrue(clicks.isEmpty());

		GenericDialog pair = GenericDialog.createDialog(activity, "标题", "内容", "一", l, "二", l);
		pair.findViewById(AppResources.IdRes.dialog_generic_btn_button2).performClick();
		assertEquals("VVG", shown(pair, AppResources.IdRes.dialog_generic_btn_button1, AppResources.IdRes.dialog_generic_btn_button2,
				AppResources.IdRes.dialog_generic_btn_button3));
		assertEquals("[1]", clicks.toString());

		GenericDialog none = GenericDialog.createDialog(activity, null, null);
		assertEquals("GG", shown(none, AppResources.IdRes.dialog_generic_layout_top, AppResources.IdRes.dialog_generic_layout_bottom));
	}

	@Test
	public void welcomeDialogKeepsItsAreasHiddenAndCannotBeCancelled() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WelcomeDialog dialog = WelcomeDialog.createDialog(activity, "标题", "内容", "确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
			}
		});
		dialog.show();
		assertTrue(dialog.isShowing());
		assertEquals("GGGG", shown(dialog, AppResources.IdRes.dialog_generic_layout_top, AppResources.IdRes.dialog_generic_layout_title,
				AppResources.IdRes.dialog_generic_layout_content, AppResources.IdRes.dialog_generic_layout_bottom));
		assertEquals("内容", ((TextView) dialog.findViewById(AppResources.IdRes.dialog_generic_htv_message)).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
	}

	static String shown(android.app.Dialog dialog, int... ids) {
		String s = "";
		for (int id : ids) {
			s += dialog.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "G";
		}
		return s;
	}
}
