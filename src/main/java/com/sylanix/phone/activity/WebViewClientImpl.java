/*
 * Controls navigation in WebViewActivity's WebView. In the "online" run type every URL loads
 * normally. Otherwise tel links open the call dialog, javascript URLs are dropped, and other URLs
 * are rewritten by AppConfig2.resolveNavigateUrl. A load error sends the view back to the home
 * page, and an SSL error cancels the load.
 */
package com.sylanix.phone.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylanix.phone.utils.AppConfig2;

class WebViewClientImpl extends WebViewClient {
	final WebViewActivity activity;

	WebViewClientImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		// Invalidating redraws the page at the new scale.
		if (view != null) {
			view.invalidate();
		}
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Online mode skips all the handling below, tel links included.
		if ("online".equals(AppConfig2.getRunType())) {
			return false;
		}
		// The test is contains, not startsWith, so any URL with "tel:" anywhere in it goes to the
		// call dialog.
		if (url.contains("tel:")) {

			activity.showCallDialog(url);
			return true;
		}
		// javascript: URLs are swallowed
		if (url.startsWith("javascri")) {
			return true;
		}
		// Every navigation that gets this far clears the shared historyBackKey before any load.
		WebViewActivity.historyBackKey = "";
		String toUrl = AppConfig2.resolveNavigateUrl(url);
		// An unchanged URL returns false so that WebView loads it itself; a rewritten one is
		// loaded here, and returning true stops the original load.
		if (!toUrl.equals(url)) {
			Log.e("shouldOverrideUrlLoading", toUrl);
			activity.webView.loadUrl(toUrl);
		} else {
			return false;
		}
		return true;

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		String homeUrl = AppConfig2.getHomeUrl();
		// A failing home page is not loaded again: it would fail again, in a loop
		if (!homeUrl.equals(failingUrl)) {
			activity.webView.loadUrl(homeUrl);
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the page load for any certificate error.
		handler.cancel();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
