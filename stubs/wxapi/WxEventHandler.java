/*
 * Stand-in for the WeChat open SDK: what handleIntent hands the WeChat app's answer to.
 */
package wxapi;

import wxbase.WxRequest;
import wxbase.WxResponse;

public interface WxEventHandler {
	void onRequest(WxRequest req);

	void onResponse(WxResponse resp);
}
