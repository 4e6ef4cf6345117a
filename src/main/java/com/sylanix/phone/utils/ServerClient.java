/*
 * Each public call builds a form body, posts it to the root URL plus a path, and turns the JSON
 * reply into a string map. The SID cookie from an OK reply is kept in sessionId and sent on later
 * requests through open. session holds the map last read by restoreSession and backs isLoggedIn.
 * All network work goes through offMainThread, which turns any exception into null.
 */
package com.sylanix.phone.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 业务服务器客户端。服务器地址取AppConfig2.getRootUrl()；请求为POST表单(UTF-8)，应答为JSON，
 * 会话由Cookie SID保持。服务器不可达或应答出错时，各方法返回null(网络测试报告失败次数)。
 * 在UI线程调用时，网络交换放到后台线程进行并等待其完成。
 */
public class ServerClient {

	private static final String TAG = "ServerClient";
	/**
	 * Shared by all requests and written from whichever thread runs post; clearSession forgets it
	 * locally without contacting the server.
	 */
	private static String sessionId = null;
	private static Map<String, String> session = new HashMap<String, String>();

	/**
	 * 重新读取服务器上的会话(当前登录的客户)
	 */
	public static void restoreSession() {
		Map<String, String> m = request("session", new HashMap<String, String>());
		// A failed request resets the session to empty, so isLoggedIn then reports false.
		session = m == null ? new HashMap<String, String>() : m;
	}

	/**
	 * 丢弃本地保存的会话(退出登录)
	 */
	public static void clearSession() {
		sessionId = null;
		session = new HashMap<String, String>();
	}

	/**
	 * 最近一次读取的会话中是否有登录的客户
	 */
	public static boolean isLoggedIn() {
		return !CommonUtils.isBlank(session.get("CUSTOMER_ID"));
	}

	/**
	 * 调用服务器的服务方法，返回应答的键值
	 */
	public static Map<String, String> invokeService(String service, String method, Map<String, String> params) {
		return request("service/" + service + "/" + method, params);
	}

	public static Map<String, String> invokeServiceWithLog(String service, String method, Map<String, String> params) {
		Log.i(TAG, service + "." + method + " " + params);
		Map<String, String> m = invokeService(service, method, params);
		Log.i(TAG, service + "." + method + " -> " + m);
		return m;
	}

	/**
	 * 按业务号调用应用服务(方法名在参数method中)，应答含REQ_RESULT、REQ_EXCEPTION、RESULT_STRING
	 */
	public static Map<String, String> callBizServiceWithLog(String visitNo, Map<String, String> params) {
		Log.i(TAG, visitNo + " " + params);
		Map<String, String> m = request("biz/" + visitNo, params);
		Log.i(TAG, visitNo + " -> " + m);
		return m;
	}

	/**
	 * 取模板，返回应答的JSON文本
	 */
	public static String fetchTemplate(Map<String, String> params) {
		return post("template", params);
	}

	/**
	 * 下载图片，相对地址以服务器根为准
	 */
	public static Bitmap loadBitmap(final String url) {
		return offMainThread(new Callable<Bitmap>() {
			public Bitmap call() throws Exception {
				// An absolute URL is recognised by '://' after the first character; anything else
				// is appended to the root URL, so 'img/a.png' becomes root + 'img/a.png'.
				String full = url.indexOf("://") > 0 ? url : AppConfig2.getRootUrl() + url;
				HttpURLConnection conn = open(full);
				try {
					InputStream is = conn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					return bitmap;
				} finally {
					conn.disconnect();
				}
			}
		});
	}

	/**
	 * 网络测试：向服务器回送count个size字节的数据包，返回成功次数和平均耗时的说明
	 */
	public static String runNetworkTest(int count, int size) {
		StringBuilder sb = new StringBuilder();
		// The payload cycles through the alphabet; for example, size 28 gives a to z followed by
		// 'ab'.
		for (int i = 0; i < size; i++) {
			sb.append((char) ('a' + i % 26));
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("DATA", sb.toString());
		int ok = 0;
		long total = 0;
		for (int i = 0; i < count; i++) {
			long start = System.currentTimeMillis();
			Map<String, String> m = request("echo", params);
			// A round trip counts only if the echoed DATA matches exactly. Failed tries add no
			// time, so the average covers successful tries alone.
			if (m != null && sb.toString().equals(m.get("DATA"))) {
				ok++;
				total += System.currentTimeMillis() - start;
			}
		}
		String rst = "数据包" + size + "字节，测试" + count + "次，成功" + ok + "次";
		if (ok > 0) {
			// Example: 3 successes totalling 450 ms give an average of 150 ms. With no success the
			// average is left out, which avoids dividing by zero.
			rst += "，平均" + (total / ok) + "毫秒";
		}
		return rst;
	}

	private static Map<String, String> request(String path, Map<String, String> params) {
		String text = post(path, params);
		if (text == null) {
			return null;
		}
		return CommonUtils.jsonToMap(CommonUtils.parseJson(text));
	}

	private static String post(final String path, final Map<String, String> params) {
		return offMainThread(new Callable<String>() {
			public String call() throws Exception {
				StringBuilder body = new StringBuilder();
				for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext();) {
					Map.Entry<String, String> e = it.next();
					body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
					if (it.hasNext()) {
						body.append('&');
					}
				}
				HttpURLConnection conn = open(AppConfig2.getRootUrl() + path);
				try {
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream os = conn.getOutputStream();
					os.write(body.toString().getBytes("UTF-8"));
					os.close();
					// A non-200 reply is logged and yields null without reading the body or
					// updating the session id.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						Log.e(TAG, path + ": HTTP " + conn.getResponseCode());
						return null;
					}
					String cookie = conn.getHeaderField("Set-Cookie");
					if (cookie != null && cookie.startsWith("SID=")) {
						int end = cookie.indexOf(';');
						// Takes the text after 'SID=' up to the first ';', or to the end if there
						// is none; for example, 'SID=abc; Path=/' gives 'abc'.
						sessionId = cookie.substring(4, end > 0 ? end : cookie.length());
					}
					InputStream is = conn.getInputStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = is.read(buf)) != -1) {
						bos.write(buf, 0, n);
					}
					is.close();
					return bos.toString("UTF-8");
				} finally {
					conn.disconnect();
				}
			}
		});
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		if (sessionId != null) {
			conn.setRequestProperty("Cookie", "SID=" + sessionId);
		}
		return conn;
	}

	/**
	 * 执行网络交换，出错时返回null；Android不许在UI线程联网，此时在后台线程执行并等待
	 */
	private static <T> T offMainThread(final Callable<T> call) {
		// Off the main looper, the exchange runs inline on the calling thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			try {
				return call.call();
			} catch (Exception e) {
				Log.e(TAG, "" + e);
				return null;
			}
		}
		final Object[] box = new Object[1];
		Thread t = new Thread(new Runnable() {
			public void run() {
				// The worker re-enters offMainThread; its looper is not the main one, so it takes
				// the inline branch and leaves its result or null in box.
				box[0] = offMainThread(call);
			}
		});
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			// If the wait is interrupted, the interrupt flag is restored and box may still be
			// empty, which gives the caller null.
			Thread.currentThread().interrupt();
		}
		@SuppressWarnings("unchecked")
		T result = (T) box[0];
		return result;
	}
}
