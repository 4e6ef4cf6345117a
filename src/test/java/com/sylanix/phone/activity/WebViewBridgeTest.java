/*
 * Plays page calls through the JavaScript bridge and checks how the shell answers. It covers
 * reqUrl requests to the server, the comboDialog, selArea and scanQRCode screens the shell starts
 * for a result, and the file input's choice sheet. open checks the screen the shell started and
 * builds it on that intent. answer hands the screen's result back to the shell. callBack waits for
 * the callBackJs URL that carries the answer to the page.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import cn.jpush.android.api.JPushInterface;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ListView;
import com.sylanix.phone.AppResources;
import com.sylanix.phone.utils.ServerClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** reqUrl, the choice and scan screens through the bridge, the file input. */
public class WebViewBridgeTest extends WebShellTestBase {

	@Test
	public void reqUrlTemplateAndLoginAnsweredThroughCallBackJs() throws Exception {
		call("reqUrl", "t1", "{\"TEMPLATE_ID\":\"welcome\",\"NAME\":\"张三\"}");
		// The callback's data is itself a JSON string, parsed a second time to reach CONTENT,
		// which is the welcome template filled in with NAME.
		assertEquals("<p>欢迎您，张三</p>", new JSONObject(new JSONObject(callBack("t1")).getString("data")).getString("CONTENT"));

		// The permission is granted before the login call, and that call leaves a device record on
		// the server.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		call("reqUrl", "l1", "{\"bisinessNo\":\"customerService\",\"method\":\"login\",\"USER_NAME\":\"13800000001\",\"PASSWORD\":\"123456\"}");
		assertEquals("C10001", new JSONObject(new JSONObject(callBack("l1")).getString("data")).getString("CUSTOMER_ID"));
		assertTrue(ServerClient.isLoggedIn());
		// After this login the server holds one device entry, and it must carry the customer, the
		// OS string and the JPush registration ID.
		Map<String, String> device = server.getDevices().values().iterator().next();
		assertEquals("C10001", device.get("CUSTOMER_ID"));
		assertEquals("android_os", device.get("DEVICE_OS"));
		assertEquals(JPushInterface.getRegistrationID(activity), device.get("PUSH_REG_ID"));
	}

	@Test
	public void reqUrlFailureAndServerDownToasts() throws Exception {
		// A wrong password gives a toast that starts with the error text, and no callBackJs is
		// loaded for the page.
		call("reqUrl", "l2", "{\"bisinessNo\":\"customerService\",\"method\":\"login\",\"USER_NAME\":\"13800000001\",\"PASSWORD\":\"x\"}");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("用户名或密码错误"));
		assertFalse(lastUrl().startsWith("javascript:"));

