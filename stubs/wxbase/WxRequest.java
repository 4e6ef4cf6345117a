/*
 * Stand-in for the WeChat open SDK (part of one stand-in that the code reaches under two sets of
 * names, wx* and wechat*): the base of every request sent to the WeChat app.
 */
package wxbase;

public abstract class WxRequest {
	public int errCode;
	public String transaction;

	/** 1 sign-in, 2 share, 5 pay */
	public abstract int getType();
}
