/*
 * Exercises ServerClient's calls to the business server: version checks, login sessions,
 * templates, SNS returns, device binding, the network test, and null answers once the server is
 * down. startServer and map are shared with the other test classes in this package. startServer
 * saves the server's address in CacheUtils and reinitialises AppConfig2, which is where
 * ServerClient's URLs come from. Login state is checked only after restoreSession, which each test
 * calls after a login or logout.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;

import android.content.Context;

import bizserver.BizServer;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerClientTest {
	private BizServer server;

	/** Starts the business server stand-in on a free port and points the app at it (saved serverIp/serverPort). */
	static BizServer startServer() throws Exception {
		// Port 0 lets the server choose a free port, read back with getPort; its data folder is a
		// path relative to the working folder.
		BizServer server = new BizServer(0, new File("stubs/bizserver/data"));
		Context app = RuntimeEnvironment.getApplication();
		CacheUtils.initCache(app);
		CacheUtils.putCache("serverIp", "127.0.0.1");
		CacheUtils.putCache("serverPort", "" + server.getPort());
		// init runs after the address is cached, the same order AppConfigTest uses when it changes
		// the cached server.
		AppConfig2.init(app);
		return server;
	}

	/**
	 * Takes keys and values in turn; an odd count throws ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	static Map<String, String> map(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	@Before
	public void setUp() throws Exception {
		server = startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void checkVersionComparesWithThePublishedVersions() {
		// The root URL is the cached address plus /rdp/.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/rdp/", AppConfig2.getRootUrl());
		Map<String, String> m = ServerClient.invokeService("MDMBizService", "checkVersion",
				map("WEB_ID", "rdp", "APP_VERSION_NO", "1.0", "HTML_VERSION_NO", "0.9"));
		// Against the published versions, app 1.0 needs no update and HTML 0.9 does. Raising the
		// published app version to 1.2 and its minimum to 1.1 makes 1.0 both outdated and forced,
		// while HTML 1.1 is current.
		assertEquals("0", m.get("APP_UPDATE"));
		assertEquals("1", m.get("HTML_UPDATE"));
		assertEquals(AppConfig2.getRootUrl() + "files/rdpm.zip", m.get("HTML_URL"));
		server.getData().setProperty("APP_VERSION_NO", "1.2");
		server.getData().setProperty("APP_MIN_VERSION_NO", "1.1");
		m = ServerClient.invokeService("MDMBizService", "checkVersion", map("APP_VERSION_NO", "1.0", "HTML_VERSION_NO", "1.1"));
		assertEquals("1", m.get("APP_UPDATE"));
		assertEquals("1", m.get("FORCE_UPDATE"));
		assertEquals("0", m.get("HTML_UPDATE"));
	}

	@Test
	public void loginSessionLogoutAndUnknownService() throws Exception {
		// A wrong password answers REQ_RESULT 0 with a non-blank REQ_EXCEPTION instead of
		// throwing. The right one returns the customer fields both in the map and as JSON in
		// RESULT_STRING.
		Map<String, String> m = ServerClient.callBizServiceWithLog("customerService",
				map("bisinessNo", "customerService", "method", "login", "USER_NAME", "13800000001", "PASSWORD", "bad"));
		assertEquals("0", m.get("REQ_RESULT"));
		assertFalse(CommonUtils.isBlank(m.get("REQ_EXCEPTION")));
		m = ServerClient.callBizServiceWithLog("customerService",
				map("method", "login", "USER_NAME", "13800000001", "PASSWORD", "123456"));
		assertEquals("1", m.get("REQ_RESULT"));
		assertEquals("C10001", m.get("CUSTOMER_ID"));
		assertEquals("C10001", new JSONObject(m.get("RESULT_STRING")).getString("CUSTOMER_ID"));
		ServerClient.restoreSession();
		assertTrue(ServerClient.isLoggedIn());
		assertEquals("1", ServerClient.callBizServiceWithLog("customerService", map("method", "logout")).get("REQ_RESULT"));
		ServerClient.restoreSession();
		assertFalse(ServerClient.isLoggedIn());
		// A service the server does not know also answers 0, with its name in the exception text.
		m = ServerClient.callBizServiceWithLog("orderService", map("method", "list"));
		assertEquals("0", m.get("REQ_RESULT"));
		assertTrue(m.get("REQ_EXCEPTION").contains("orderService"));
	}

	@Test
	public void templatesSnsDevicesAndNetworkTest() throws Exception {
		// Parameters besides TEMPLATE_ID fill the template, here NAME; an unknown template gives
		// null.
		JSONObject tpl = new JSONObject(ServerClient.fetchTemplate(map("TEMPLATE_ID", "welcome", "NAME", "王五")));
		assertEquals("<p>欢迎您，王五</p>", tpl.getString("CONTENT"));
		assertNull(ServerClient.fetchTemplate(map("TEMPLATE_ID", "none")));

		// A known uid logs its customer in and returns index.htm. An unknown code returns
		// login.htm with SNS_ID and SNS_UID appended and no customer.
		Map<String, String> m = ServerClient.invokeServiceWithLog("SNSBizService", "snsReturn", map("SNS_ID", "ECC901", "uid", "wb-uid-c10001"));
		assertEquals("C10001", m.get("CUSTOMER_ID"));
		assertEquals("index.htm", m.get("SNS_RETURN_URL"));
		ServerClient.restoreSession();
		assertTrue(ServerClient.isLoggedIn());
		m = ServerClient.invokeServiceWithLog("SNSBizService", "snsReturn", map("SNS_ID", "ECC903", "code", "unknown"));
		assertNull(m.get("CUSTOMER_ID"));
		assertEquals("login.htm?SNS_ID=ECC903&SNS_UID=unknown", m.get("SNS_RETURN_URL"));

		// Binding records the device under the customer logged in just before; unbinding by MAC
		// removes it again.
		ServerClient.invokeService("DeviceService", "binding", map("DEVICE_MAC", "mac1", "PUSH_REG_ID", "r1"));
		assertEquals("C10001", server.getDevices().get("mac1").get("CUSTOMER_ID"));
		ServerClient.invokeService("DeviceService", "unbinding", map("DEVICE_MAC", "mac1"));
		assertTrue(server.getDevices().isEmpty());

		// The result is text, and all three attempts are expected to succeed.
		assertTrue(ServerClient.runNetworkTest(3, 25600).contains("成功3次"));
	}

	@Test
	public void answersNullWhenTheServerIsDown() {
		// Logs in first. After the server stops, every call answers null instead of throwing, the
		// network test counts zero successes, and restoreSession ends logged out.
		ServerClient.callBizServiceWithLog("customerService", map("method", "login", "USER_NAME", "13800000001", "PASSWORD", "123456"));
		ServerClient.restoreSession();
		server.stop();
		assertNull(ServerClient.invokeService("MDMBizService", "checkVersion", map()));
		assertNull(ServerClient.callBizServiceWithLog("customerService", map("method", "info")));
		assertNull(ServerClient.fetchTemplate(map("TEMPLATE_ID", "welcome")));
		assertNull(ServerClient.loadBitmap("files/none.png"));
		assertTrue(ServerClient.runNetworkTest(2, 256).contains("成功0次"));
		ServerClient.restoreSession();
		assertFalse(ServerClient.isLoggedIn());
	}
}
