package com.sylanix.phone.sina.weibo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import weiboauth.AccessToken;

/**
 * 该类定义了一套接口，用于把 Authorize 或 SSO 流程中获取到的 Token、Uid 和过期时间等信息写到 storage 中。
 * 
 * <p>使用 SharePerference 来存储 &nbsp;access token&nbsp; 及 &nbsp;uid&nbsp;。</p>
 */
public class AccessTokenStore {
	
	/**
	 * SharedPreferences name
	 */
	private static final String PREFS_NAME="com_weibo_sdk_android";
	
	/**
	 * SharedPreferences key for uid
	 */
	private static final String KEY_UID="uid";
	
	/**
	 * SharedPreferences key for access token
	 */
	private static final String KEY_ACCESS_TOKEN="access_token";
	/**
	 * SharedPreferences key for expires in
	 */
	private static final String KEY_EXPIRES_IN="expires_in";
	/**
	 * 保存AccessToken的方法.
	 * @param context 应用程序上下文环境
	 * @param token   token 对象
	 */
	public static void saveToken(Context context, AccessToken token) {
		if(context==null||token==null){
			return;
		}
	    // Save, read and clear all use the same file name and mode, so they act on one preferences
	    // file.
	    SharedPreferences.Editor editor=context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND).edit();
	    editor.putString(KEY_UID, token.getUid());
    	editor.putString(KEY_ACCESS_TOKEN, token.getToken());
    	editor.putLong(KEY_EXPIRES_IN, token.getExpiresTime());
    	// commit() writes synchronously and blocks the calling thread until the data is stored.
    	editor.commit();
	}
	
	/**
	 * 读取AccessToken的方法.
	 * @param context 应用程序上下文环境
	 * @return 返回Token对象
	 */
	public static AccessToken readToken(Context context){
		if(context==null){
			return null;
		}
		// Missing values read back as empty strings and an expiry of 0, so a token object is
		// returned even when nothing was saved; only a null context yields null.
		AccessToken token=new AccessToken();
		SharedPreferences pref=context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
		token.setUid(pref.getString(KEY_UID, ""));
		token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
		token.setExpiresTime(pref.getLong(KEY_EXPIRES_IN, 0));
		return token;
	}

    /**
     * 清空本地存储的 Token 信息。
     * @param context 应用程序上下文环境
     */
    public static void clearToken(Context context) {
    	if(context==null){
    		return;
    	}
        SharedPreferences.Editor editor=context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND).edit();
        // Removes every key in this preferences file, not just the three token keys.
        editor.clear();
        editor.commit();
    }
}
