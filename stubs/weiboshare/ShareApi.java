/*
 * Stand-in for the Weibo SDK's share API and the Weibo client behind it. The client counts as
 * installed when the package com.sina.weibo is; its versionCode is the API level it supports
 * (below 10000 none). sendRequest answers as the client does: it starts the calling activity again
 * (single top, so onNewIntent gets it) with the answer in the intent, errCode 0 when the app key
 * is given and the message holds a web page with a url, else 2 with errMsg; handleResponse reads
 * it back and calls onResponse.
 */
package weiboshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.WebpageObject;

public class ShareApi {

	private static final String CLIENT_PACKAGE = "com.sina.weibo";
	private static final int MIN_API_LEVEL = 10000;
	private static final String EXTRA_ERR_CODE = "_weibo_share_errcode";
	private static final String EXTRA_ERR_MSG = "_weibo_share_errmsg";

	private final Context context;
	private final String appKey;
	private boolean registered;

	ShareApi(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	public boolean register() {
		registered = isClientInstalled();
		return registered;
	}

	public boolean isClientInstalled() {
		return client() != null;
	}

	public int getSupportApiLevel() {
		PackageInfo info = client();
		return info == null ? -1 : info.versionCode;
	}

	public boolean isApiSupported() {
		return getSupportApiLevel() >= MIN_API_LEVEL;
	}

	public boolean sendRequest(Activity activity, SingleMessageRequest request) {
		return answer(activity, request.message == null ? null : request.message.mediaObject);
	}

	public boolean sendRequest(Activity activity, MultiMessageRequest request) {
		return answer(activity, request.multiMessage == null ? null : request.multiMessage.mediaObject);
	}

	public boolean handleResponse(Intent intent, ShareCallbacks.ResponseListener listener) {
		if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
			return false;
		}
		ShareResponse resp = new ShareResponse();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
		resp.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
		listener.onResponse(resp);
		return true;
	}

	private boolean answer(Activity activity, WebpageObject page) {
		if (!registered || !isApiSupported()) {
			return false;
		}
		Intent answer = new Intent(activity, activity.getClass());
		answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (TextUtils.isEmpty(appKey)) {
			answer.putExtra(EXTRA_ERR_CODE, 2);
			answer.putExtra(EXTRA_ERR_MSG, "app key missing");
		} else if (page == null || TextUtils.isEmpty(page.actionUrl)) {
			answer.putExtra(EXTRA_ERR_CODE, 2);
			answer.putExtra(EXTRA_ERR_MSG, "nothing to share");
		} else {
			answer.putExtra(EXTRA_ERR_CODE, 0);
		}
		activity.startActivity(answer);
		return true;
	}

	private PackageInfo client() {
		try {
			return context.getPackageManager().getPackageInfo(CLIENT_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
