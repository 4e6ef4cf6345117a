/*
 * Drives the web shell's bridge methods for SNS login, sharing, and the Alipay, WeChat Pay and
 * UnionPay payments, then checks what each one hands back to the page. WeChat flows go through
 * weChatAnswers, which runs the entry activity the shell started, and then through resume, which
 * pauses and resumes the shell so that its onResume reads WebViewActivity.MAP_RESUME_RETURN. The
 * tests share the activity, controller and server that WebShellTestBase provides. The WeChat steps
 * must run in a fixed order: call, answer screen, resume, and only then read the callback.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.alipay.sdk.app.PayTask;
import com.sylanix.phone.sina.weibo.sdk.WBShareActivity;
import com.sylanix.phone.test.wxapi.WXEntryActivity;
import com.sylanix.phone.test.wxapi.WXPayEntryActivity;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.ServerClient;
import codec.Base64;
import codec.OrderSigner;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import paymentplugin.UnionPayLauncher;
import wxapi.WxApi;

/** SNS sign-in, sharing, payments, and the WeChat answers that onResume hands on. */
public class WebViewSnsPayTest extends WebShellTestBase {

	/** Runs the WeChat answer screen the stand-in started, then brings the shell back. */
	private void weChatAnswers(Class<? extends Activity> entry) {
		// Takes the intent the shell started, which must name the expected entry class. That
		// screen must finish within its own setup, so nothing further is needed to close it.
		Intent answer = shadowOf(activity).getNextStartedActivity();
		assertEquals(entry.getName(), answer.getComponent().getClassName());
		assertTrue(Robolectric.buildActivity(entry, answer).setup().get().isFinishing());
	}

	/**
	 * Pausing first makes onResume run again on a shell that is already resumed. The idle that
	 * follows runs whatever that queued.
	 */
	private void resume() {
		controller.pause().resume();
		idle();
	}

	@Test
	public void snsLoginWeChatWeiboQqReachSnsReturn() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		call("snsLogin", "s1", "{\"SNS_ID\":\"wx\"}");
		weChatAnswers(WXEntryActivity.class);
		assertEquals("wechatLoginReturn", WebViewActivity.MAP_RESUME_RETURN.get("method"));
		assertEquals("wx", WebViewActivity.MAP_RESUME_RETURN.get("state"));
		// Registers the code the WeChat answer left in MAP_RESUME_RETURN on the server under
		// sns.wx.<code> with customer C10001, so the resumed login resolves to that customer.
		server.getData().setProperty("sns.wx." + WebViewActivity.MAP_RESUME_RETURN.get("code"), "C10001");
		// Loading about:blank first means the wait below sees a fresh load of index.htm rather
		// than the URL that was already there.
		activity.webView.loadUrl("about:blank");
		resume();
		waitFor(() -> AppConfig2.getFileUrl("index.htm").equals(lastUrl()));
		// The first device record on the server must now carry the customer bound by this login.
		assertEquals("C10001", server.getDevices().values().iterator().next().get("CUSTOMER_ID"));

