/*
 * Stand-in for the Weibo SDK: the sign-in listener.
 */
package weiboauth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthCallback {
	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}
