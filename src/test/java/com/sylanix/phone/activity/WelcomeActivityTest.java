/*
 * Starts the app through its launcher intent against a BizServer on a local port and follows where
 * WelcomeActivity goes next: the web shell, the LeadActivity guide pages, a network-error dialog,
 * an update dialog or the init-failure toast. setUp gives each test a fresh server over a
 * temporary copy of server.properties, and tearDown stops it. The package-visible static helpers
 * startServer, launch, waitFor and next do the shared work. waitFor drives the main looper while
 * background threads answer, and next waits for the next started activity. cancelExitTimer removes
 * the exit that the failure path schedules.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import bizserver.BizServer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylanix.phone.AppResources.IdRes;
import com.sylanix.phone.MyApplication;
import com.sylanix.phone.utils.AppConfig;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CacheUtils;
import com.sylanix.phone.utils.SettingsStore;
import cn.jpush.android.api.JPushInterface;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app start with push set-up: the launcher intent, the splash, the guide pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	/**
	 * Gives each test its own data folder, which is deleted after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private BizServer server;
	private ActivityController<WelcomeActivity> welcome;

	/**
	 * Starts the server stand-in on a free port and points the app at it (saved serverIp/serverPort).
	 * dataDir null: a copy of its data without the package, so it publishes nothing newer.
	 */
	static BizServer startServer(File dataDir) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Port 0 lets BizServer bind any free port, which getPort then reports.
		BizServer server = new BizServer(0, dataDir);
		// The cache is initialised before serverIp and serverPort are written into it.
		CacheUtils.initCache(app);
		CacheUtils.putCache("serverIp", "127.0.0.1");
		CacheUtils.putCache("serverPort", "" + server.getPort());
		// BaseActivity reads the top of the host's task list
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, WelcomeActivity.class);
		// A single task whose top is WelcomeActivity, so the running-task check sees the app in
		// front.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		return server;
	}

	/** Starts the app as the launcher does: the MAIN/LAUNCHER intent from the manifest. */
	static ActivityController<WelcomeActivity> launch() {
		Application app = RuntimeEnvironment.getApplication();
		// The intent comes from the package manager instead of being built by hand, so it carries
		// whatever the manifest declares for launch.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
	}

	/** Runs the main looper (and its clock) until done, while background work answers. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls for up to 20 seconds of wall time. Each round advances the looper's clock by 50 ms
		// and sleeps 5 ms so other threads can run, and the final assert reports a timeout if done
		// is still false.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !done.call(); Thread.sleep(5)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue("timed out", done.call());
	}

	/** The next screen the app opens. */
	static Intent next() throws Exception {
		// getNextStartedActivity removes the intent it returns. The one-element array lets the
		// Callable keep the first intent it sees instead of losing it on a later poll.
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (next[0] == null) {
					next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				}
				return next[0] != null;
			}
		});
		return next[0];
	}

	@Before
	public void setUp() throws Exception {
		File data = tmp.newFolder();
		Files.copy(new File("stubs/bizserver/data/server.properties").toPath(), new File(data, "server.properties").toPath());
		// newerPackageIsDownloadedAndItsGuidePagesLeadToTheShell replaces this server with one
		// over the whole stubs/bizserver/data folder.
		server = startServer(data);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void firstStartUnpacksThePackageAndOpensTheHomePage_secondStartSkipsTheUnpacking() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// MyApplication started push and the image loader
		assertTrue(app instanceof MyApplication);
		assertTrue(ImageLoader.getInstance().isInited());
		// A non-empty registration ID shows that push was set up before any screen started.
		assertFalse(JPushInterface.getRegistrationID(app).isEmpty());

		welcome = launch();
		// The first start unpacks the package, then opens WebViewActivity and finishes the splash.
		Intent next = next();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.get().isFinishing());
		TextView version = (TextView) welcome.get().findViewById(IdRes.versionTxt);
		// The label joins two versions with a hyphen, and both are 1.0 here.
		assertEquals("版本号:1.0-1.0", version.getText().toString());
		assertTrue(new File(AppConfig2.getLocalPath("bridge.js")).exists());
		assertTrue(new File(AppConfig2.getLocalPath("__area.json")).exists());
		ActivityController<WebViewActivity> shell = Robolectric.buildActivity(WebViewActivity.class, next).setup();
		assertEquals(AppConfig2.getFileUrl("index.htm"), shadowOf(shell.get().webView).getLastLoadedUrl());
		// Pausing both screens makes them log their JPush pause lines; the resume lines were
		// logged during setup.
		welcome.pause();
		shell.pause();
		List<String> push = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
			push.add(item.msg);
		}
		for (String screen : new String[] { WelcomeActivity.class.getName(), WebViewActivity.class.getName() }) {
			assertTrue(push.contains("resume " + screen));
			assertTrue(push.contains("pause " + screen));
		}

		// bridge.js is deleted and not restored, so finding it still absent after the second start
		// shows that the unpacking was skipped.
		new File(AppConfig2.getLocalPath("bridge.js")).delete();
		welcome = launch();
		assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
		assertFalse(new File(AppConfig2.getLocalPath("bridge.js")).exists());
	}

	@Test
	public void noNetworkShowsTheDialogWhoseButtonExits_nextStartReachesTheShell() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is kept so it can be restored for the second start.
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, the splash shows the 网络错误 dialog. Its positive button finishes
		// the splash without opening another screen.
		shadowOf(cm).setActiveNetworkInfo(null);
		welcome = launch();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("网络错误", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(welcome.get().isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// the package unpacked by the first start stays for the next one
		shadowOf(cm).setActiveNetworkInfo(online);
		welcome = launch();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Either outcome ends the wait: the splash finishing, or a toast from the failure
				// path.
				return welcome.get().isFinishing() || ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals(0, cancelExitTimer()); // no 初始化失败
		assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void missingAppJsonToastsAndSchedulesTheExit() throws Exception {
		new SettingsStore(RuntimeEnvironment.getApplication()).setFirstLogin(false); // nothing unpacked
		welcome = launch();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		// The failure path schedules exactly one exit task.
		assertEquals(1, cancelExitTimer());
		assertEquals("初始化失败,请保持网络连接并重新运行", ShadowToast.getTextOfLatestToast());
		// The failure also clears the stored serverIp and opens no screen.
		assertEquals("", CacheUtils.getCache("serverIp"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/**
	 * Cancels the WelcomeTimerTask waiting in the app's java.util.Timer, whose System.exit must not run in the test
	 * JVM; gives how many it cancelled.
	 */
	private static int cancelExitTimer() throws Exception {
		int cancelled = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer runs its tasks on a JDK TimerThread, whose private queue field holds
			// a TaskQueue with its own private array of tasks. Both fields are read by reflection.
			if (t.getClass().getName().equals("java.util.TimerThread")) {
				Field f = t.getClass().getDeclaredField("queue");
				f.setAccessible(true);
				Object queue = f.get(t);
				f = queue.getClass().getDeclaredField("queue");
				f.setAccessible(true);
				// Locks the queue as Timer itself does, so the timer thread cannot change the
				// array during the scan.
				synchronized (queue) {
					for (Object task : (Object[]) f.get(queue)) {
						// cancel returns true only for a task that still had a run pending, so
						// each scheduled exit is counted once.
						if (task instanceof WelcomeTimerTask && ((TimerTask) task).cancel()) {
							cancelled++;
						}
					}
				}
			}
		}
		return cancelled;
	}

	@Test
	public void newerPackageIsDownloadedAndItsGuidePagesLeadToTheShell() throws Exception {
		server.stop();
		server = startServer(new File("stubs/bizserver/data")); // publishes 1.1 with guide images
		welcome = launch();
		Intent next = next();
		assertEquals(LeadActivity.class.getName(), next.getComponent().getClassName());
		// The downloaded version is saved as __HTML_VERSION_NO.
		assertEquals("1.1", AppConfig.getValue("__HTML_VERSION_NO"));

		LeadActivity lead = Robolectric.buildActivity(LeadActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) lead.findViewById(IdRes.viewpaper);
		assertEquals(3, pager.getAdapter().getCount());
		// Jumping to the last page without scrolling makes the pager drop page 0, leaving the
		// middle page and the last page.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		ImageView last = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			ImageView image = (ImageView) pager.getChildAt(i).findViewById(IdRes.image_top);
			// each page shows its image scaled to the screen width
			assertEquals(lead.getResources().getDisplayMetrics().widthPixels,
					((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
			// Only the last page's image has a click listener, and that click leads into the
			// shell.
			if (image.hasOnClickListeners()) {
				last = image;
			}
		}
		assertEquals(2, pager.getChildCount()); // the first page was destroyed
		last.performClick();
		assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(lead.isFinishing());

		// A second guide screen checks that back also goes on to the shell.
		lead = Robolectric.buildActivity(LeadActivity.class, next).setup().get();
		lead.onBackPressed();
		assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void appUpdateAsksAndTheStartGoesOn() throws Exception {
		// A newer APP_VERSION_NO makes the start ask about updating. Since the update is not
		// forced, 以后再说 lets the start continue to the shell.
		server.getData().setProperty("APP_VERSION_NO", "1.1");
		server.getData().remove("APP_MIN_VERSION_NO"); // its answer leaves out FORCE_UPDATE
		welcome = launch();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("升级apk", ((TextView) ask.findViewById(IdRes.dialog_generic_htv_message)).getText().toString());
		ask.findViewById(IdRes.dialog_generic_btn_button2).performClick(); // 以后再说
		assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
	}
}