		// Weibo and QQ need no answer screen here. Each leads straight to login.htm with SNS_UID
		// appended, and the length check proves the UID is not empty.
		for (String sns : new String[] { "wb", "qq" }) {
			final String bind = AppConfig2.getFileUrl("login.htm?SNS_ID=" + sns + "&SNS_UID=");
			call("snsLogin", "s2", "{\"SNS_ID\":\"" + sns + "\"}");
			waitFor(() -> lastUrl().startsWith(bind) && lastUrl().length() > bind.length());
		}
	}

	@Test
	public void snsShareAnswersReachThePage() throws Exception {
		// This is the shared tail of every share request. It closes the JSON object, so each call
		// opens it with the SNS_SHARE_TYPE field.
		String share = "\"SNS_APPID\":\"app\",\"SNS_SHARE_TITLE\":\"标题\",\"SNS_SHARE_DESC\":\"描述\",\"SNS_SHARE_URL\":\"http://a/b.htm\"}";
		// ESN101 and ESN102 go through WeChat's entry screen. They answer the page only after the
		// shell resumes, and the answer contains resp 0.
		for (String type : new String[] { "ESN101", "ESN102" }) {
			call("snsShare", type, "{\"SNS_SHARE_TYPE\":\"" + type + "\"," + share);
			weChatAnswers(WXEntryActivity.class);
			resume();
			assertTrue(callBack(type).contains("\"resp\":\"0\""));
		}
		// ESN103 and ESN104 answer exactly {"resp":"0"} with no screen or resume in between.
		for (String type : new String[] { "ESN103", "ESN104" }) {
			call("snsShare", type, "{\"SNS_SHARE_TYPE\":\"" + type + "\"," + share);
			assertEquals("{\"resp\":\"0\"}", callBack(type));
		}
		// Without the title, description and URL, the share answers resp -1.
		call("snsShare", "bad", "{\"SNS_SHARE_TYPE\":\"ESN103\",\"SNS_APPID\":\"app\"}");
		assertEquals("{\"resp\":\"-1\"}", callBack("bad"));

		// ESN105 opens WBShareActivity for a result and passes the share URL as an extra.
		call("snsShare", "wb", "{\"SNS_SHARE_TYPE\":\"ESN105\"," + share);
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		Intent weibo = request.intent;
		assertEquals(WBShareActivity.class.getName(), weibo.getComponent().getClassName());
		assertEquals("http://a/b.htm", weibo.getStringExtra("SNS_SHARE_URL"));
		// The package com.sina.weibo is installed before WBShareActivity is built, so that screen
		// sees it present. The version code is used as given.
		PackageInfo client = new PackageInfo();
		client.packageName = "com.sina.weibo";
		client.versionCode = 10351;
		shadowOf(activity.getPackageManager()).installPackage(client);
		ActivityController<WBShareActivity> wb = Robolectric.buildActivity(WBShareActivity.class, weibo).setup();
		// The screen's own started intent is fed back to it through newIntent. Its result code and
		// intent then reach the shell under the original request code.
		wb.newIntent(shadowOf(wb.get()).getNextStartedActivity());
		shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(wb.get()).getResultCode(), shadowOf(wb.get()).getResultIntent());
		assertEquals("{\"resp\":\"0\"}", callBack("wb"));
	}

	@Test
	public void alipaySignedOrderUnpaidThenPaid() throws Exception {
		// A fresh 1024-bit RSA pair checks OrderSigner end to end: the Base64 PKCS#8 private key
		// signs, and the public key must verify that signature with SHA1withRSA.
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		KeyPair keys = gen.generateKeyPair();
		String key = Base64.encode(keys.getPrivate().getEncoded());
		Signature verify = Signature.getInstance("SHA1withRSA");
		verify.initVerify(keys.getPublic());
		verify.update("partner=\"1\"".getBytes("UTF-8"));
		assertTrue(verify.verify(Base64.decode(OrderSigner.sign("partner=\"1\"", key))));
		// For this key string, sign returns null instead of throwing.
		assertNull(OrderSigner.sign("partner=\"1\"", "bm90IGEga2V5"));

		// The order carries the generated private key under key_md5.
		String order = "{\"partner\":\"2088\",\"seller_email\":\"s@a.cn\",\"out_trade_no\":\"T1\",\"subject\":\"书\","
				+ "\"total_fee\":\"0.01\",\"notify_url\":\"http://a/n\",\"key_md5\":\"" + key + "\"}";
		// With no result status set, the first payment ends in the 支付失败 toast.
		call("alipay", "p1", order);
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// After setNextResultStatus("9000"), the next payment answers the page with {} and shows
		// 支付成功.
		PayTask.setNextResultStatus("9000");
		call("alipay", "p2", order);
		assertEquals("{}", callBack("p2"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		// A null parameter string ends in the 支付参数异常 toast.
		call("alipay", "p3", null);
		assertEquals("支付参数异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatPayAndUnionPay() throws Exception {
		String pay = "{\"appid\":\"wxapp\",\"prepay_id\":\"wx1\",\"mch_id\":\"m\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"nativeSign\":\"s\"}";
		// An answer of -1 ends in the failure toast and leaves no method in MAP_RESUME_RETURN, so
		// a later resume hands nothing on.
		WxApi.setPayAnswer(-1);
		call("wechatpay", "w1", pay);
		weChatAnswers(WXPayEntryActivity.class);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertNull(WebViewActivity.MAP_RESUME_RETURN.get("method"));
		// An answer of 0 is handed on at resume, and the page then gets {}.
		WxApi.setPayAnswer(0);
		call("wechatpay", "w2", pay);
		weChatAnswers(WXPayEntryActivity.class);
		resume();
		assertEquals("{}", callBack("w2"));

		// UnionPay is tried while logged in, so a customerService login through reqUrl has to
		// succeed first.
		call("reqUrl", "in", "{\"bisinessNo\":\"customerService\",\"method\":\"login\",\"USER_NAME\":\"13800000001\",\"PASSWORD\":\"123456\"}");
		callBack("in");
		assertTrue(ServerClient.isLoggedIn());
		// With the plugin absent, the shell asks to install it. The negative button closes the
		// dialog and also ends the login.
		call("unionpay", "u1", "{\"tn\":\"201601010001\"}");
		AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("完成购买需要安装银联支付控件，是否安装？", shadowOf(install).getMessage().toString());
		install.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(install.isShowing());
		assertFalse(ServerClient.isLoggedIn());

		// setNextPayResult("success") sets the result UnionPayActivity returns. Its result code
		// and intent are passed back to the shell, which answers {}.
		UnionPayLauncher.setNextPayResult("success");
		call("unionpay", "u2", "{\"tn\":\"201601010002\"}");
		Intent plugin = shadowOf(activity).getNextStartedActivityForResult().intent;
		Activity screen = Robolectric.buildActivity(paymentplugin.UnionPayActivity.class, plugin).setup().get();
		shadowOf(activity).receiveResult(plugin, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals("{}", callBack("u2"));
	}
}
