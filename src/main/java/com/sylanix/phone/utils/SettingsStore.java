/*
 * Keeps app settings in their own SharedPreferences file. The first-run flag defaults to true
 * until setFirstLogin stores a value, which commit writes synchronously.
 */
package com.sylanix.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久保存的应用设置
 */
public class SettingsStore {

	private SharedPreferences prefs;

	public SettingsStore(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
	}

	/**
	 * 是否首次运行(需要释放内置html包)，未设置过时为true
	 */
	public boolean isFirstLogin() {
		return prefs.getBoolean("firstLogin", true);
	}

	public void setFirstLogin(boolean firstLogin) {
		prefs.edit().putBoolean("firstLogin", firstLogin).commit();
	}
}
