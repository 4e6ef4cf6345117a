/*
 * Stand-in for the JPush push SDK (its cloud can't be reached here). init gives this install a
 * registration id, kept in the app's preferences; pause/resume are only logged in debug mode. The
 * extra keys EXTRA_NOTIFICATION_TITLE and EXTRA_ALERT name the pushed title and content in an
 * opened notification's intent.
 */
package cn.jpush.android.api;

import java.util.UUID;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {

	/** extra key: title of the pushed message */
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.TITLE";
	/** extra key: content of the pushed message */
	public static final String EXTRA_ALERT = "cn.jpush.android.CONTENT";

	private static final String TAG = "JPush";
	private static final String PREFS = "jpush_stand_in";
	private static boolean debug;

	public static void setDebugMode(boolean on) {
		debug = on;
	}

	/** gives this install its registration id once */
	public static void init(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (!prefs.contains("regId")) {
			// The id is made on the device from the first 19 hex digits of a random UUID, whereas
			// JPush gets its registration id from its server after registering.
			prefs.edit().putString("regId", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).commit();
		}
	}

	public static String getRegistrationID(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("regId", "");
	}

	public static void onResume(Context context) {
		if (debug) {
			Log.d(TAG, "resume " + context.getClass().getName());
		}
	}

	public static void onPause(Context context) {
		if (debug) {
			Log.d(TAG, "pause " + context.getClass().getName());
		}
	}
}
