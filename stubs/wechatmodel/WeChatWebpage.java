/*
 * Stand-in for the WeChat open SDK: a web page to share.
 */
package wechatmodel;

public class WeChatWebpage {
	public String url;
}
