/*
 * Stand-in for the WeChat open SDK and the WeChat app behind it: one API for both sets of names
 * (wechatapi.WeChatApi is this class). The app counts as installed. sendRequest answers as the
 * WeChat app does, by starting <package>.wxapi.WXEntryActivity (sign-in: errCode 0 with a fresh
 * code and the request's state; share: errCode 0) or <package>.wxapi.WXPayEntryActivity (pay:
 * unpaid, errCode -2, unless a test's setPayAnswer set the next answer) with the answer in the
 * intent; handleIntent reads it back and calls onResponse.
 */
package wxapi;

import java.util.UUID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import wxbase.WxRequest;
import wxbase.WxResponse;
import wxmodel.WxAuth;

public class WxApi {

	private static final String EXTRA_TYPE = "_wxapi_type";
	private static final String EXTRA_ERR_CODE = "_wxapi_errcode";
	private static final String EXTRA_CODE = "_wxapi_auth_code";
	private static final String EXTRA_STATE = "_wxapi_auth_state";

	private static String registeredAppId;
	private static int payAnswer = -2;

	private final Context context;

	protected WxApi(Context context, String appId) {
		this.context = context;
	}

	/** The errCode of the next pay answer (0 paid); after it the answer is unpaid again. */
	public static void setPayAnswer(int errCode) {
		payAnswer = errCode;
	}

	/** The app id last registered with the WeChat app. */
	public static String getRegisteredAppId() {
		return registeredAppId;
	}

	public boolean registerApp(String appId) {
		registeredAppId = appId;
		return true;
	}

	/**
	 * This always returns true in this stub, while the WeChat SDK checks whether the WeChat app is
	 * actually installed.
	 */
	public boolean isAppInstalled() {
		return true;
	}

	public boolean sendRequest(WxRequest req) {
		int type = req.getType();
		String pkg = context.getPackageName();
		Intent answer = new Intent();
		answer.setClassName(pkg, pkg + (type == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
		answer.putExtra(EXTRA_TYPE, type);
		if (type == 5) {
			answer.putExtra(EXTRA_ERR_CODE, payAnswer);
			payAnswer = -2;
		} else {
			answer.putExtra(EXTRA_ERR_CODE, 0);
		}
		if (req instanceof WxAuth.Request) {
			answer.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
			answer.putExtra(EXTRA_STATE, ((WxAuth.Request) req).state);
		}
		if (!(context instanceof Activity)) {
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(answer);
		return true;
	}

	/**
	 * Only answers are read here and onRequest is never called, while the WeChat SDK also hands
	 * requests coming from the WeChat app to onRequest.
	 */
	public boolean handleIntent(Intent intent, WxEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
			return false;
		}
		int type = intent.getIntExtra(EXTRA_TYPE, 0);
		WxResponse resp;
		if (type == 1) {
			WxAuth.Response auth = new WxAuth.Response();
			auth.code = intent.getStringExtra(EXTRA_CODE);
			auth.state = intent.getStringExtra(EXTRA_STATE);
			resp = auth;
		} else {
			resp = new WxResponse(type);
		}
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
		handler.onResponse(resp);
		return true;
	}
}
