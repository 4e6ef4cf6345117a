package com.sylanix.phone.widget;

import static org.junit.Assert.*;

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
}
