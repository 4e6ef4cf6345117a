/*
 * Stand-in for the WeChat open SDK: the pay request.
 */
package wechatpay;

import wxbase.WxRequest;

public class WeChatPayRequest extends WxRequest {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	@Override
	public int getType() {
		return 5;
	}
}
