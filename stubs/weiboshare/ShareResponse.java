/*
 * Stand-in for the Weibo SDK: the Weibo client's share answer (errCode 0 shared, 1 canceled,
 * 2 failed with errMsg).
 */
package weiboshare;

public class ShareResponse {
	public int errCode;
	public String errMsg;
}
