/*
 * Checks that the WeChat refresh broadcast registers the app under the WeChat id taken from the
 * unpacked __app.json. The bundled file is first copied to the path AppConfig2 reads, and
 * registerApp(null) runs on the default API. After the broadcast, the registered id must be the
 * one in that file.
 */
package com.sylanix.phone.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.sylanix.phone.utils.AppConfig2;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wxapi.ApiFactory;
import wxapi.WxApi;

@RunWith(RobolectricTestRunner.class)
public class WeChatAppRegisterTest {

	@Test
	public void weChatRefreshBroadcastRegistersTheApp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppConfig2.init(app);
		File appJson = new File(AppConfig2.getLocalPath("__app.json")); // the bundled package, unpacked
		appJson.getParentFile().mkdirs();
		Files.copy(new File("src/main/html/rdpm/__app.json").toPath(), appJson.toPath(), StandardCopyOption.REPLACE_EXISTING);
		ApiFactory.createDefaultApi(app, null).registerApp(null);
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		// The broadcast reaches its receiver when the main looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("wx00000000000000aa", WxApi.getRegisteredAppId()); // its WeChat app id
	}
}
