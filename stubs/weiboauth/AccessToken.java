/*
 * Stand-in for the Weibo SDK: its access token, one token that the code reaches under two names
 * (weiboauth.WeiboAccessToken is this token, as parsed from a sign-in answer). expiresTime is the
 * moment it ends, in milliseconds.
 */
package weiboauth;

import android.text.TextUtils;

public class AccessToken {
	private String uid = "";
	private String token = "";
	private long expiresTime;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
	}
}
