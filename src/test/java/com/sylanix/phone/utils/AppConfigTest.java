/*
 * Checks how AppConfig and AppConfig2 turn a cached __app.json into home, login and page URLs and
 * into SNS login and pay server lookups, and how AreaData reads the area file. setUp must run
 * CacheUtils.initCache before AppConfig2.init. It must also write the JSON under AppConfig2's
 * local path before AppConfig.loadConfig, which is asserted to succeed. Navigation checks that
 * depend on login state borrow ServerClientTest's server and log out or in through ServerClient.
 * They call restoreSession after each such call so that the new session is seen.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;

import android.content.Context;

import bizserver.BizServer;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
	/**
	 * The two navigate entries differ in IS_LOGIN. order.htm, marked D00002, is sent to the login
	 * page while logged out; news.htm, marked D00001, never is. The SNS and pay arrays feed the
	 * partner id lookup in snsLoginAndPayConfig.
	 */
	private static final String APP_JSON = "{\"__ROOTNAV\":{\"localURL\":\"index.htm\",\"linkURL\":\"http://h/rdp/cms/index.htm\"},"
			+ "\"__LOGINNAV\":{\"localURL\":\"login.htm\",\"linkURL\":\"http://h/rdp/cms/login.htm\"},"
			+ "\"__NAVIGATES\":{\"order.htm\":{\"localURL\":\"shop/order.htm\",\"IS_LOGIN\":\"D00002\"},"
			+ "\"news.htm\":{\"localURL\":\"news.htm\",\"IS_LOGIN\":\"D00001\"}},"
			+ "\"__ARD_SNS_LOGINS\":[{\"SNS_ID\":\"S1\",\"SNS_TYPE\":\"ECC901\",\"SNS_APPID\":\"wb\"},"
			+ "{\"SNS_ID\":\"S2\",\"SNS_TYPE\":\"ECC903\",\"SNS_APPID\":\"wx\"}],"
			+ "\"__ARD_PAY_SERVERS\":[{\"payServerId\":\"P1\",\"PAY_PLATFORM\":\"EPA101\",\"CLIENT_TYPE\":\"ECI1ARD\",\"PARTNER_ID\":\"a\"},"
			+ "{\"payServerId\":\"P2\",\"PAY_PLATFORM\":\"EPA103\",\"CLIENT_TYPE\":\"ECI1ARD\",\"PARTNER_ID\":\"pay\"}]}";
	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		CacheUtils.initCache(app);
		AppConfig2.init(app);
		write("__app.json", APP_JSON);
		assertTrue(AppConfig.loadConfig());
	}

	/**
	 * Writes under AppConfig2's local path, where loadConfig and AreaData read from, and creates
	 * the parent folders first.
	 */
	private static void write(String name, String text) throws Exception {
		File f = new File(AppConfig2.getLocalPath(name));
		f.getParentFile().mkdirs();
		FileOutputStream fos = new FileOutputStream(f);
		fos.write(text.getBytes("UTF-8"));
		fos.close();
	}

	@Test
	public void localHomeLoginAndNavigateUrls() throws Exception {
		// In local mode every URL is the cache folder as a file URL plus the entry's localURL.
		String local = "file://" + app.getCacheDir().getAbsolutePath() + "/";
		assertEquals(local + "index.htm", AppConfig2.getHomeUrl());
		assertEquals(local + "login.htm", AppConfig2.getLoginUrl());
		assertEquals(local + "news.htm?id=2", AppConfig2.resolveNavigateUrl("file:///x/news.htm?id=2"));
		// A pending URL is returned by the next getHomeUrl call only; the call after that gives
		// index.htm again.
		AppConfig2.setPendingUrl("news.htm?id=3");
		assertEquals(local + "news.htm?id=3", AppConfig2.getHomeUrl());
		assertEquals(local + "index.htm", AppConfig2.getHomeUrl());

		BizServer server = ServerClientTest.startServer();
		try {
			// After a logout and restoreSession, order.htm resolves to the login page. After
			// logging in and restoring, it resolves to its own localURL, shop/order.htm, with the
			// query kept.
			ServerClient.callBizServiceWithLog("customerService", ServerClientTest.map("method", "logout"));
			ServerClient.restoreSession();
			assertEquals(local + "login.htm", AppConfig2.resolveNavigateUrl("order.htm?id=1"));
			ServerClient.callBizServiceWithLog("customerService",
					ServerClientTest.map("method", "login", "USER_NAME", "13800000002", "PASSWORD", "654321"));
			ServerClient.restoreSession();
			assertEquals(local + "shop/order.htm?id=1", AppConfig2.resolveNavigateUrl("order.htm?id=1"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void onlineUrlsComeFromTheSavedServer() {
		// Online mode builds home and login from the saved serverIp and serverPort, the linkURL's
		// path and a CLIENT_TYPE query. init must run again after the cache changes.
		CacheUtils.putCache("RUN_TYPE", "online");
		CacheUtils.putCache("serverIp", "10.1.2.3");
		CacheUtils.putCache("serverPort", "9000");
		AppConfig2.init(app);
		assertEquals("http://10.1.2.3:9000/rdp/cms/index.htm?CLIENT_TYPE=ECI1WEB", AppConfig2.getHomeUrl());
		assertEquals("http://10.1.2.3:9000/rdp/cms/login.htm?CLIENT_TYPE=ECI1WEB", AppConfig2.getLoginUrl());
		// An http URL is returned unchanged in online mode.
		assertEquals("http://h/rdp/cms/order.htm", AppConfig2.resolveNavigateUrl("http://h/rdp/cms/order.htm"));
	}

	@Test
	public void snsLoginAndPayConfig() throws Exception {
		assertEquals("wb", AppConfig.getSnsLogin("S1").get("SNS_APPID"));
		assertTrue(AppConfig.getSnsLogin("none").isEmpty());
		// Partner id as traced here: with an ECC903 SNS entry, its SNS_APPID wx is used. With none
		// but an EPA103 pay server, that server's PARTNER_ID pay is used. With neither, an empty
		// string is returned.
		assertEquals("wx", AppConfig.getPayPartnerId());
		Map<String, String> pay = AppConfig.getPayServer("P2");
		assertEquals("EPA103", pay.get("PAY_PLATFORM"));
		assertTrue(AppConfig.getPayServer("none").isEmpty());
		write("__app.json", APP_JSON.replace("ECC903", "ECC902"));
		AppConfig.loadConfig();
		assertEquals("pay", AppConfig.getPayPartnerId());
		write("__app.json", APP_JSON.replace("ECC903", "ECC902").replace("EPA103", "EPA102"));
		AppConfig.loadConfig();
		assertEquals("", AppConfig.getPayPartnerId());
	}

	@Test
	public void areaDataLoadsTheLocalAreaFile() throws Exception {
		// Code 110000 appears twice: getAreas keeps all three entries, while getAreaField is
		// expected to give the later name.
		write("__area.json", "[{\"110000\":\"北京\"},{\"120000\":\"天津\"},{\"110000\":\"北京市\"}]");
		// AreaData keeps the first file it reads for the life of the process
		Field loaded = AreaData.class.getDeclaredField("areas");
		loaded.setAccessible(true);
		loaded.set(null, null);
		JSONArray areas = AreaData.getAreas();
		assertEquals(3, areas.length());
		assertEquals("北京市", AreaData.getAreaField("110000"));
		assertEquals("天津", AreaData.getAreaField("120000"));
		assertNull(AreaData.getAreaField("999999"));
	}
}
