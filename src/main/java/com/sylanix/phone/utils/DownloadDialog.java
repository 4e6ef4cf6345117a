package com.sylanix.phone.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Placeholder so DownloadTaskManager compiles on branch b1: only the handler it reports to. The
 * real DownloadDialog (issue [B], branch b2) replaces this file.
 */
public class DownloadDialog {

	public static Handler handler = new Handler(Looper.getMainLooper());
}
