/*
 * Runs an app upgrade. start shows a non-cancelable dialog, and choosing upgrade downloads the
 * package to the local directory. The downloaded file then goes to the system installer through an
 * ACTION_VIEW intent. The listener gets true once the installer activity starts, and false on
 * skip, download failure, or when starting the activity throws.
 */
package com.sylanix.phone.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.sylanix.phone.widget.GenericDialog;

import java.io.File;

import callback.RequestCallback;
import imageloader.DownloadRequestBuilder;
import transfer.ResponseInfo;

/**
 * 升级apk：询问是否升级（强制升级不能跳过），下载apk，交给安装程序，并报告结果
 */
public class NetworkUtils {
	private Context context;
	private String msg;
	private boolean isForceUpdate;
	private String url;
	private NetworkResultListener listener;

	public interface NetworkResultListener {
		void onNetworkResult(boolean isSuccess);
	}

	public NetworkUtils(Context context, String msg, boolean isForceUpdate, String url) {
		this.context = context;
		this.msg = msg;
		this.isForceUpdate = isForceUpdate;
		this.url = url;
	}

	public void setListener(NetworkResultListener listener) {
		this.listener = listener;
	}

	public void start() {
		DialogInterface.OnClickListener upgrade = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				download();
			}
		};
		// 强制升级时没有“以后再说”
		DialogInterface.OnClickListener skip = null;
		if (!isForceUpdate) {
			skip = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					report(false);
				}
			};
		}
		GenericDialog dialog = GenericDialog.createDialog(context, "版本升级", msg,
				"立即升级", upgrade, "以后再说", skip);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 下载apk，完成后启动安装
	 */
	private void download() {
		final File apk = new File(AppConfig2.getLocalPath("update.apk"));
		// The local directory may not exist yet, so its parents are created before the download
		// writes the file.
		apk.getParentFile().mkdirs();
		Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
		new DownloadRequestBuilder().download(url, apk.getAbsolutePath(), false, false,
				new RequestCallback<File>() {
					@Override
					public void onSuccess(ResponseInfo<File> info) {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(apk),
									"application/vnd.android.package-archive");
							// NEW_TASK lets the intent be started from a context that is not an
							// Activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						} catch (Exception e) {
							fail();
							return;
						}
						// Success is reported when the installer is launched, not when
						// installation completes.
						report(true);
					}

					@Override
					public void onFailure(HttpException exception, String err) {
						fail();
					}
				});
	}

	private void fail() {
		Toast.makeText(context, "升级失败", Toast.LENGTH_LONG).show();
		report(false);
	}

	/**
	 * The listener is optional; without one the result is dropped.
	 */
	private void report(boolean isSuccess) {
		if (listener != null) {
			listener.onNetworkResult(isSuccess);
		}
	}
}
