/*
 * Drives WBShareActivity under Robolectric against a Weibo client package faked in the shadow
 * package manager, and checks the latest toast and whether the activity finishes. installWeibo
 * registers the client at a chosen versionCode. share launches the activity with the share extras.
 * It then replays the first activity the share started back into it through onNewIntent, as the
 * client's reply. A test must install the client before calling share, because the activity looks
 * for it while being set up.
 */
package com.sylanix.phone.sina.weibo.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WBShareActivityTest {

	/**
	 * Only the package name and versionCode are filled in; the versionCode is what the tests vary
	 * to reach each request path.
	 */
	private static void installWeibo(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.sina.weibo";
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Starts the share as WebViewActivity does; the Weibo client's answer comes back through onNewIntent. */
	private static ActivityController<WBShareActivity> share(String url) {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, WBShareActivity.class);
		intent.putExtra("SNS_APPID", "2045436852");
		intent.putExtra("SNS_SHARE_URL", url);
		intent.putExtra("SNS_SHARE_TITLE", "标题");
		intent.putExtra("SNS_SHARE_DESC", "描述");
		ActivityController<WBShareActivity> controller = Robolectric.buildActivity(WBShareActivity.class, intent).setup();
		// The intent the activity started for the client is replayed unchanged as its answer. When
		// no client is installed nothing was started, so onNewIntent is skipped and the activity
		// is left open.
		Intent answer = shadowOf(controller.get()).getNextStartedActivity();
		if (answer != null) {
			controller.newIntent(answer);
		}
		return controller;
	}

	@Test
	public void sharesThroughEitherSenderAndFinishes() {
		// 10351 and above: multi-message request; below: single-message request
		for (int level : new int[] { 10351, 10350 }) {
			// Both levels run in one test, so the second install goes into a package manager that
			// already holds the first.
			installWeibo(level);
			ActivityController<WBShareActivity> controller = share("http://example.com/a.html");
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
			assertTrue(controller.get().isFinishing());
		}
	}

	@Test
	public void recreatedWhileTheClientSharesSendsNoSecondRequest() {
		installWeibo(10351);
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, WBShareActivity.class).putExtra("SNS_APPID", "2045436852").putExtra("SNS_SHARE_URL", "http://example.com/a.html");
		// setup() sends the first request, which the next assertion sees.
		ActivityController<WBShareActivity> controller = Robolectric.buildActivity(WBShareActivity.class, intent).setup();
		assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
		// The rebuilt instance is expected to start nothing, so the request already sent is not
		// repeated.
		controller.recreate();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void clientRefusalShowsItsMessageAndFinishes() {
		installWeibo(10351);
		// A null URL leaves nothing to share. The expected toast is the failure text followed by
		// the reply's error message, and the activity still finishes.
		ActivityController<WBShareActivity> controller = share(null);
		assertEquals("分享失败Error Message: nothing to share", ShadowToast.getTextOfLatestToast());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void missingClientOrUnsupportedApiIsToldAndNothingIsSent() {
		// No client has been installed yet in this test, so the activity toasts and stays open
		// instead of finishing.
		ActivityController<WBShareActivity> controller = share("http://example.com/a.html");
		assertEquals("未安装微博客户端", ShadowToast.getTextOfLatestToast());
		assertFalse(controller.get().isFinishing());

		// A client at 9999 is found but rejected: the unsupported-version toast appears, no intent
		// is started and the activity stays open.
		installWeibo(9999);
		controller = share("http://example.com/a.html");
		assertEquals("当前微博客户端版本不支持分享", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertFalse(controller.get().isFinishing());
	}
}
