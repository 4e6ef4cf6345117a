/*
 * Stand-in for the Weibo SDK: a single-object share message.
 */
package com.sina.weibo.sdk.api;

public class WeiboMessage {
	public WebpageObject mediaObject;
}
