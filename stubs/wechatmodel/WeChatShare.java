/*
 * Stand-in for the WeChat open SDK: the share request (scene 0 chat, 1 timeline).
 */
package wechatmodel;

import wxbase.WxRequest;

public class WeChatShare {

	public static class Request extends WxRequest {
		public WeChatMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return 2;
		}
	}
}
