/*
 * Stand-in for the WeChat open SDK: makes the API under its second name.
 */
package wechatapi;

import android.content.Context;

public class WeChatApiFactory {

	public static WeChatApi createApi(Context context, String appId) {
		return new WeChatApi(context, appId);
	}
}
