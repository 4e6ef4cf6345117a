/*
 * Stand-in for the Weibo SDK: a share request with a multi-object message.
 */
package weiboshare;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class MultiMessageRequest {
	public String transaction;
	public WeiboMultiMessage multiMessage;
}
