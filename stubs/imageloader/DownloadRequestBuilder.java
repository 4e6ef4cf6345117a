package imageloader;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import callback.RequestCallback;
import transfer.ResponseInfo;
import transfer.TransferHandler;
import transfer.TransferHandler.State;

/**
 * Stand-in for xUtils 2's download request (xUtils is not served here). download fetches a URL
 * over HTTP into a file on a worker thread; with autoResume it keeps a partial file and asks only
 * for the rest (Range); the app never asks it to rename the file (autoRename). A body shorter than
 * its Content-Length fails, and the partial file stays for a resume. The callback hears
 * onStart, onLoading, onSuccess, onFailure or onCancelled on the UI thread.
 */
public class DownloadRequestBuilder {

	private int priority = Thread.NORM_PRIORITY;

	public void setPriority(int priority) {
		this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
	}

	/**
	 * autoRename is never read, whereas xUtils would name the file from the response's
	 * Content-Disposition header.
	 */
	public TransferHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallback<File> callback) {
		TransferHandler<File> handler = new TransferHandler<File>();
		// Each call gets its own new daemon thread, with no cap on how many run at once, unlike
		// xUtils, which queues downloads on a shared thread pool.
		Thread worker = new Thread(new Worker(url, new File(target), autoResume, callback, handler), "download");
		worker.setDaemon(true);
		worker.setPriority(priority);
		worker.start();
		return handler;
	}

	private static class Worker implements Runnable {
		private final Handler ui = new Handler(Looper.getMainLooper());
		private final String url;
		private final File file;
		private final boolean autoResume;
		private final RequestCallback<File> callback;
		private final TransferHandler<File> handler;

		Worker(String url, File file, boolean autoResume, RequestCallback<File> callback,
				TransferHandler<File> handler) {
			this.url = url;
			this.file = file;
			this.autoResume = autoResume;
			this.callback = callback;
			this.handler = handler;
		}

		public void run() {
			if (!handler.moveTo(State.LOADING)) {
				cancelled();
				return;
			}
			ui.post(new Runnable() {
				public void run() {
					callback.onStart();
				}
			});
			HttpURLConnection conn = null;
			try {
				long have = autoResume && file.exists() ? file.length() : 0;
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				if (have > 0) {
					conn.setRequestProperty("Range", "bytes=" + have + "-");
				}
				int code = conn.getResponseCode();
				if (code != 416 || have == 0) { // 416: the partial file is already whole
					if (code >= 300) {
						throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
					}
					if (code != 206) {
						have = 0;
					}
					long length = conn.getContentLengthLong();
					long total = length < 0 ? -1 : have + length;
					if (file.getParentFile() != null) {
						file.getParentFile().mkdirs();
					}
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file, have > 0);
					try {
						byte[] buf = new byte[8192];
						long lastReport = 0;
						int n;
						while ((n = in.read(buf)) != -1) {
							if (handler.isDone()) {
								break;
							}
							out.write(buf, 0, n);
							have += n;
							long now = System.currentTimeMillis();
							// Progress is paced at a fixed 100 ms, where xUtils paces onLoading by
							// a rate kept on the callback.
							if (now - lastReport >= 100) {
								lastReport = now;
								loading(total, have);
							}
						}
					} finally {
						out.close();
						in.close();
					}
					if (handler.isDone()) {
						cancelled();
						return;
					}
					if (total >= 0 && have < total) {
						throw new IOException("connection closed at " + have + " of " + total + " bytes");
					}
					loading(total, have);
				}
				final ResponseInfo<File> info = new ResponseInfo<File>(file);
				if (!handler.moveTo(State.SUCCESS)) {
					cancelled();
					return;
				}
				ui.post(new Runnable() {
					public void run() {
						callback.onSuccess(info);
					}
				});
			} catch (final IOException e) {
				if (!handler.moveTo(State.FAILURE)) {
					cancelled();
					return;
				}
				ui.post(new Runnable() {
					public void run() {
						callback.onFailure(new HttpException(e.getMessage(), e), e.toString());
					}
				});
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

		private void loading(final long total, final long current) {
			ui.post(new Runnable() {
				public void run() {
					callback.onLoading(total, current, false);
				}
			});
		}

		private void cancelled() {
			ui.post(new Runnable() {
				public void run() {
					callback.onCancelled();
				}
			});
		}
	}
}
