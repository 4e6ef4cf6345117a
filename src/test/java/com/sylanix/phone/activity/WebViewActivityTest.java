/*
 * Tests WebViewActivity in the shell that WebShellTestBase starts: the home page and the redirect
 * to login, tel links and page errors, JavaScript alert and confirm, and the back key. It also
 * covers deep links, the busy spinner, the page's key-value store, and the server settings dialog
 * that a double tap opens. Each test drives the activity through its WebView client and chrome
 * client shadows, the bridge's call helper, and key or touch events. It reads the outcome from the
 * last loaded URL, toasts, dialogs and the cache.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.widget.EditText;
import com.sylanix.phone.AppResources;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CacheUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page and navigation, the page's key-value store, the server settings. */
public class WebViewActivityTest extends WebShellTestBase {

	@Test
	public void homeLoginRedirectTelLinkAndPageError() {
		// With no customer signed in, the shell starts on the root page, index.htm.
		String home = AppConfig2.getFileUrl("index.htm");
		assertEquals(home, lastUrl());
		assertFalse(activity.webView.getSettings().getAllowUniversalAccessFromFileURLs());
		// order.htm needs a signed-in customer, so the client takes over the load and loads
		// login.htm in its place.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, AppConfig2.getFileUrl("order.htm")));
		assertEquals(AppConfig2.getFileUrl("login.htm"), lastUrl());

		// The tel link is intercepted, and nothing is dialled until the user confirms the dialog.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:10086"));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要拨打10086吗？", shadowOf(ask).getMessage().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		// The positive button opens the dialer with the number already filled in; it does not
		// place a call directly.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());

		// -2 is WebViewClient.ERROR_HOST_LOOKUP. When a page other than home fails, the shell
		// loads the home page.
		web.getWebViewClient().onReceivedError(activity.webView, -2, "down", "file:///x.htm");
		assertEquals(home, lastUrl());
		activity.webView.loadUrl("about:blank");
		web.getWebViewClient().onReceivedError(activity.webView, -2, "down", home);
		assertEquals("about:blank", lastUrl()); // a failing home page is not loaded again
	}

	@Test
	public void jsAlertToastsAndJsConfirmAsks() {
		final List<Boolean> answers = new ArrayList<Boolean>();
		JsResult.ResultReceiver page = r -> answers.add(r.getResult());
		// onJsAlert returns true, handling the alert itself and showing its text as a toast.
		assertTrue(web.getWebChromeClient().onJsAlert(activity.webView, "", "已保存", new JsResult(page)));
		assertEquals("已保存", ShadowToast.getTextOfLatestToast());
		// Runs the same confirm twice: the positive button confirms the JsResult, and only the
		// neutral button cancels it.
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL }) {
			JsResult result = new JsResult(page);
			assertTrue(web.getWebChromeClient().onJsConfirm(activity.webView, "", "删除吗？", result));
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("删除吗？", shadowOf(ask).getMessage().toString());
			ask.getButton(button).performClick();
			idle();
			assertEquals(button == DialogInterface.BUTTON_NEUTRAL, shadowOf(result).wasCancelled());
		}
		assertEquals("[true, true]", answers.toString());
	}

	@Test
	public void backKeyHistoryCallbackGoBackAndTwoPressExit() throws Exception {
		// initHistoryBack registers hb, so the next back key is sent to the page as callBackJs
		// with hb and an empty object.
		call("initHistoryBack", "hb", "{}");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("{}", callBack("hb"));

		web.pushEntryToHistory(AppConfig2.getFileUrl("index.htm"));
		web.pushEntryToHistory(AppConfig2.getFileUrl("login.htm"));
		// With history entries present and a page other than home showing, back calls goBack on
		// the WebView once.
		web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, AppConfig2.getFileUrl("order.htm"));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, web.getGoBackInvocations());

		activity.webView.loadUrl(AppConfig2.getFileUrl("index.htm"));
		// On the home page, the first back only shows a toast and the second one finishes the
		// activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deepLinkRurlBecomesThePageLoaded() {
		// The rurl query parameter of a VIEW intent names the page file the shell loads in place
		// of home.
		start(new Intent(Intent.ACTION_VIEW, Uri.parse("sylanix://open?rurl=login.htm")));
		assertEquals(AppConfig2.getFileUrl("login.htm"), lastUrl());
	}

	@Test
	public void busySpinnerFollowsStarBusyAndStopBusy() throws Exception {
		call("starBusy", "", null);
		// idleFor advances the main looper's clock so delayed posts run; the spinner is checked
		// after 300 ms and must be gone 600 ms after stopBusy.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, activity.loadingIndicator.getVisibility());
		assertTrue(activity.progressAnimation.isRunning());
		call("stopBusy", "", null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(View.GONE, activity.loadingIndicator.getVisibility());
	}

	@Test
	public void pushDictThenPullDict() throws Exception {
		call("pushDict", "k1", "{\"key\":\"city\",\"value\":\"南京\"}");
		call("pullDict", "k2", "{\"key\":\"city\"}");
		// A stored value comes back wrapped as res, and an unknown key gives an empty object.
		assertEquals("{\"res\":\"南京\"}", callBack("k2"));
		call("pullDict", "k3", "{\"key\":\"none\"}");
		assertEquals("{}", callBack("k3"));
	}

	/**
	 * Two down/up pairs at the same point, with the second down 100 ms after the first up, form a
	 * double tap that opens the settings dialog.
	 */
	private Dialog doubleTap() {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 100, 100, 0));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void settingsDialogSavesAndAppliesHostAndPort() {
		Dialog dialog = doubleTap();
		EditText ip = (EditText) dialog.findViewById(AppResources.IdRes.ipEt);
		// The dialog opens filled in with the host and port cached in startShell.
		assertEquals("127.0.0.1", ip.getText().toString());
		assertEquals("" + server.getPort(), ((EditText) dialog.findViewById(AppResources.IdRes.dkEt)).getText().toString());
		((EditText) dialog.findViewById(AppResources.IdRes.dkEt)).setText("1");
		// Saving a new port also sets RUN_TYPE to develop, rebuilds the root URL from the host and
		// port, and finishes the activity.
		dialog.findViewById(AppResources.IdRes.dialog_okBtn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("1", CacheUtils.getCache("serverPort"));
		assertEquals("develop", CacheUtils.getCache("RUN_TYPE"));
		assertEquals("http://127.0.0.1:1/rdp/", AppConfig2.getRootUrl());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsDialogEmptyHostSavesNothingAndNetworkTestShowsResults() throws Exception {
		// A blank host saves nothing: the cached port keeps the server's value and the activity
		// stays open.
		Dialog dialog = doubleTap();
		((EditText) dialog.findViewById(AppResources.IdRes.ipEt)).setText(" ");
		((EditText) dialog.findViewById(AppResources.IdRes.dkEt)).setText("1");
		dialog.findViewById(AppResources.IdRes.dialog_okBtn).performClick();
		assertEquals("" + server.getPort(), CacheUtils.getCache("serverPort"));
		assertFalse(activity.isFinishing());

		dialog = doubleTap();
		dialog.findViewById(AppResources.IdRes.dialog_netTestBtn).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog()); // the test runs off the UI thread
		// waitFor keeps draining the main looper until the result dialog has been posted.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("测试结果", shadowOf(result).getTitle().toString());
		// Only the part before ，平均 is compared: ten sends of 256 bytes, all ten succeeding.
		assertEquals("数据包256字节，测试10次，成功10次", shadowOf(result).getMessage().toString().split("，平均")[0]);
	}
}
