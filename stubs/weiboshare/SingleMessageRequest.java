/*
 * Stand-in for the Weibo SDK: a share request with a single-object message.
 */
package weiboshare;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SingleMessageRequest {
	public String transaction;
	public WeiboMessage message;
}
