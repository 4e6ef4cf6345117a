/*
 * Handles browser-side WebView callbacks for WebViewActivity. It grows storage quotas to twice the
 * needed size, turns alert() into a toast and shows confirm() as a native dialog. It leaves
 * prompt() to the default handling and routes file choosing to the activity's image source dialog.
 * The activity holds at most one pending upload callback: filePathCallback for the Uri[] API or
 * uploadMessage for the single-Uri openFileChooser forms.
 */
package com.sylanix.phone.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

class WebChromeClientImpl extends WebChromeClient {
	final WebViewActivity activity;

	WebChromeClientImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);

	}

	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		// Doubling leaves room to grow; for example, a need of 5 MB gets a 10 MB quota.
		quotaUpdater.updateQuota(requiredStorage * 2);
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
			long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
		quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// Confirming immediately lets the page's alert() return; returning true stops WebView from
		// showing its own dialog.
		Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
			JsPromptResult result) {
		// Returning false lets WebView show its default prompt dialog.
		return false;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("确认提示");
		builder.setMessage(message);
		// OK confirms and Cancel, on the neutral button, cancels; with setCancelable(false) the
		// user must press one, so the JsResult always gets an answer.
		builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, result));
		builder.setNeutralButton(android.R.string.cancel, new CancelClickListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}

	/**
	 * The Uri[] entry point; any earlier pending callback is answered with null first so that
	 * request does not stay open, and uploadMessage is cleared so only this callback is pending.
	 */
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		activity.uploadMessage = null;
		if (activity.filePathCallback != null) {
			activity.filePathCallback.onReceiveValue(null);
		}
		activity.filePathCallback = filePathCallback;
		activity.showImageSourceDialog();
		// Returning true tells WebView the callback will be answered later from the image source
		// flow.
		return true;
	}

	/**
	 * These overloads carry no override; WebView versions before the Uri[] API find them by name.
	 * Each clears filePathCallback and answers any previous uploadMessage with null before storing
	 * the new one.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		activity.filePathCallback = null;
		if (activity.uploadMessage != null) {
			activity.uploadMessage.onReceiveValue(null);
		}
		activity.uploadMessage = uploadMsg;
		activity.showImageSourceDialog();

	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		activity.filePathCallback = null;
		if (activity.uploadMessage != null) {
			activity.uploadMessage.onReceiveValue(null);
		}
		activity.uploadMessage = uploadMsg;
		activity.showImageSourceDialog();
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		activity.filePathCallback = null;
		if (activity.uploadMessage != null) {
			activity.uploadMessage.onReceiveValue(null);
		}
		activity.uploadMessage = uploadMsg;
		activity.showImageSourceDialog();

	}
}
