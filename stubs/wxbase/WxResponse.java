/*
 * Stand-in for the WeChat open SDK: the WeChat app's answer to a request, read back from the
 * intent that starts <package>.wxapi.WXEntryActivity / WXPayEntryActivity.
 */
package wxbase;

public class WxResponse {
	public int errCode;
	private final int type;

	public WxResponse(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
