/*
 * Stand-in for the WeChat open SDK: the sign-in request and its answer (also reached as
 * wechatmodel.WeChatAuth).
 */
package wxmodel;

import wxbase.WxRequest;
import wxbase.WxResponse;

public class WxAuth {

	public static class Request extends WxRequest {
		public String scope;
		public String state;

		@Override
		public int getType() {
			return 1;
		}
	}

	public static class Response extends WxResponse {
		public String code;
		public String state;

		public Response() {
			super(1);
		}
	}
}
