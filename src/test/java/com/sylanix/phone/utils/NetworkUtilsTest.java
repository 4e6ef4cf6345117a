/*
 * Covers NetworkUtils' app upgrade flow. It shows a dialog, and on the upgrade button it downloads
 * the APK from the URL checkVersion returned and starts the package installer. It reports success
 * or failure to NetworkResultListener. startAndClick clicks a button on the latest dialog and
 * pumps the main looper until a new report arrives. It counts from the reports already in results,
 * so one list serves several runs in a test.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import bizserver.BizServer;
import com.sylanix.phone.AppResources;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
	private BizServer server;
	private Activity activity;
	private final List<Boolean> results = new ArrayList<Boolean>();

	@Before
	public void setUp() throws Exception {
		server = ServerClientTest.startServer();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Map<String, String> checkVersion(String appVersion) {
		// Only the app version varies; the HTML version is fixed at 1.0.
		return ServerClient.invokeService("MDMBizService", "checkVersion",
				ServerClientTest.map("APP_VERSION_NO", appVersion, "HTML_VERSION_NO", "1.0"));
	}

	/** Starts the upgrade, clicks button1 (升级) or button2 (以后再说) and waits for the report. */
	private Dialog startAndClick(NetworkUtils nu, int button) throws InterruptedException {
		nu.setListener(new NetworkUtils.NetworkResultListener() {
			public void onNetworkResult(boolean isSuccess) {
				results.add(isSuccess);
			}
		});
		int reports = results.size();
		nu.start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		// Waits up to about five seconds for the count to grow past the value taken before start.
		for (int i = 0; i < 200 && results.size() == reports; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return dialog;
	}

	@Test
	public void forcedUpgradeDownloadsAndStartsTheInstaller() throws Exception {
		// With the server's default data, 0.5 is below the minimum version, so the update is
		// forced.
		Map<String, String> m = checkVersion("0.5");
		assertEquals("1", m.get("FORCE_UPDATE"));
		NetworkUtils nu = new NetworkUtils(activity, "升级apk", "1".equals(m.get("FORCE_UPDATE")), m.get("APP_URL"));
		Dialog dialog = startAndClick(nu, AppResources.IdRes.dialog_generic_btn_button1);
		// A forced upgrade hides the second button, leaving upgrade as the only choice.
		assertEquals(View.GONE, dialog.findViewById(AppResources.IdRes.dialog_generic_btn_button2).getVisibility());
		assertEquals("[true]", results.toString());
		// The installer intent is a VIEW of the downloaded file with the APK MIME type, and that
		// file is not empty.
		Intent it = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("application/vnd.android.package-archive", it.getType());
		assertTrue(new File(it.getData().getPath()).length() > 0);
	}

	@Test
	public void skippingOrFailingReportsFalse() throws Exception {
		// Lowering the minimum to 0.1 makes 0.5 acceptable, so the upgrade becomes optional.
		server.getData().setProperty("APP_MIN_VERSION_NO", "0.1");
		Map<String, String> m = checkVersion("0.5");
		assertEquals("0", m.get("FORCE_UPDATE"));
		Dialog dialog = startAndClick(new NetworkUtils(activity, "升级apk", false, m.get("APP_URL")),
				AppResources.IdRes.dialog_generic_btn_button2);
		assertFalse(dialog.isShowing());

		// An unknown APK path makes the download fail. Together with the skip this gives two false
		// reports and no started activity.
		startAndClick(new NetworkUtils(activity, "升级apk", false, m.get("APP_URL") + ".none"),
				AppResources.IdRes.dialog_generic_btn_button1);
		assertEquals("[false, false]", results.toString());
		assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
	}
}
