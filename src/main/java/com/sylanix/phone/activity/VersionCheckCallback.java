/*
 * Handles the end of the welcome screen's background task. It asks the MDMBizService checkVersion
 * call whether the app or the HTML bundle needs updating, sending the web id and both current
 * version numbers. It shows the upgrade dialog, the download dialog or both for flags equal to
 * "1". When neither is shown it continues with navigateNext.
 */
package com.sylanix.phone.activity;

import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

import task.AsyncTaskBase;
import task.Response;
import task.ResultCallback;

import com.sylanix.phone.utils.AppConfig;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CommonUtils;
import com.sylanix.phone.utils.ServerClient;

class VersionCheckCallback extends ResultCallback {
	final WelcomeActivity activity;

	VersionCheckCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(AsyncTaskBase asyncTask, Object obj) {

	}

	@Override
	public void onStart(AsyncTaskBase asyncTask) {

	}

	@Override
	public void onComplete(final AsyncTaskBase asyncTask, Response response) {
		boolean updateNeeded = false;
		Map<String, String> params = new HashMap<String, String>();
		String rootUrl = AppConfig2.getRootUrl();
		// A trailing slash is dropped first so that the last path segment becomes the web id; for
		// example, a root ending in "/shop/" or in "/shop" both give "shop".
		if (rootUrl.endsWith("/")) {
			rootUrl = rootUrl.substring(0, rootUrl.length() - 1);
		}
		String webId = rootUrl.substring(rootUrl.lastIndexOf("/") + 1);

		PackageInfo pinfo = CommonUtils.getPackageInfo(activity.context);
		String htmlVer = (String) AppConfig.getValue("__HTML_VERSION_NO");
		// Appending an empty string turns a null version into the text "null", so neither
		// cachedVersion nor the request holds null.
		htmlVer += "";
		activity.cachedVersion = htmlVer;
		String versionStr = pinfo.versionName;

		params.put("WEB_ID", webId);
		params.put("APP_VERSION_NO", versionStr);
		params.put("HTML_VERSION_NO", htmlVer);

		// The call returns its map directly, so onComplete waits here for the reply.
		Map<String, String> m = ServerClient.invokeService("MDMBizService", "checkVersion", params);

		// A null reply leaves updateNeeded false, so the app moves straight on.
		if (m != null) {
			String appUpdate = m.get("APP_UPDATE");
			String htmlUpdate = m.get("HTML_UPDATE");
			String appUrl = m.get("APP_URL");
			String mustUpdate = m.get("FORCE_UPDATE");
			String downUrl = m.get("HTML_URL");
			if ("1".equals(appUpdate)) {
				// FORCE_UPDATE becomes the dialog's boolean; only "1" gives true.
				activity.showUpgradeDialog(appUrl, "1".equals(mustUpdate));
				updateNeeded = true;
			}
			// This is checked separately from the app flag, so both dialogs can be shown.
			if ("1".equals(htmlUpdate)) {
				activity.showDownloadDialog(downUrl);
				updateNeeded = true;
			}
		}

		if (!updateNeeded) {
			activity.navigateNext();
		}

	}

	@Override
	public String getTaskName() {
		return "getWarnData";
	}
}
