package helper;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * 退出登录：清除会话
 */
public class ExitHelper {

	/**
	 * Drops the session cookies that the activity's pages hold.
	 */
	public static void clearSession(Activity activity) {
		CookieSyncManager.createInstance(activity);
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}
}
