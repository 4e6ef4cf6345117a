/*
 * Wraps one SharedPreferences file. initCache opens it from the application context, putCache
 * writes a string synchronously, and getCache reads it back.
 */
package com.sylanix.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久保存的键值缓存(服务器地址、运行方式等)，应用重启后仍可读出。initCache须先于读写调用。
 */
public class CacheUtils {

	private static SharedPreferences prefs = null;

	/**
	 * 初始化缓存
	 */
	public static void initCache(Context ctx) {
		prefs = ctx.getApplicationContext().getSharedPreferences("app_cache", Context.MODE_PRIVATE);
	}

	public static void putCache(String key, String value) {
		// commit writes before returning. Calling putCache before initCache throws a
		// NullPointerException because prefs is still null.
		prefs.edit().putString(key, value).commit();
	}

	/**
	 * 取缓存的值，没有(或缓存未初始化)时返回null
	 */
	public static String getCache(String key) {
		return prefs == null ? null : prefs.getString(key, null);
	}
}