		// With the server stopped the request fails, and a second toast names the business number
		// customerService.
		server.stop();
		call("reqUrl", "l3", "{\"bisinessNo\":\"customerService\",\"method\":\"info\"}");
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("业务调用失败!customerService"));
	}

	/** The screen the bridge opened, run on its intent; its result goes back to the shell. */
	private <T extends Activity> T open(Class<T> screen, int requestCode, String key) {
		// The shell starts its screens for a result. requestCode tells the shell which kind of
		// answer it later receives, and key is the page's callback key.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		assertEquals(key, started.intent.getStringExtra("key"));
		// The screen is built on the exact intent the shell started, so its extras are the ones
		// the shell wrote.
		return Robolectric.buildActivity(screen, started.intent).setup().get();
	}

	private void answer(Activity screen) {
		// Delivers the screen's result code and intent to the shell as if the screen had returned,
		// then runs the posted work.
		shadowOf(activity).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle();
	}

	private static void clickRow(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(AppResources.IdRes.simple_list);
		// Passes the row's view to the click, where ChooseCityActivityTest passes null.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void comboDialogSingleAndMultipleAnswerThePage() throws Exception {
		String data = "\"data\":[{\"key\":\"1\",\"value\":\"北京\"},{\"key\":\"2\",\"value\":\"上海\"}]}";
		call("comboDialog", "c1", "{\"isMuti\":\"0\",\"title\":\"城市\",\"current\":{\"key\":\"1\"}," + data);
		// Single choice starts ChooseCityActivity with request code 5; multiple choice starts
		// ChooseCityMultyActivity with request code 6.
		ChooseCityActivity single = open(ChooseCityActivity.class, 5, "c1");
		clickRow(single, 1);
		answer(single);
		// The chosen row is sent to the page as an object with key and value.
		assertEquals("{\"key\":\"2\",\"value\":\"上海\"}", callBack("c1"));

		call("comboDialog", "c2", "{\"isMuti\":\"1\",\"title\":\"城市\",\"current\":{\"key\":\"\"}," + data);
		ChooseCityMultyActivity multi = open(ChooseCityMultyActivity.class, 6, "c2");
		clickRow(multi, 0);
		clickRow(multi, 1);
		multi.findViewById(AppResources.IdRes.btn_add).performClick();
		answer(multi);
		// Multiple choices arrive as comma-joined keys and comma-joined values.
		assertEquals("{\"key\":\"1,2\",\"value\":\"北京,上海\"}", callBack("c2"));
	}

	@Test
	public void selAreaAndScanQRCodeAnswerThePage() throws Exception {
		call("selArea", "a1", "{\"PROVINCE_CODE\":\"32\",\"CITY_CODE\":\"3201\",\"COUNTY_CODE\":\"320102\"}");
		Intent area = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ChooseAreaActivity.class.getName(), area.getComponent().getClassName());
		// The page's CITY_CODE is passed to the area screen as cityID.
		assertEquals("3201", area.getStringExtra("cityID"));
		shadowOf(activity).receiveResult(area, Activity.RESULT_OK,
				new Intent().putExtra("key", "a1").putExtra("value", "{\"CITY_CODE\":\"3201\"}"));
		idle();
		// The area screen's value string reaches the page unchanged.
		assertEquals("{\"CITY_CODE\":\"3201\"}", callBack("a1"));

		call("scanQRCode", "q1", "{}");
		Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
		shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
				new Intent().putExtra("value", "hello").putExtra("mapKey", scan.getStringExtra("key")));
		idle();
		assertEquals("{\"code\":\"hello\"}", callBack("q1"));
	}

	@Test
	public void fileInputCameraGalleryAndCancel() {
		final List<String> answers = new ArrayList<String>();
		ValueCallback<Uri[]> page = value -> answers.add(value == null ? null : value[0].toString());

		web.getWebChromeClient().onShowFileChooser(activity.webView, page, null);
		row(0).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The camera returns no data intent, so the answer is the shell's own temporary photo
		// file.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		assertTrue(answers.get(0).endsWith("/RDPUPLOAD_TEMMP.jpg"));

		web.getWebChromeClient().onShowFileChooser(activity.webView, page, null);
		row(1).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", gallery.getType());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
		assertEquals("file:///sdcard/a.jpg", answers.get(1));

		web.getWebChromeClient().onShowFileChooser(activity.webView, page, null);
		Dialog sheet = ShadowDialog.getLatestDialog();
		// Cancel closes the sheet and still answers the callback, with null.
		sheet.findViewById(AppResources.IdRes.txt_cancel).performClick();
		assertFalse(sheet.isShowing());
		assertEquals(3, answers.size());
		assertNull(answers.get(2));

		// the back key closes the sheet without a choice, as 取消 does
		web.getWebChromeClient().onShowFileChooser(activity.webView, page, null);
		sheet = ShadowDialog.getLatestDialog();
		sheet.onBackPressed();
		idle();
		assertFalse(sheet.isShowing());
		assertEquals(4, answers.size());
		assertNull(answers.get(3));
	}

	private android.view.View row(int i) {
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		// Rows are the children of lLayout_content in order: 0 is the camera, 1 is the gallery.
		return ((ViewGroup) sheet.findViewById(AppResources.IdRes.lLayout_content)).getChildAt(i);
	}
}
