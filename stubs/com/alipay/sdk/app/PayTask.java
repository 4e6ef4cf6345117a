/*
 * Stand-in for the Alipay SDK's PayTask and the Alipay service behind it. pay answers in Alipay's
 * result form, resultStatus={..};memo={..};result={..}: unpaid (6001, canceled) unless a test's
 * setNextResultStatus set the status of the next payment (9000 paid, 8000 pending, 4000 failed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile String nextStatus;

	public PayTask(Activity activity) {
	}

	/** The resultStatus of the next payment only. */
	public static void setNextResultStatus(String resultStatus) {
		nextStatus = resultStatus;
	}

	/**
	 * Answers at once without showing a payment screen, whereas the Alipay PayTask shows its pay
	 * page and blocks the calling thread until the user finishes.
	 */
	public String pay(String orderInfo) {
		String status = nextStatus == null ? "6001" : nextStatus;
		nextStatus = null;
		String memo = "9000".equals(status) ? "paid" : "8000".equals(status) ? "pending" : "6001".equals(status) ? "canceled" : "failed";
		String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
		return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
	}
}
