/*
 * Gives the WebViewActivity tests a common start: a BizServer on a data directory, cache entries
 * that point the app at it, and __app.json written into the local path and loaded. It also clears
 * the activity's static state, runs the activity through setup and keeps its WebView shadow in
 * web. call plays one page call through the callHandler JavaScript interface. callBack and waitFor
 * drain the main looper until the shell loads its javascript:callBackJs answer. Subclasses may
 * call start again with another intent, which replaces controller, activity and web.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.sylanix.phone.utils.AppConfig;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CacheUtils;
import com.sylanix.phone.utils.ServerClient;
import bizserver.BizServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Starts WebViewActivity as the app does: config, __app.json in the local path, the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class WebShellTestBase {
	/**
	 * order.htm is the only page with a different IS_LOGIN value; WebViewActivityTest shows that
	 * opening it while signed out loads login.htm instead.
	 */
	static final String APP_JSON = "{\"__HTML_VERSION_NO\":\"1.0\","
			+ "\"__ROOTNAV\":{\"localURL\":\"index.htm\"},\"__LOGINNAV\":{\"localURL\":\"login.htm\"},"
			+ "\"__NAVIGATES\":{\"index.htm\":{\"localURL\":\"index.htm\",\"IS_LOGIN\":\"D00001\"},"
			+ "\"login.htm\":{\"localURL\":\"login.htm\",\"IS_LOGIN\":\"D00001\"},"
			+ "\"order.htm\":{\"localURL\":\"order.htm\",\"IS_LOGIN\":\"D00002\"}},"
			+ "\"__ARD_SNS_LOGINS\":[{\"SNS_ID\":\"wx\",\"SNS_TYPE\":\"ECC903\",\"SNS_APPID\":\"wxapp\"},"
			+ "{\"SNS_ID\":\"wb\",\"SNS_TYPE\":\"ECC901\",\"SNS_APPID\":\"wbapp\"},"
			+ "{\"SNS_ID\":\"qq\",\"SNS_TYPE\":\"ECC902\",\"SNS_APPID\":\"qqapp\"}],\"__ARD_PAY_SERVERS\":[]}";

	BizServer server;
	ActivityController<WebViewActivity> controller;
	WebViewActivity activity;
	ShadowWebView web;

	@Before
	public void startShell() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		server = new BizServer(0, new File("stubs/bizserver/data"));
		CacheUtils.initCache(app);
		// The app's requests reach the server through these two cache entries. The port is
		// whatever the server reports, not a fixed number.
		CacheUtils.putCache("serverIp", "127.0.0.1");
		CacheUtils.putCache("serverPort", "" + server.getPort());
		AppConfig2.init(app);
		File appJson = new File(AppConfig2.getLocalPath("__app.json"));
		appJson.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(appJson);
		// The file is written after AppConfig2.init and before AppConfig.loadConfig, so loadConfig
		// reads these contents.
		out.write(APP_JSON.getBytes("UTF-8"));
		out.close();
		AppConfig.loadConfig();
		ServerClient.restoreSession();
		// These are static fields, so values left by an earlier test would otherwise carry over
		// into this one.
		WebViewActivity.historyBackKey = "";
		WebViewActivity.exitPressedOnce = false;
		WebViewActivity.MAP_RESUME_RETURN.clear();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, WebViewActivity.class);
		// ActivityManager is made to report a single running task with WebViewActivity on top, so
		// any check of the front activity sees the shell.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		start(new Intent(app, WebViewActivity.class));
	}

	void start(Intent intent) {
		// setup() runs create, start and resume, so the first page has already been requested when
		// start returns.
		controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
		activity = controller.get();
		web = shadowOf(activity.webView);
	}

	@After
	public void stopServer() {
		server.stop();
		ServerClient.restoreSession(); // no server: no customer left signed in for the next test
	}

	/** Plays the page: window.callHandler.getNativeDataForJs(action, key, json) as bridge.js calls it. */
	void call(String action, String key, String json) throws Exception {
		((WebViewActivity.JsBridge) web.getJavascriptInterface("callHandler")).getNativeDataForJs(action, key, json);
		// Work the bridge posts to the main thread runs here; work on background threads still
		// needs waitFor.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the background work has answered. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls every 20 ms for up to ten seconds, draining the main looper each time so results
		// posted from background threads get delivered.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			idle();
			if (done.call()) {
				return;
			}
		}
		// One last check after the deadline; if it fails, the message is "timed out".
		assertTrue("timed out", done.call());
	}

	String lastUrl() {
		return web.getLastLoadedUrl();
	}

	/** Waits until the shell loads a callBackJs URL for the key, and gives its data argument. */
	String callBack(final String key) throws Exception {
		final String prefix = "javascript:callBackJs(\"" + key + "\",";
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lastUrl() != null && lastUrl().startsWith(prefix);
			}
		});
		// Drops the prefix and the final closing character, so the prefix followed by {"res":"南京"}
		// and one closing character gives {"res":"南京"}.
		return lastUrl().substring(prefix.length(), lastUrl().length() - 1);
	}
}
