/*
 * Stand-in for the QQ (Tencent) open SDK's helper: b() is a Handler on the main looper.
 */
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public class n_2 {

	public static Handler b() {
		return new Handler(Looper.getMainLooper());
	}
}
