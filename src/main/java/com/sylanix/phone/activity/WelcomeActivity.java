/*
 * Startup screen that fades in the splash view and prepares the local web content and
 * configuration. checkEnvironment handles first login: if no local __app.json exists, which is
 * always the case for online builds, it wipes the local directories and extracts the bundled
 * rdpm.zip and bridge.js. It then loads the config, shows the version and either shows a network
 * error dialog or restores the session in an InitTask. navigateNext opens LeadActivity or
 * WebViewActivity. If the config fails to load, it clears the stored server address and schedules
 * WelcomeTimerTask after 3 seconds.
 */
package com.sylanix.phone.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.nl.base.app.BaseActivity;
import com.sylanix.phone.AppResources;
import com.sylanix.phone.AppResources.AnimRes;
import com.sylanix.phone.AppResources.IdRes;
import com.sylanix.phone.AppResources.StringRes;
import com.sylanix.phone.utils.AppConfig;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CacheUtils;
import com.sylanix.phone.utils.CommonUtils;
import com.sylanix.phone.utils.DownloadDialog;
import com.sylanix.phone.utils.FileUtil;
import com.sylanix.phone.utils.NetworkUtils;
import com.sylanix.phone.utils.ServerClient;
import com.sylanix.phone.utils.SettingsStore;

import task.AsyncTaskBase;
import task.Response;
import task.TaskListener;
import task.TaskParams;

import java.io.IOException;
import java.util.Timer;

import org.json.JSONArray;

/**
 * 程序启动初始化，加载基础代码
 */
public class WelcomeActivity extends BaseActivity {
	View splashView;
	private AlphaAnimation fadeAnimation;
	/**
	 * Stays null until checkEnvironment runs; navigateNext uses it, so checkEnvironment must have
	 * run before navigateNext.
	 */
	private SettingsStore configManager = null;

	Context context;

	// webview缓存的版本号
	String cachedVersion = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		splashView = View.inflate(this, AppResources.LayoutRes.activity_start, null);
		setContentView(splashView);

		context = WelcomeActivity.this;

