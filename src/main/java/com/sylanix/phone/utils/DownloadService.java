/*
 * Lazily creates one DownloadTaskManager from the application context; synchronized so concurrent
 * first calls share the same instance.
 */
package com.sylanix.phone.utils;

import android.content.Context;

/**
 * 下载服务：应用唯一的下载任务管理器
 */
public class DownloadService {

	private static DownloadTaskManager taskManager;

	public static synchronized DownloadTaskManager getTaskManager(Context ctx) {
		if (taskManager == null) {
			taskManager = new DownloadTaskManager(ctx.getApplicationContext());
		}
		return taskManager;
	}
}
