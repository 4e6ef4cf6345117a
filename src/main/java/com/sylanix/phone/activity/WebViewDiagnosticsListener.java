package com.sylanix.phone.activity;

import android.app.AlertDialog;
import android.view.View;

import com.sylanix.phone.utils.ServerClient;

class WebViewDiagnosticsListener implements View.OnClickListener {
	final WebViewActivity activity;

	WebViewDiagnosticsListener(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs runNetworkTest with (10, 256) and then (10, 25600) on a worker thread. Both results are
	 * shown one per line, on the UI thread, in a non-cancelable dialog that only its button closes.
	 */
	public void onClick(View v) {
		new Thread(new Runnable() {
			public void run() {
				String msg1 = ServerClient.runNetworkTest(10, 256);
				String msg2 = ServerClient.runNetworkTest(10, 25600);
				final String msg = msg1 + "\n" + msg2;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (activity.isFinishing()) {
							return;
						}
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setTitle("测试结果");
						builder.setMessage(msg);
						builder.setNeutralButton(android.R.string.cancel, new WebViewNoOpListener(WebViewDiagnosticsListener.this));
						builder.setCancelable(false);
						builder.create();
						builder.show();
					}
				});
			}
		}).start();
	}
}
