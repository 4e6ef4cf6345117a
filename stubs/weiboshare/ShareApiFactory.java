/*
 * Stand-in for the Weibo SDK: makes the share API.
 */
package weiboshare;

import android.content.Context;

public class ShareApiFactory {

	public static ShareApi createShareApi(Context context, String appKey) {
		return new ShareApi(context, appKey);
	}
}
