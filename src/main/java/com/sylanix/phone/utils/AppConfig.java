/*
 * Holds the app configuration as one static JSON object, filled from the local file __app.json by
 * loadConfig or set directly by setConfig. getValue walks that object by a path of keys joined
 * with '>', and the lookup methods read arrays from it and scan them for the first element whose
 * fields match. getValue returns null until one of the two setters has run, since every read
 * starts from the shared config field.
 */
package com.sylanix.phone.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP配置
 *
 */
public class AppConfig {

    /**
     * Shared root for every lookup; it is null until loadConfig succeeds or setConfig is called.
     */
    private static JSONObject config = null;

    /**
     * @description 加载配置信息文件
     */
    public static boolean loadConfig() {
        boolean result = false;

        String appPath = AppConfig2.getLocalPath("__app.json");
        // A missing file leaves the current config untouched and the method returns false.
        if (FileUtil.fileExists(appPath)) {
            try {
                String appFile = CommonUtils.readFileText(appPath);
                // An empty file is handled like a missing one: config stays unchanged and the
                // result is false.
                if (appFile != null && appFile.length() > 0) {
                    // Malformed JSON throws here before result is set, so the method returns false
                    // and keeps the previous config.
                    setConfig(new JSONObject(appFile));
                    result = true;
                }
            } catch (JSONException e) {}
        }

        return result;
    }

    /**
     * @description 设置配置信息
     * @param json 配置JSON对象
     */
    public static void setConfig(JSONObject json) {
        config = json;
    }

    /**
     * @description 获取指定层级的值
     * @param item 属性名
     * @return 属性值
     */
    public static Object getValue(String item) {
        Object result = null;
        // Keys are separated by '>', e.g. "a>b>c" reads config["a"]["b"]["c"]; a path without '>'
        // is a single top-level key.
        String[] items = item.split(">");
        JSONObject jsonData = config;
        Object jsonValue = null;

        for (int i = 0; i < items.length; i++) {
            // Only the last key reads a value, which may be of any JSON type; every earlier key
            // must name a nested object.
            if (i == items.length - 1) {
                try {
                    // A missing last key is logged and leaves jsonValue null.
                    jsonValue = jsonData.get(items[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    jsonData = jsonData.getJSONObject(items[i]);
                    if (jsonData == null) {
                        return result;
                    }
                } catch (Exception e) {
                    // A missing or non-object intermediate key ends the walk with null.
                    return result;
                }
            }
        }

        result = jsonValue;
        return result;
    }

    /**
     * @description 获取指定的社交平台登录配置
     * @param id SNS_ID属性
     * @return 登录配置Map
     */
    public static Map<String, String> getSnsLogin(String id) {
        // The map stays empty if no element has a matching SNS_ID.
        Map<String, String> result = new HashMap<String, String>();

        // The list comes from the top-level key __ARD_SNS_LOGINS and is cast to an array.
        JSONArray list = (JSONArray) getValue("__ARD_SNS_LOGINS");
        for (int i = 0; i < list.length(); i++) {
            try {
                JSONObject login = list.getJSONObject(i);
                // Only the first element whose SNS_ID equals id is copied; an element lacking
                // SNS_ID throws, is logged and skipped.
                if (login.getString("SNS_ID").equals(id)) {
                    result.putAll(CommonUtils.jsonToMap(login));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * @description 获取支付网关配置的客户端合作者ID
     * @return 客户端合作者ID
     */
    public static String getPayPartnerId() {
        // The empty string stays the result if neither list has a matching element.
        String result = "";

        JSONArray list = (JSONArray) getValue("__ARD_SNS_LOGINS");
        for (int i = 0; i < list.length(); i++) {
            try {
                JSONObject login = list.getJSONObject(i);
                // First choice is the SNS_APPID of the first login entry whose SNS_TYPE is
                // "ECC903".
                if (login.getString("SNS_TYPE").equals("ECC903")) {
                    result = login.getString("SNS_APPID");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The pay server list is read only when no login entry supplied a non-blank id.
        if (CommonUtils.isBlank(result)) {
            list = (JSONArray) getValue("__ARD_PAY_SERVERS");
            for (int i = 0; i < list.length(); i++) {
                try {
                    JSONObject server = list.getJSONObject(i);
                    if (server.getString("PAY_PLATFORM").equals("EPA103") &&
                                                    server.getString("CLIENT_TYPE").equals("ECI1ARD")) {
                        // Takes the PARTNER_ID of the first server entry that matches both
                        // PAY_PLATFORM and CLIENT_TYPE.
                        result = server.getString("PARTNER_ID");
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * @description 获取指定的支付网关配置
     * @param id payServerId属性
     * @return 服务端配置Map
     */
    public static Map<String, String> getPayServer(String id) {
        Map<String, String> result = new HashMap<String, String>();

        JSONArray list = (JSONArray) getValue("__ARD_PAY_SERVERS");
        for (int i = 0; i < list.length(); i++) {
            try {
                JSONObject server = list.getJSONObject(i);
                // Matched on payServerId; the first match wins and the map is empty if none
                // matches.
                if (server.getString("payServerId").equals(id)) {
                    result.putAll(CommonUtils.jsonToMap(server));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
