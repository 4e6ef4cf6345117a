/*
 * Signs the user out by ending the ServerClient session and removing every WebView cookie.
 */
package helper;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.sylanix.phone.utils.ServerClient;

/**
 * 退出登录：清除会话
 */
public class ExitHelper {

	/**
	 * Drops the app's session with the business server and the session cookies the pages hold.
	 */
	public static void clearSession(Activity activity) {
		ServerClient.clearSession();
		// createInstance must run before CookieSyncManager.getInstance; sync then writes the
		// removal to storage.
		CookieSyncManager.createInstance(activity);
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}
}
