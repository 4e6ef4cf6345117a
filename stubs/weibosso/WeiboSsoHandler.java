/*
 * Stand-in for the Weibo SDK's single sign-on and the Weibo service behind it. authorize signs in
 * at once: onComplete gets a uid, an access_token and expires_in (seconds) made for that sign-in,
 * or onWeiboException when the app key is missing. As no Weibo client activity is started,
 * authorizeCallback has no result to hand on.
 */
package weibosso;

import java.util.Random;
import java.util.UUID;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import weiboauth.WeiboAuthCallback;
import weiboauth.WeiboAuthInfo;

public class WeiboSsoHandler {
	private final WeiboAuthInfo authInfo;

	public WeiboSsoHandler(Activity activity, WeiboAuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void authorize(WeiboAuthCallback callback) {
		if (TextUtils.isEmpty(authInfo.getAppKey())) {
			callback.onWeiboException(new WeiboException("app key missing"));
			return;
		}
		Bundle values = new Bundle();
		values.putString("uid", String.valueOf(1000000000L + new Random().nextInt(1000000000)));
		values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
		values.putString("expires_in", "86400");
		callback.onComplete(values);
	}

	/**
	 * This body is empty in this stub because authorize has already answered, while in the Weibo
	 * SDK this method hands the Weibo client's activity result on to the listener.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
