/*
 * Exercises DownloadDialog, which downloads an HTML package zip, unpacks it into the local folder
 * and reports through UpdateListener. Each test starts ServerClientTest's server, whose properties
 * decide what checkVersion offers and how fast files are served. start shows the dialog and pumps
 * the main looper until the listener reports or about five seconds pass. The download runs off the
 * main thread and its progress and result are posted back.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import bizserver.BizServer;
import com.sylanix.phone.AppResources;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
	private BizServer server;
	private Activity activity;
	/**
	 * Collects each onUpdateFinished outcome in order; tests compare its text form, so exactly one
	 * report per download is expected.
	 */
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

	private DownloadDialog start(String url) throws InterruptedException {
		DownloadDialog dialog = new DownloadDialog(activity, url);
		dialog.setUpdateListener(new DownloadDialog.UpdateListener() {
			public void onUpdateFinished(boolean isSuccess) {
				results.add(isSuccess);
			}
		});
		dialog.show();
		// 200 rounds of 25 ms allow about five seconds. Idling the main looper each round lets
		// posted progress and result callbacks run.
		for (int i = 0; i < 200 && results.isEmpty(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return dialog;
	}

	@Test
	public void htmlUpdateIsDownloadedUnpackedAndLoaded() throws Exception {
		// Setting the configured HTML version to 0.9 makes checkVersion offer an update and supply
		// the package URL.
		AppConfig.setConfig(new JSONObject("{\"__HTML_VERSION_NO\":\"0.9\"}"));
		Map<String, String> m = ServerClient.invokeService("MDMBizService", "checkVersion",
				ServerClientTest.map("APP_VERSION_NO", "1.0", "HTML_VERSION_NO", "0.9"));
		assertEquals("1", m.get("HTML_UPDATE"));

		DownloadDialog dialog = start(m.get("HTML_URL"));
		assertEquals("[true]", results.toString());
		ProgressBar bar = (ProgressBar) dialog.findViewById(AppResources.IdRes.progressbar);
		assertEquals(100, bar.getProgress());
		// the floating dialog is wide enough for the bar's percentage label, drawn at 40 px
		Paint label = new Paint();
		label.setTextSize(40);
		// The bar must be wider than the text "100%" measured at 40 px.
		assertTrue(bar.getWidth() > label.measureText("100%"));
		assertTrue(((TextView) dialog.findViewById(AppResources.IdRes.finishedrate)).getText().toString().endsWith("K"));
		// After success the unpacked index.htm exists and update.zip has been removed. The config
		// now reports the server's version 1.1.
		assertTrue(new File(AppConfig2.getLocalPath("index.htm")).exists());
		assertFalse(new File(AppConfig2.getLocalPath("update.zip")).exists());
		assertEquals("1.1", AppConfig.getValue("__HTML_VERSION_NO"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void downloadCutShortReportsFailureAndKeepsTheInstalledPackage() throws Exception {
		// The installed __app.json is written first, so the test can show a failed update leaves
		// it byte for byte intact.
		File appJson = new File(AppConfig2.getLocalPath("__app.json"));
		appJson.getParentFile().mkdirs();
		Files.write(appJson.toPath(), "{\"__HTML_VERSION_NO\":\"1.0\"}".getBytes("UTF-8"));
		// 2000 bytes per second keeps the transfer running long enough for the watcher thread to
		// stop the server mid-body.
		server.getData().setProperty("files.bytesPerSecond", "2000");
		final File part = new File(AppConfig2.getLocalPath("update.zip"));
		new Thread() {
			public void run() {
				try {
					// Waits up to about two seconds for the first bytes of update.zip before
					// cutting the connection; an interrupt just stops the wait early.
					for (int i = 0; i < 200 && part.length() == 0; i++) {
						Thread.sleep(10);
					}
				} catch (InterruptedException e) {
				}
				server.stop(); // the connection closes before the body reaches its Content-Length
			}
		}.start();
		start("http://127.0.0.1:" + server.getPort() + "/rdp/files/rdpm.zip");
		assertEquals("[false]", results.toString());
		assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
		assertEquals("{\"__HTML_VERSION_NO\":\"1.0\"}", new String(Files.readAllBytes(appJson.toPath()), "UTF-8"));
	}

	@Test
	public void badUrlReportsFailure() throws Exception {
		// An unknown file path makes the dialog report false, show the failure toast and close.
		DownloadDialog dialog = start("http://127.0.0.1:" + server.getPort() + "/rdp/files/none.zip");
		assertEquals("[false]", results.toString());
		assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}
}
