/*
 * Collects stateless helpers used across the app: date parsing and formatting, blank checks, MD5
 * hex digests, stream, file and asset reading, JSON conversion, and lookups of package, device and
 * network information. Most methods catch their own exceptions and return a fallback such as "",
 * null, false or the current time, so callers should check results rather than expect exceptions.
 * startDownload is the bridge to DownloadTaskManager: it obtains the manager from DownloadService
 * and queues one task with fixed resume and rename flags.
 */
package com.sylanix.phone.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.DbException;

import logging.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
	// 日期型字符串转化为日期 格式
	private static String dateFormat = "yyyy-MM-dd";
	/**
	 * Both patterns are turned into a new SimpleDateFormat on every call, so no formatter instance
	 * is shared between threads.
	 */
	private static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * 将字符串转为日期，默认格式是yyyy-MM-dd HH:mm:ss
	 */
	public static java.util.Date parseDateTime(String dateStr) {
		java.util.Date d = new java.util.Date();
		// The result starts as the current time and is replaced only by a successful parse. A null
		// or unparseable string therefore yields "now" rather than null.
		if (dateStr != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
			try {
				d = sdf.parse(dateStr);
			} catch (ParseException e) {
			}
		}
		return d;
	}

	/**
	 * 将日期转为字符串，默认格式是yyyy-MM-dd HH:mm:ss
	 */
	public static String formatDateTime(java.util.Date date) {
		String dateStr = "";
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
			dateStr = sdf.format(date);
		}
		return dateStr;
	}
	
	/**
	 * 日期加一定的日期
	 */
	public static java.util.Date addDays(java.util.Date date, String days) {
		Calendar c1 = Calendar.getInstance();
		int day = 0;
		// A non-numeric days string leaves day at 0, so the date comes back unchanged. A null date
		// makes setTime throw, and the method then returns the current time. The calendar rolls
		// over month ends, so the last day of a month plus "1" gives the first of the next month.
		try {
			day = Integer.parseInt(days);
		} catch (Exception e) {
		}
		try {
			c1.setTime(date);
			c1.add(Calendar.DAY_OF_MONTH, day);
		} catch (Exception e) {
		}
		return c1.getTime();
	}
	
	/**
	 * 将日期转为字符串，默认格式是yyyy-MM-dd
	 */
	public static String formatDate(java.util.Date date) {
		String dateStr = "";
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			dateStr = sdf.format(date);
		}
		return dateStr;
	}
	
	/**
	 * 返回当前系统日期，格式yyyy-MM-dd HH:mm:ss
	 */
	public static String currentDateTime() {
		return formatDateTime(new java.util.Date());
	}

	/**
	 * 对字符串加入时间戳
	 */
	public static String appendTimestamp(String s) {
		// With a null input the result is just the millisecond count, not "null" followed by
		// digits.
		return (s == null) ? String.valueOf(System.currentTimeMillis())
				: s + System.currentTimeMillis();
	}

	/**
	 * 检查字符串是否为空
	 */
	public static boolean isBlank(String s) {
		// 没有内容或空格的字符串
		if (s == null || s.length() == 0 || s.trim().length() == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * MD5加密字符串, 输入字符串,传空加密ASCII
	 */
	public static final synchronized String md5Hex(String inStr, String chartSet) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			// A null charset means the platform default encoding is used for the bytes.
			if (chartSet == null)
				md5.update(inStr.getBytes());
			else
				md5.update(inStr.getBytes(chartSet));
		} catch (Exception e) {
			// 无法找到MD5加密算法
		}
		byte[] md5Bytes = md5.digest();
		StringBuffer hexValue = new StringBuffer();

		for (int i = 0; i < md5Bytes.length; i++) {
			// Each byte is masked to 0..255 and written as two lowercase hex digits, with a
			// leading zero added for values below 16. So 0x0A becomes "0a", and the 16-byte digest
			// always yields 32 characters.
			if (Integer.toHexString(0xFF & md5Bytes[i]).length() == 1) {
				hexValue.append("0").append(
						Integer.toHexString(0xFF & md5Bytes[i]));
			} else {
				hexValue.append(Integer.toHexString(0xFF & md5Bytes[i]));
			}
		}
		
		return hexValue.toString();
	}

	/**
	 * 
	 * ENCODE STRING TO MD5 .
	 * 每个字符只取低8位参与计算.
	 * 
	 * @param CodeName
	 * @return the MD5 hex string of CodeName.
	 */
	 public static String md5Ascii(String CodeName) {
		byte[] change_value = null;
		MessageDigest alg;
		try {
			alg = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			return "";
		}

		char[] chars = CodeName.toCharArray();
		byte[] newBytes = new byte[chars.length];
		// Each char keeps only its low 8 bits, so a character above 0xFF, such as U+4E2D, hashes
		// as the byte 0x2D. Results match md5Hex only for text whose characters are all at or
		// below 0xFF.
		for (int i = 0; i < chars.length; i++) {
			newBytes[i] = (byte) chars[i];
		}

		alg.update(newBytes);
		change_value = alg.digest();
		String hs = "";
		StringBuffer md5Value = new StringBuffer();

		for (int i = 0; i < change_value.length; i++) {
			int val = ((int) change_value[i]) & 0xff;

			// Same padding as md5Hex: a value of 5 becomes "05".
			if (val < 16) {
				md5Value.append("0");
			}
            
			md5Value.append(Integer.toHexString(val));
		}

		hs = md5Value.toString();

		return hs;
    }

	/**
	 * 读取输入流中的字符串
	 */
	public static String readStream(InputStream is) {
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		String tmpStr;
		try {
			while (true) {
				if (!((tmpStr = reader.readLine()) != null))
					break;
				// Every line, the last one included, gets "\n" appended, so non-empty input always
				// ends with a newline whatever line endings it had.
				sb.append(tmpStr + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// The caller's stream is closed here, so it cannot be reused after this call.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * 
	 * @param context
	 *            上下文
	 */
	public static void init(Context context) {
	}

	/**
	 * 显示短时间的信息
	 * 
	 * @param ctx
	 *            信息上下文
	 * @param msg
	 *            显示信息
	 */
	public static void showShortToast(Context ctx, String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示长时间的信息
	 * 
	 * @param ctx
	 *            信息上下文
	 * @param msg
	 *            显示信息
	 */
	public static void showLongToast(Context ctx, String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 取当前是否挂载了SD卡的结果
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * 取字符串首字符的大写字母，非字母返回#，$保持为$
	 */
	public static String firstLetterIndex(String str) {
		String idx = "#";
		if (str == null) {
			return idx;
		}
		if (str.trim().length() == 0) {
			return idx;
		}
		// Leading whitespace is skipped by trim. " apple" gives "A", "9x" gives "#" and "$x" gives
		// "$".
		char firstChar = str.trim().substring(0, 1).charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(new StringBuilder().append(firstChar).toString())
				.matches()) {
			char[] mt = new char[] { firstChar };
			idx = new String(mt).toUpperCase();
		} else if ((new StringBuilder()).append(firstChar).toString().equals("$")) {
			idx = "$";
		}

		return idx;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px（像素）
	 */

	public static int dipToPx(Context context, float dpValue) {
		if (context != null) {
			final float scale = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before the int cast rounds to the nearest pixel: 1dp at density 2.75 is
			// 2.75 + 0.5 = 3.25, which becomes 3. Without a context the dp value is truncated
			// unchanged.
			return (int) (dpValue * scale + 0.5f);
		} else {
			return (int) dpValue;
		}
	}

	/**
	 * 开始下载服务
	 */
	public static void startDownload(Context ctx, String applyId,
			String fileTitle, final String attachPath) {
		DownloadTaskManager taskManager = DownloadService
				.getTaskManager(ctx);
		try {
			// 开始下载
			taskManager.addTask(applyId, attachPath, fileTitle, true, false,
					null);
		} catch (DbException e) {
			LogUtils.logError(e.getMessage(), e);
		}
	}

	/**
	 * 取手机SIM卡的识别号码IMSI
	 */
	public String getSubscriberId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String subid = tm.getSubscriberId();
		return subid;
	}

	/**
	 * 取手机的识别号码IMEI
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		return imei;
	}

	/**
	 * AndroidMainfest中jpushkey的meta-data名称
	 */
	public static final String appKeyName = "JPUSH_APPKEY";

	/**
	 * 取AndroidMainfest中配置的jpushkey，长度不为24时返回null
	 */
	public static String getAppKey(Context context) {
		Bundle metaData = null;
		String appKey = null;
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai)
				metaData = ai.metaData;
			if (null != metaData) {
				appKey = metaData.getString(appKeyName);
				// Only a value of exactly 24 characters under the appKeyName meta-data entry is
				// returned. A missing entry or one of any other length gives null.
				if ((null == appKey) || appKey.length() != 24) {
					appKey = null;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {

		}
		return appKey;
	}

	/**
	 * 取应用的图标
	 * 
	 * @param context
	 * @param packageName
	 *            应用包名
	 */
	public static Bitmap getAppIcon(Context context, String packageName) {
		Bitmap mIcon = null;
		try {
			PackageManager pm = context.getPackageManager();
			// The icon must be a BitmapDrawable. Any other drawable type (an adaptive or vector
			// icon) gives null.
			mIcon =  ((BitmapDrawable) pm.getApplicationInfo(packageName,0).loadIcon(pm)).getBitmap();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
        // The result is null for an unknown package as well as for a non-bitmap icon.
        return mIcon;
	}

	/**
	 * 取app应用名称
	 */
	public static String getAppName(Context context) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		String appName = (String) packageManager.getApplicationLabel(applicationInfo);
		return appName;
	}

	/**
	 * 取手机的Mac地址
	 */
	public static String getMacAddress(Context context) {
		String mac = "";
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		mac = info.getMacAddress();
		return mac;
	}

	/**
	 * 取手机的Mac地址
	 */
	public static String getLocalMacAddress() {
		String mac = "";
		mac = execAndFindLine("busybox ifconfig", "HWaddr");
		
		// execAndFindLine returns null when no line contains "HWaddr" and "" when the command
		// fails. The null case is reported with a fixed message text, and "" is returned
		// unchanged.
		if (mac == null) {
			mac = "网络出错，请检查网络";
		} else if (mac.length() > 0) {
			if (mac.contains("HWaddr")) {
				int i = mac.indexOf("HWaddr") + 6;
				// Takes the text after "HWaddr" minus its final character, then removes spaces and
				// colons. A tail such as " 0a:1b:2c " reduces to "0a1b2c".
				String hwAddr = mac.substring(i, mac.length() - 1);
				Log.i("test", "Mac:" + hwAddr + " Mac.length: " + hwAddr.length());
				if (hwAddr.length() > 1) {
					hwAddr = hwAddr.replaceAll(" ", "");
					String tmp = "";
					String[] amac = hwAddr.split(":");
					for (int i1 = 0; i1 < amac.length; i1++) {
						tmp += amac[i1];
					}
					mac = tmp;
				}
				Log.i("test", mac + " result.length: " + mac.length());

			}
			return mac;

		} else {
			return mac;
		}

		return mac;
	}

	/**
	 * 执行命令，返回输出中第一行包含指定内容的行，没有时返回null，出错时返回空串
	 */
	public static String execAndFindLine(String cmd, String regex) {
		String result = "";
		try {

			Process sh = Runtime.getRuntime().exec(cmd);
			InputStreamReader ir = new InputStreamReader(sh.getInputStream());
			BufferedReader in = new BufferedReader(ir);

			// The match is a plain substring test, not a regular expression. The loop leaves
			// result holding the first matching line, or null once the output ends without one.
			// Lines before the match are only logged.
			while ((result = in.readLine()) != null) {
				if (result.contains(regex)) {
					break;
				}
				Log.i("test", "line: " + result);
			}
			in.close();
			sh.destroy();

			Log.i("test", "result: " + result);

		} catch (Exception e) {
			result = "";
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取当前应用的包信息
	 */
	public static PackageInfo getPackageInfo(Context context) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getApplicationContext().getPackageManager()
					.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The result is null when the package lookup fails.
		return packageInfo;
	}

	/**
	 * 判断当前网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean available = false;

		conMgr.getActiveNetworkInfo();

		// With no active network the result stays false.
		if (conMgr.getActiveNetworkInfo() != null) {
			available = conMgr.getActiveNetworkInfo().isAvailable();
		}

		return available;
	}

	/**
	 * Copies the asset file to the sdcard.
	 */
	public static boolean copyAssetFile(String sdPath, String assetFileName,
			Context context) {
		File file = new File(sdPath);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				Log.e("--CopyAssets--", "cannot create directory.");
			}
		}

		InputStream is = null;
		OutputStream os = null;

		try {
			// Read the file from the asset folder.
			is = context.getResources().getAssets().open(assetFileName);
			System.err.println("");
			// Create a new file in the sdcard.
			os = new FileOutputStream(new File(file, assetFileName));

			// Copy bytes from assets to sdcard.
			byte[] buffer = new byte[1024];
			int length;
			// The copy is written under sdPath with the asset's own name, and the loop stops when
			// read returns -1 at end of stream. Any IOException makes the method return false
			// after the finally block closes the streams.
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}

			is.close();
			os.close();

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// 出错时也关闭两个流
			try {
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (IOException e) {
			}
		}

		return true;
	}

	/**
	 * 取对象中的值
	 */
	public static String getJsonString(JSONObject o, String e) {
		String rst = "";
		try {
			// A missing key or a failed conversion gives "" instead of an exception.
			rst = o.getString(e);
		} catch (Exception ex) {
		}
		return rst;

	}

	/**
	 * 将josn对象转成map对象
	 */
	public static Map<String, String> jsonToMap(JSONObject o) {
		Map<String, String> hashMap = null;

		// A null object gives null, not an empty map. Each value goes through getString, so a
		// number such as 5 is stored as "5".
		if (o != null) {
			hashMap = new HashMap<String, String>();
			Iterator<String> it = o.keys();
			while (it.hasNext()) {
				String key = it.next();
				try {
					hashMap.put(key, o.getString(key));
				} catch (JSONException e) {
				}
			}
		}
		return hashMap;
	}

	/**
	 * 出map转为json字符串
	 */
	public static String mapToJson(Map<String, String> m) {
		// m must not be null, because keySet is called on it directly.
		Set<String> keys = m.keySet();
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		Iterator<String> i = keys.iterator();
		while (i.hasNext()) {
			String key = i.next();
			String value = m.get(key);
			// Keys and values are written as JSON strings, e.g. {"a":"1","b":"2"}; a null value
			// gives "null". Pair order follows the map's iteration order.
			sb.append(JSONObject.quote(key) + ":" + JSONObject.quote(String.valueOf(value)));
			if (i.hasNext()) {
				sb.append(",");
			}
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * 将一个json格式的文字转换成jsonobject对象
	 */
	public static JSONObject parseJson(String openApiResponse) {
		JSONObject json = null;
		try {
			// A response that starts with a quote is a JSON string whose content is itself JSON.
			// Wrapping it as {"DATA":...} lets the parser unescape it, and the unescaped text is
			// then parsed again, so "\"{\\\"a\\\":1}\"" gives {"a":1}. Null or malformed input
			// ends in the catch and returns null.
			if (openApiResponse.startsWith("\"")) {
				String rst = "{\"DATA\":" + openApiResponse + "}";
				json = new JSONObject(rst);
				json = new JSONObject(json.getString("DATA"));
			} else {
				json = new JSONObject(openApiResponse);
			}
		} catch (Exception e) {
		}

		return json;
	}

	/**
	 * 读取SD 卡中文本文件
	 */
	public static String readFileText(String fileName) {
		File filePath = new File(fileName);

		StringBuilder sb = new StringBuilder();
		Scanner scanner = null;
		try {
			scanner = new Scanner(filePath, "utf-8");
			while (scanner.hasNextLine()) {
				// Lines are joined without separators, so "a\nb" becomes "ab". A missing file
				// gives "".
				sb.append(scanner.nextLine());
			}
		} catch (FileNotFoundException e) {
			if (scanner != null) {
				scanner.close();
			}
		} finally {
			if (scanner != null) {
				scanner.close();
			}
		}
		return sb.toString();
	}

	/**
	 * 取资源文件中的内容
	 */
	public static String readAssetText(Context ctx, String fileName) {
		StringBuilder sb = new StringBuilder();
		try {
			AssetManager assetManager = ctx.getAssets();
			BufferedReader bf = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)));
			String line;
			// Lines are joined without separators, as in readFileText. The asset is decoded with
			// the platform default charset, and an IOException returns whatever was read so far.
			while ((line = bf.readLine()) != null) {
				sb.append(line);
			}
			bf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

}
