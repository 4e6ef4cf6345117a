/*
 * Stand-in for the WeChat open SDK: the message of a share, around one web page.
 */
package wechatmodel;

public class WeChatMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public final WeChatWebpage mediaObject;

	public WeChatMediaMessage(WeChatWebpage mediaObject) {
		this.mediaObject = mediaObject;
	}
}
