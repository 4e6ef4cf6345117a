/*
 * Keeps area records as one static JSON array read lazily from the local file __area.json.
 * getAreas loads it on the first call, and again on any later call while it is still null, so a
 * missing or bad file is retried. getAreaField scans the array for a field named by code.
 */
package com.sylanix.phone.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区域数据
 *
 */
public class AreaData {

	/**
	 * Null until a load succeeds.
	 */
	private static JSONArray areas = null;

	/**
	 * 加载本地区域数据
	 * 
	 */
	private static boolean loadAreas() {
		boolean result = false;

		String areasFilePath = AppConfig2.getLocalPath("__area.json");
		if (FileUtil.fileExists(areasFilePath)) {
			try {
				String areasFile = CommonUtils.readFileText(areasFilePath);
				if(areasFile != null && areasFile.length() > 0){
					areas = new JSONArray(areasFile);
					result = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * 获取相应code的name
	 */
	public static Object getAreaField(String code) {
		Object result = null;
		JSONObject jsonObject = new JSONObject();
		for (int i = 0; i < areas.length(); i++) {
			try {
				jsonObject = areas.getJSONObject(i);
				// Each element holding the key overwrites result, so the value comes from the last
				// such element; elements without it are logged and skipped.
				result = jsonObject.getString(code);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 获取区域数据
	 *  
	 * @return 区域数据
	 */
	public static JSONArray getAreas() {
		if (areas == null) {
			loadAreas();
		}
		return areas;
	}
}
