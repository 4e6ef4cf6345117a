/*
 * Starts PushMessageActivity with and without the JPush notification extras and reads the text it
 * shows. shownText runs the activity through setup and takes the first child of the content frame
 * as a TextView, so the activity's content view must be a single TextView.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageActivityTest {

	private static String shownText(Intent intent) {
		Activity activity = Robolectric.buildActivity(PushMessageActivity.class, intent).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void showsThePushedTitleAndContent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class);
		intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "通知");
		intent.putExtra(JPushInterface.EXTRA_ALERT, "明天停水");
		// The title and the alert appear on one line, with two spaces before Content.
		assertEquals("Title : 通知  Content : 明天停水", shownText(intent));
	}

	@Test
	public void withoutExtrasShowsTheDefaultText() {
		assertEquals("用户自定义打开的Activity", shownText(new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class)));
	}
}
