/*
 * Stand-in for the UnionPay payment plugin. startPay answers -1, the plugin is missing, unless a
 * test's setNextPayResult set the result of the next payment ("success", "fail" or "cancel"); then
 * the plugin's screen (UnionPayActivity) opens for requestCode 10 and hands that result back as
 * the pay_result extra.
 */
package paymentplugin;

import android.app.Activity;
import android.content.Intent;

public class UnionPayLauncher {
	private static String nextResult;

	/** The result of the next payment only. */
	public static void setNextPayResult(String payResult) {
		nextResult = payResult;
	}

	/**
	 * spId, sysProvider, tn and mode are ignored, so no order is checked, unlike the UnionPay
	 * plugin, which pays the order that tn names.
	 */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		if (nextResult == null) {
			return -1;
		}
		Intent intent = new Intent(activity, UnionPayActivity.class);
		intent.putExtra("pay_result", nextResult);
		nextResult = null;
		activity.startActivityForResult(intent, 10);
		return 0;
	}
}
