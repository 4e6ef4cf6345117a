/*
 * Drives the start-up path under Robolectric against a local BizServer serving the
 * stubs/bizserver/data directory, printing one line per screen. WelcomeActivityTest supplies the
 * server start, the welcome launch and next(), used here as the intent the current screen went on
 * to. The welcome screen, any update dialog, the LeadActivity pager when the welcome screen routes
 * there, and the WebViewActivity home page are visited in that order, each built from the intent
 * the previous one started.
 */
package com.sylanix.phone.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import bizserver.BizServer;
import com.sylanix.phone.AppResources.IdRes;
import com.sylanix.phone.utils.AppConfig;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric as Android does (the launcher intent from the manifest), with the business server
 * stand-in on 127.0.0.1, and prints each screen it reaches and what it shows (README). Run it with
 * mvn -B test -Dtest=AppStartRun; its name keeps it out of a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {

	@Test
	public void run() throws Exception {
		// Started before the launch so the welcome screen can reach it.
		BizServer server = WelcomeActivityTest.startServer(new File("stubs/bizserver/data"));
		System.out.println("business server stand-in: 127.0.0.1:" + server.getPort());
		Activity screen = WelcomeActivityTest.launch().get();
		Intent next = WelcomeActivityTest.next();
		print(screen, texts(screen.getWindow().getDecorView()));
		// Null when the welcome screen showed no dialog; otherwise its texts and the
		// __HTML_VERSION_NO config value are printed.
		Dialog update = ShadowDialog.getLatestDialog();
		if (update != null) {
			System.out.println("  dialog " + update.getClass().getSimpleName() + ": " + texts(update.getWindow().getDecorView())
					+ ", package now " + AppConfig.getValue("__HTML_VERSION_NO"));
		}
		// Only when the welcome screen routes to LeadActivity; otherwise its intent goes straight
		// to the WebView shell below.
		if (next.getComponent().getClassName().equals(LeadActivity.class.getName())) {
			screen = Robolectric.buildActivity(LeadActivity.class, next).setup().get();
			ViewPager pager = (ViewPager) screen.findViewById(IdRes.viewpaper);
			// Jump to the last page without animation, then run pending main-looper tasks so the
			// pager has built its pages.
			pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
			shadowOf(Looper.getMainLooper()).idle();
			ImageView last = null;
			// Among the pages the pager holds, the image with a click listener is taken as the
			// last page's.
			for (int i = 0; i < pager.getChildCount(); i++) {
				ImageView image = (ImageView) pager.getChildAt(i).findViewById(IdRes.image_top);
				if (image.hasOnClickListeners()) {
					last = image;
				}
			}
			// The config value's escaped slashes are unescaped for printing, and the width is read
			// from the last image's bitmap.
			print(screen, pager.getAdapter().getCount() + " pages " + AppConfig.getValue("__WELCOME_IMGS").toString().replace("\\/", "/") + ", the last one "
					+ ((BitmapDrawable) last.getDrawable()).getBitmap().getWidth() + " px wide (the screen's width); a click on it");
			last.performClick();
			// The click starts the next screen, whose intent replaces the welcome screen's.
			next = WelcomeActivityTest.next();
		}
		WebViewActivity shell = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
		// The shell's webView field gives the URL it loaded last.
		String url = shadowOf(shell.webView).getLastLoadedUrl();
		String html = new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), "UTF-8");
		// (?s) lets .* span lines so only the text inside <title> is kept; a page without a title
		// is printed whole.
		print(shell, "home page " + url + " <title>" + html.replaceAll("(?s).*<title>(.*?)</title>.*", "$1") + "</title>");
		server.stop();
	}

	private static void print(Activity screen, Object shows) {
		System.out.println(screen.getClass().getSimpleName() + ": " + shows);
	}

	/** The texts of the TextViews in a view tree. */
	private static List<String> texts(View v) {
		// Collects texts depth-first in child order; a non-empty TextView is added itself, and an
		// empty one adds nothing.
		List<String> texts = new ArrayList<String>();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			texts.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return texts;
	}
}
