/*
 * Stand-in for the WeChat open SDK: makes the API (wxapi.WxApi).
 */
package wxapi;

import android.content.Context;

public class ApiFactory {

	/**
	 * checkSignature is ignored in this stub, while in the WeChat SDK a true value makes it check
	 * the WeChat app's signature.
	 */
	public static WxApi createApi(Context context, String appId, boolean checkSignature) {
		return new WxApi(context, appId);
	}

	public static WxApi createDefaultApi(Context context, String appId) {
		return new WxApi(context, appId);
	}
}
