package com.sylanix.phone.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylanix.phone.AppResources;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogTest {

	@Test
	public void itemsReachTheirListenerAndCancelRowCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> picks = new ArrayList<String>();
		ListDialog dialog = new ListDialog(activity).build();
		for (final String text : new String[] { "拍照", "从相册选择" }) {
			dialog.addItem(text, ListDialog.ItemColor.Blue, new ListDialog.ItemSelectListener() {
				public void onItemClick(int position) {
					picks.add(position + text);
				}
			});
		}
		dialog.show();
		LinearLayout rows = (LinearLayout) dialog.dialog.findViewById(AppResources.IdRes.lLayout_content);
		assertEquals("从相册选择", ((TextView) rows.getChildAt(1)).getText().toString());
		rows.getChildAt(1).performClick();
		assertEquals("[1从相册选择]", picks.toString());
		assertFalse(dialog.dialog.isShowing());

		dialog.show();
		dialog.dialog.findViewById(AppResources.IdRes.txt_cancel).performClick();
		assertFalse(dialog.dialog.isShowing());
		assertEquals(1, picks.size());

		final List<View> cancels = new ArrayList<View>();
		dialog.setOnCancelListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancels.add(v);
			}
		});
		dialog.show();
		dialog.dialog.findViewById(AppResources.IdRes.txt_cancel).performClick();
		assertEquals(1, cancels.size());
	}
}
