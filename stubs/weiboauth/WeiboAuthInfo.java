/*
 * Stand-in for the Weibo SDK: the sign-in settings; only the app key is read.
 */
package weiboauth;

import android.content.Context;

public class WeiboAuthInfo {
	private final String appKey;

	/**
	 * The redirectUrl and scope arguments are dropped in this stub, while the Weibo SDK keeps them
	 * and uses them for the sign-in.
	 */
	public WeiboAuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}
}
