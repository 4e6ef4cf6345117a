/*
 * Stand-in for the Weibo SDK: the listener for the Weibo client's share answer.
 */
package weiboshare;

public class ShareCallbacks {

	public interface ResponseListener {
		void onResponse(ShareResponse resp);
	}
}
