/*
 * Sends errors with stack traces to the Android log under one tag.
 */
package logging;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

	private static final String TAG = "sylanix";

	/**
	 * 记录错误及其异常
	 */
	public static void logError(String msg, Throwable tr) {
		// A null message is logged as the text null.
		Log.e(TAG, "" + msg, tr);
	}
}
