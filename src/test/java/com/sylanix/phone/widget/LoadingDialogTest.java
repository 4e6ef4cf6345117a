package com.sylanix.phone.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sylanix.phone.AppResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

	@Test
	public void showsMessageWithRunningAnimation() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoadingDialog dialog = new LoadingDialog("正在加载...", activity, false);
		dialog.show();
		assertEquals("正在加载...", ((TextView) dialog.findViewById(AppResources.IdRes.loadingtext)).getText().toString());
		ImageView progress = (ImageView) dialog.findViewById(AppResources.IdRes.progress);
		assertTrue(((AnimationDrawable) progress.getDrawable()).isRunning());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.setMessage("完成");
		assertEquals("完成", ((TextView) dialog.findViewById(AppResources.IdRes.loadingtext)).getText().toString());
		dialog.setMessageVisible(false);
		assertEquals(View.GONE, dialog.findViewById(AppResources.IdRes.loadingtext).getVisibility());
		new LoadingDialog(activity).setMessageVisible(true); // no message view: nothing to show

	}
}