		// The cache is initialized here, before the animation starts and before any cache access
		// in this activity.
		CacheUtils.initCache(context);
		startSplashAnimation();
	}

	/**
	 * 动画
	 */
	private void startSplashAnimation() {
		// Fades the splash view from 30% to full opacity over 1000 ms.
		fadeAnimation = new AlphaAnimation(0.3f, 1.0f);
		fadeAnimation.setDuration(1000);
		splashView.startAnimation(fadeAnimation);

		fadeAnimation.setAnimationListener(new WelcomeAnimationListener(this));
	}

	/**
	 * 环境变量初始化，检测升级
	 */
	final void checkEnvironment() {
		AppConfig2.init(WelcomeActivity.this);
		configManager = new SettingsStore(this);

		// 初始化环境变量
		if (configManager.isFirstLogin()) {
			boolean hasAppJson = false;
			String runType = AppConfig2.getRunType();
			// Only non-online builds check for an existing __app.json; on first login, online
			// builds always extract again.
			if (!"online".equals(runType)) { // 非线上版本才需要判断
				hasAppJson = FileUtil.fileExists(AppConfig2.getLocalPath("__app.json"));
			}

			// 释放内置html包
			if (!hasAppJson)
				try {
					// Old local files are deleted first, so the unzip starts from empty
					// directories.
					prepareDirectories();
					// 检测到解压缩文件
					Log.e("unzip", "unzip rdpm.zip file");
					FileUtil.unzipStream(context.getAssets().open("rdpm.zip"), AppConfig2.getLocalPath(""));
					// A false return from copyAssetFile is turned into an IOException so that it
					// takes the same cleanup path as an unzip failure.
					if (!CommonUtils.copyAssetFile(AppConfig2.getLocalPath(""), "bridge.js", context))
						throw new IOException("bridge.js not copied");
				} catch (Exception e) {
					// 释放失败：删除释放了一半的目录，本次启动报初始化失败，下次启动重新释放
					e.printStackTrace();
					prepareDirectories();
				}
		}
		// 加载配置
		AppConfig.loadConfig();
		TextView version = (TextView) findViewById(IdRes.versionTxt);
		// A missing __HTML_VERSION_NO adds no suffix; a value of "1.2" adds "-1.2" after the
		// package version name.
		String eVersion = (String) AppConfig.getValue("__HTML_VERSION_NO");
		if (eVersion == null)
			eVersion = "";
		else
			eVersion = "-" + eVersion;

		version.setText("版本号:" + CommonUtils.getPackageInfo(this).versionName + eVersion);
		// 检测网络状态
		if (!CommonUtils.isNetworkAvailable(this)) {
			// Without a network, only the non-cancelable dialog is shown, and no session restore
			// starts.
			showNetworkErrorDialog();
		} else {
			checkUpdate();
		}
	}

	/**
	 * 删除有可能存在的目录
	 */
	private void prepareDirectories() {
		FileUtil.deletePath(AppConfig2.getLocalPath(""));
		FileUtil.deletePath(AppConfig2.getLocalPath("cache"));
		FileUtil.deletePath(AppConfig2.getLocalPath("database"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void showNetworkErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(StringRes.net_dialog_title));
		builder.setMessage(getResources().getString(StringRes.net_dialog_msg));
		builder.setPositiveButton(android.R.string.ok,
				new WelcomeExitListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
	}

	/**
	 * 检测是否有新版本
	 */
	private void checkUpdate() {
		InitTask task = new InitTask();
		task.setListener(taskListener);
		task.execute(new TaskParams());
	}

	/**
	 * A field initializer, so the listener already exists when checkUpdate runs.
	 */
	private TaskListener taskListener = new VersionCheckCallback(this);

	private class InitTask extends AsyncTaskBase {
		@Override
		protected Response doInBackground(TaskParams... params) {
			// Restores the server session and then returns Response.OK unconditionally to
			// taskListener.
			ServerClient.restoreSession();
			return Response.OK;
		}
	}

	/**
	 * 退出程序
	 */
	final void exitApp() {
		finish();
		// Ends the whole process right after finish() is requested, so other activities and
		// pending work end with it.
		System.exit(0);
	}

	/**
	 * 显示下载apk进度
	 */
	final void showDownloadDialog(String updateUrl) {
		DownloadDialog dialog = new DownloadDialog(WelcomeActivity.this, updateUrl);
		dialog.setUpdateListener(new WelcomeUpdateListener(this));
		dialog.show();
	}

	/**
	 * 显示下载apk
	 */
	final void showUpgradeDialog(String updateUrl, boolean isForceUpdate) {
		String msg = "升级apk";
		NetworkUtils nu = new NetworkUtils(WelcomeActivity.this, msg, isForceUpdate, updateUrl);
		nu.setListener(new WelcomeDownloadListener(this));
		nu.start();
	}

	/**
	 * 启动引导页
	 */
	final void navigateNext() {
		// 初始化各项静态变量
		if (!AppConfig.loadConfig()) {
			// Blanks the stored server address before the toast and the delayed WelcomeTimerTask.
			CacheUtils.putCache("serverIp", "");
			CacheUtils.putCache("serverPort", "");

			Toast.makeText(this, "初始化失败,请保持网络连接并重新运行", Toast.LENGTH_LONG).show();

			// 延时3秒
			Timer timer = new Timer();
			timer.schedule(new WelcomeTimerTask(this), 3000);
		} else {
			// Concatenating with "" turns a missing value into "null". Both versions are cut to
			// three characters, so "1.2.5" becomes "1.2".
			String htmlVer = AppConfig.getValue("__HTML_VERSION_NO") + "";
			if (htmlVer.length() > 3)
				htmlVer = htmlVer.substring(0, 3);
			if (cachedVersion.length() > 3)
				cachedVersion = cachedVersion.substring(0, 3);
			JSONArray imgs = (JSONArray) AppConfig.getValue("__WELCOME_IMGS");
			// Lead pages are shown only when the versions differ and __WELCOME_IMGS is non-empty;
			// for example, cachedVersion "" against htmlVer "1.2" with two images goes to
			// LeadActivity.
			if (!cachedVersion.equals(htmlVer) && imgs != null
					&& imgs.length() > 0) {
				// Both branches clear first login, so the next start skips the extraction in
				// checkEnvironment.
				configManager.setFirstLogin(false);
				Intent it = new Intent(context, LeadActivity.class);
				startActivity(it);
				// Slides the next screen in from the right, and finish() removes the splash screen
				// from the back stack.
				overridePendingTransition(AnimRes.move_right_in_activity, AnimRes.move_left_out_activity);// 退出本activity
				finish();
			} else {
				configManager.setFirstLogin(false);
				Intent it = new Intent(context, WebViewActivity.class);
				startActivity(it);
				overridePendingTransition(AnimRes.move_right_in_activity, AnimRes.move_left_out_activity);// 退出本activity
				finish();
			}
		}
	}
}
