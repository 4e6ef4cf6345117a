/*
 * Runs DownloadTaskManager, obtained from DownloadService, against ServerClientTest's server and
 * records every RequestCallback outcome in events. The server's files.bytesPerSecond property
 * slows a transfer so it can be cancelled midway. It is then set to 0 so the resumed task
 * completes. waitFor pumps the main looper because the callbacks are delivered there.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bizserver.BizServer;
import callback.RequestCallback;
import com.lidroid.xutils.exception.HttpException;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import media.MediaTask;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import transfer.ResponseInfo;
import transfer.TransferHandler;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {
	private BizServer server;
	private DownloadTaskManager manager;
	private final List<String> events = new ArrayList<String>();
	/**
	 * Success records the downloaded file's length so the test can match it against the file on
	 * disk.
	 */
	private final RequestCallback<File> callback = new RequestCallback<File>() {
		public void onCancelled() {
			events.add("cancelled");
		}

		public void onSuccess(ResponseInfo<File> info) {
			events.add("success " + info.result.length());
		}

		public void onFailure(HttpException e, String msg) {
			events.add("failure");
		}
	};

	@Before
	public void setUp() throws Exception {
		server = ServerClientTest.startServer();
		manager = DownloadService.getTaskManager(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Lets the UI thread run the download's callbacks until the callback has heard n outcomes. */
	private void waitFor(int n) throws InterruptedException {
		// 500 rounds of 20 ms bound the wait at about ten seconds.
		for (int i = 0; i < 500 && events.size() < n; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void addCancelResumeAndRemove() throws Exception {
		String url = AppConfig2.getRootUrl() + "files/rdpm.zip";
		File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/rdpm.zip");
		server.getData().setProperty("files.bytesPerSecond", "500");
		manager.addTask(url, url, target.getPath(), true, false, callback);
		// The new task is taken as the last one in the manager's list.
		MediaTask task = manager.getTask(manager.getTaskCount() - 1);
		// Polls for up to about two seconds until the throttled transfer has written something, so
		// the cancel lands on a partly written file.
		for (int i = 0; i < 100 && target.length() == 0; i++) {
			Thread.sleep(20);
		}
		manager.cancelTask(task);
		waitFor(1);
		assertEquals("[cancelled]", events.toString());
		long partial = target.length();
		assertTrue(partial > 0);

		// 0 removes the throttle for the resumed transfer.
		server.getData().setProperty("files.bytesPerSecond", "0");
		long firstId = task.getFileId();
		// Resuming gives the task a new file id and, as the byte comparison shows, completes the
		// file to exactly what the server serves.
		manager.resumeTask(task, callback);
		assertNotEquals(firstId, task.getFileId());
		waitFor(2);
		assertArrayEquals(new URL(url).openStream().readAllBytes(), Files.readAllBytes(target.toPath()));
		assertEquals("success " + target.length(), events.get(1));
		File dir = new File(target.getParent(), "unzipped");
		// Unzipping the result and finding __app.json shows the resumed file is a valid archive,
		// not only of the right length.
		FileUtil.unzipStream(new FileInputStream(target), dir.getPath());
		assertTrue(new File(dir, "__app.json").exists());

		// Cancelling a finished task still marks it CANCELLED; removeTask then shrinks the count
		// by one.
		manager.cancelTask(task);
		assertEquals(TransferHandler.State.CANCELLED, task.getDownloadState());
		int count = manager.getTaskCount();
		manager.removeTask(task);
		assertEquals(count - 1, manager.getTaskCount());
		FileUtil.deletePath(target.getParent());
		assertFalse(target.getParentFile().exists());
	}

	@Test
	public void aMissingFileFails() throws Exception {
		String url = AppConfig2.getRootUrl() + "files/none.zip";
		manager.addTask(url, url, new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.zip").getPath(), false, false, callback);
		waitFor(1);
		assertEquals("[failure]", events.toString());
	}
}
