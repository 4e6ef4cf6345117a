/*
 * Stand-in for the WeChat open SDK: the API under its second name; all of it is wxapi.WxApi.
 */
package wechatapi;

import android.content.Context;

import wxapi.WxApi;

public class WeChatApi extends WxApi {

	WeChatApi(Context context, String appId) {
		super(context, appId);
	}
}
