/*
 * Stand-in for the QQ (Tencent) open SDK and the QQ service behind it. login signs in at once:
 * onComplete gets a JSONObject with openid, access_token and expires_in made for that sign-in
 * (onError when the app id is missing), and isSessionValid() then tells a valid session.
 * shareToQQ and shareToQzone answer onComplete with {"ret":0} when the bundle has a targetUrl,
 * else onError. As no QQ activity is started, no result comes back for handleResultData to hand on.
 */
package com.tencent.tauth;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class Tencent {
	private final String appId;
	private String accessToken;
	private long expiresTime;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public boolean isSessionValid() {
		return accessToken != null && expiresTime > System.currentTimeMillis();
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		if (TextUtils.isEmpty(appId)) {
			listener.onError(new UiError("app id missing"));
			return -1;
		}
		accessToken = newId();
		expiresTime = System.currentTimeMillis() + 7776000L * 1000;
		JSONObject values = new JSONObject();
		try {
			values.put("openid", newId().toUpperCase());
			values.put("access_token", accessToken);
			values.put("expires_in", "7776000");
		} catch (JSONException e) {
		}
		// onComplete runs on the caller's thread before login returns, and no QQ authorization
		// screen opens, whereas the QQ SDK opens QQ or a web page and answers later through
		// handleResultData.
		listener.onComplete(values);
		return 0;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(params, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(params, listener);
	}

	public static boolean handleResultData(Intent data, IUiListener listener) {
		return false;
	}

	private void share(Bundle params, IUiListener listener) {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(params.getString("targetUrl"))) {
			listener.onError(new UiError("app id or targetUrl missing"));
			return;
		}
		JSONObject answer = new JSONObject();
		try {
			answer.put("ret", 0);
		} catch (JSONException e) {
		}
		listener.onComplete(answer);
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
