/*
 * Keeps an in-memory list of download tasks, each tied to the TransferHandler returned when its
 * request is started. Every request gets a DownloadCallbackWrapper, which copies the handler's
 * file id and progress into the task. The wrapper posts a message code to DownloadDialog.handler
 * and then forwards the event to the caller's callback, if one was given. The constructor
 * registers a converter so TransferHandler.State can be stored as an integer column. Methods that
 * take a position index into the list, so an invalid position throws from List.get.
 */
package com.sylanix.phone.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Message;
import android.util.Log;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;

import dbconverter.ColumnConverter;
import dbconverter.ConverterRegistry;
import dbtype.ColumnDbType;
import transfer.ResponseInfo;
import transfer.TransferHandler;
import callback.RequestCallback;
import imageloader.DownloadRequestBuilder;
import media.MediaTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadTaskManager {
	/**
	 * Running sum shared by all wrappers: each progress callback adds its current value to it.
	 */
	int totalBytes=0;
	private Context context;
	
	private List<MediaTask> tasks;
	private Message message;
	/**
	 * Applied to each new DownloadRequestBuilder, so a change affects only tasks added or resumed
	 * afterwards.
	 */
	private int priority = 1;

	public int getTaskCount() {
		return this.tasks.size();
	}

	public MediaTask getTask(int position) {
		return this.tasks.get(position);
	}

	public void addTask(String nachweisId, String nachweisUrl, String name,

			boolean isResume, boolean autoRename,

			RequestCallback<File> callback) throws DbException {

		MediaTask task = new MediaTask();

		// The flags are stored crosswise: autoRename goes into the paused field and isResume into
		// the finished field. resumeTask reads them back in the same pairing, so a resumed task
		// repeats the original download arguments.
		task.setPath(nachweisId);

		task.setPaused(autoRename);

		task.setFinished(isResume);

		task.setUrl(nachweisUrl);

		task.setThumbUrl(name);

		DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder();

		requestBuilder.setPriority(this.priority);

		// The request receives nachweisId and name. nachweisUrl is only stored on the task.
		TransferHandler<File> handler = requestBuilder.download(nachweisId,
				name, isResume, autoRename,
				new DownloadCallbackWrapper(task, callback));

		// Storing the handler lets the cancel, remove and update methods reach the running
		// transfer.
		task.setFile(handler);

		task.setFileId(handler.getFileId());

		this.tasks.add(task);
		

	}

	public void startTaskAt(int position, RequestCallback<File> callback)

	throws DbException {

		MediaTask task = this.tasks.get(position);

		// Restarting creates a new handler and wrapper and replaces the ones on the task. The task
		// keeps its place in the list.
		resumeTask(task, callback);

	}

	public void resumeTask(MediaTask task, RequestCallback<File> callback)

	throws DbException {

		DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder();

		requestBuilder.setPriority(this.priority);

		TransferHandler<File> handler = requestBuilder.download(
				task.getPath(), task.getThumbUrl(), task.isFinished(),
				task.isPaused(), new DownloadCallbackWrapper(task, callback));

		task.setFile(handler);

		task.setFileId(handler.getFileId());

	}

	public void removeTask(int position)

	throws DbException

	{

		MediaTask task = this.tasks.get(position);

		removeTask(task);

	}

	public void removeTask(MediaTask task)

	throws DbException

	{

		TransferHandler<File> handler = task.getFile();

		// An unfinished transfer is cancelled before the task leaves the list. A finished one is
		// simply dropped.
		if ((handler != null) && (!handler.isDone()))

			handler.cancel();

		this.tasks.remove(task);

	}

	public void cancelTask(int position)

	throws DbException

	{

		MediaTask task = this.tasks.get(position);

		cancelTask(task);

	}

	public void cancelTask(MediaTask task)

	throws DbException

	{

		TransferHandler<File> handler = task.getFile();

		// Unlike removeTask, the task stays in the list. The CANCELLED state is set directly only
		// when there is no running handler to cancel.
		if ((handler != null) && (!handler.isDone()))
			handler.cancel();
		else
			task.setDownloadState(TransferHandler.State.CANCELLED);

	}

	public void cancelAll()

	throws DbException

	{

		Iterator<MediaTask> iterator = this.tasks.iterator();

		while (iterator.hasNext()) {

			MediaTask task = iterator.next();

			TransferHandler<File> handler = task.getFile();

			if ((handler != null) && (!handler.isDone()))
				handler.cancel();
			else
				task.setDownloadState(TransferHandler.State.CANCELLED);

		}

	}

	public void updateAllStates()

	throws DbException

	{

		Iterator<MediaTask> iterator = this.tasks.iterator();

		while (iterator.hasNext()) {

			MediaTask task = iterator.next();

			TransferHandler<File> handler = task.getFile();

			// Tasks that never got a handler are skipped. The others only have their file id
			// refreshed.
			if (handler == null)
				continue;
			task.setFileId(handler.getFileId());

		}

	}

	public int getPriority() {

		return this.priority;

	}

	public void setPriority(int priority) {

		this.priority = priority;

	}

	DownloadTaskManager(Context context) {

		// Registration happens for every manager constructed, before the task list is created.
		ConverterRegistry.register(TransferHandler.State.class,

		new DownloadStateConverter());
		
		this.context = context;

		// The field is always null at this point in construction, so a fresh empty list is
		// created.
		if (this.tasks == null) {

			this.tasks = new ArrayList<MediaTask>();

		}

	}
	
	

	/**
	 * 下载状态信息内部类
	 */
	private class DownloadStateConverter implements ColumnConverter {

		/**
		 * 返回类型
		 */
		@Override
		public ColumnDbType getColumnDbType() {
			return ColumnDbType.INTEGER;
		}
		/**
		 * 游标数据转状态
		 */
		@Override
		public Object fromCursor(Cursor cursor, int index) {
			return stateFromCursor(cursor, index);
		}
		/**
		 * 字符串转状态
		 */

		@Override
		public Object fromString(String value) {
			return stateFromString(value);
		}
		/**
		 * 返回枚举类型
		 */
		public TransferHandler.State stateFromCursor(Cursor cursor, int index) {

			// Reads the stored integer and maps it back through State.fromValue, the inverse of
			// stateToDbValue.
			return TransferHandler.State.fromValue(cursor.getInt(index));

		}
		/**
		 * 字符转State
		 */

		public TransferHandler.State stateFromString(String value) {

			// Enum valueOf throws IllegalArgumentException for a name that matches no constant.
			return value == null ? null : TransferHandler.State.valueOf(value);

		}

		/**
		 * 返回数字
		 */

		public Object stateToDbValue(TransferHandler.State value) {

			return value.getValue();

		}

		/**
		 * 转换方法
		 */
		@Override
		public Object toDbValue(Object value) {

			return stateToDbValue((TransferHandler.State) value);

		}
	}

	/**
	 * Wraps the caller's callback, which may be null. Each event first updates the task and then
	 * forwards to that callback.
	 */
	public class DownloadCallbackWrapper extends RequestCallback<File> {

		private MediaTask task;

		private RequestCallback<File> callback;

		private DownloadCallbackWrapper(MediaTask task,RequestCallback<File> callback) {

			this.callback = callback;

			this.task = task;

		}

		public RequestCallback<File> getCallback() {

			return this.callback;

		}

		public void setCallback(RequestCallback<File> callback) {

			this.callback = callback;

		}

		@Override
		public Object loadResult() {

			// Without a caller callback there is nothing to load, so null is returned.
			if (this.callback == null) {

				return null;

			}

			return this.callback.loadResult();

		}

		@Override
		public void onResult(Object result) {

			if (this.callback != null) {

				this.callback.onResult(result);

			}

		}

		@Override
		public void onStart() {

			TransferHandler<File> handler = this.task.getFile();

			if (handler != null) {

				this.task.setFileId(handler.getFileId());

			}

			if (this.callback != null) {

				this.callback.onStart();

			}

		}

		@Override
		public void onCancelled() {

			TransferHandler<File> file = this.task.getFile();

			if (file != null) {

				this.task.setFileId(file.getFileId());

			}

			if (this.callback != null) {

				this.callback.onCancelled();

			}

		}

		@Override
		public void onLoading(long total, long current,
				boolean isUploading) {

			TransferHandler<File> file = this.task.getFile();

			if (file != null) {

				this.task.setFileId(file.getFileId());

			}
			// The latest total and current values overwrite the task's length and progress. The
			// dialog is then sent code 3 before the caller is notified.
			this.task.setFileLength(total);
			this.task.setProgress(current);
			totalBytes+=current;
			DownloadDialog.handler.sendEmptyMessage(3);

			if (this.callback != null) {

				this.callback.onLoading(total, current, isUploading);

			}

		}

		@Override
		public void onSuccess(ResponseInfo<File> resultInfo) {

			TransferHandler<File> file = this.task.getFile();

			if (file != null) {

				this.task.setFileId(file.getFileId());

			}
			// Code 1 reports success to the dialog. Failures send code 2 instead.
			DownloadDialog.handler.sendEmptyMessage(1);
			
			if (this.callback != null) {

				this.callback.onSuccess(resultInfo);

			}

		}

		@Override
		public void onFailure(HttpException exception, String err) {

			TransferHandler<File> file = this.task.getFile();

			if (file != null) {

				this.task.setFileId(file.getFileId());

			}
			DownloadDialog.handler.sendEmptyMessage(2);
			Log.e("error", exception + "");
			Log.e("msg", err+"");
			if (this.callback != null) {

				this.callback.onFailure(exception, err);

			}

		}

	}

}
