/*
 * Shows a full-screen, non-cancelable progress dialog while an update zip downloads. show
 * registers the dialog as current and starts the download, and the shared main-thread handler
 * routes download messages to it. On success the zip is unpacked into the local directory,
 * deleted, and the configuration reloaded. finish clears current, dismisses the dialog and reports
 * to the listener.
 */
package com.sylanix.phone.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.sylanix.phone.AppResources;
import com.sylanix.phone.widget.MyProgressBar;

import java.io.FileInputStream;

import media.MediaTask;

/**
 * HTML包更新对话框：下载、显示进度、解压到本地目录并重新加载配置
 */
public class DownloadDialog extends Dialog {
	/**
	 * DownloadTaskManager 发送的消息：1 成功，2 失败，3 进度；交给正在显示的对话框
	 */
	public static Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive while no dialog is showing, or after finish, are dropped.
			if (current == null) {
				return;
			}
			if (msg.what == 1) {
				current.onDownloaded();
			} else if (msg.what == 2) {
				current.finish(false);
			} else if (msg.what == 3) {
				current.updateProgress();
			}
		}
	};
	/**
	 * Holds a single dialog, so showing a second one makes it the message target instead of the
	 * first.
	 */
	private static DownloadDialog current;

	private Context context;
	private String url;
	private String zipPath;
	private MyProgressBar progressBar;
	private TextView rateText;
	private UpdateListener updateListener;

	public interface UpdateListener {
		void onUpdateFinished(boolean isSuccess);
	}

	public DownloadDialog(Context context, String url) {
		super(context, AppResources.StyleRes.Theme_Light_FullScreenDialogAct);
		this.context = context;
		this.url = url;
		setContentView(AppResources.LayoutRes.download_dialog_bg);
		progressBar = (MyProgressBar) findViewById(AppResources.IdRes.progressbar);
		rateText = (TextView) findViewById(AppResources.IdRes.finishedrate);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		setCancelable(false);
	}

	public void setUpdateListener(UpdateListener listener) {
		this.updateListener = listener;
	}

	@Override
	public void show() {
		super.show();
		current = this;
		// 下载到本地目录，先删掉上次残留的包，免得续传
		zipPath = AppConfig2.getLocalPath("update.zip");
		FileUtil.deletePath(zipPath);
		CommonUtils.startDownload(context, url, zipPath, url);
	}

	/**
	 * 进度取自任务管理器中本次下载的任务（fileLength 为总长，progress 为已下载）
	 */
	private void updateProgress() {
		DownloadTaskManager manager = DownloadService.getTaskManager(context);
		// The scan runs from the last task backwards, so a later task with the same path wins over
		// an earlier one.
		for (int i = manager.getTaskCount() - 1; i >= 0; i--) {
			MediaTask task = manager.getTask(i);
			if (url.equals(task.getPath())) {
				long total = task.getFileLength();
				long loaded = task.getProgress();
				// Example: 512000 of 2048000 bytes gives 25% and '500K/2000K'. A total of 0 leaves
				// the bar and text unchanged.
				if (total > 0) {
					progressBar.setProgress((int) (loaded * 100 / total));
					rateText.setText(loaded / 1024 + "K/" + total / 1024 + "K");
				}
				return;
			}
		}
	}

	/**
	 * 解压到本地目录，重新加载配置
	 */
	private void onDownloaded() {
		boolean ok = false;
		try {
			FileUtil.unzipStream(new FileInputStream(zipPath), AppConfig2.getLocalPath(""));
			FileUtil.deletePath(zipPath);
			ok = AppConfig.loadConfig();
		} catch (Exception e) {
		}
		finish(ok);
	}

	private void finish(boolean isSuccess) {
		if (!isSuccess) {
			Toast.makeText(context, "更新失败", Toast.LENGTH_LONG).show();
		}
		current = null;
		dismiss();
		if (updateListener != null) {
			updateListener.onUpdateFinished(isSuccess);
		}
	}
}
