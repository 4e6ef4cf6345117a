/*
 * Stand-in for the Weibo SDK: the access token (weiboauth.AccessToken) read from a sign-in answer
 * (uid, access_token, expires_in in seconds).
 */
package weiboauth;

import android.os.Bundle;

public class WeiboAccessToken extends AccessToken {

	public static WeiboAccessToken parse(Bundle values) {
		WeiboAccessToken token = new WeiboAccessToken();
		if (values != null) {
			token.setUid(values.getString("uid", ""));
			token.setToken(values.getString("access_token", ""));
			try {
				token.setExpiresTime(System.currentTimeMillis() + Long.parseLong(values.getString("expires_in")) * 1000);
			} catch (NumberFormatException e) {
				token.setExpiresTime(0);
			}
		}
		return token;
	}
}
