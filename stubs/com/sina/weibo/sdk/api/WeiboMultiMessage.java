/*
 * Stand-in for the Weibo SDK: a multi-object share message (only its media object is used).
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public WebpageObject mediaObject;
}
