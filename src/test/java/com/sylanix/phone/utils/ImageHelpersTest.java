/*
 * Checks ImageLoaderHelper and ImageDisplayHelper end to end with real PNG files in the cache
 * folder. It covers the placeholder shown at once, the image shown after loading, and the drawable
 * used for empty or missing sources. Images load on a background thread and are posted to the main
 * looper, so runLoaderTasks waits for posted work before running it. Drawables are told apart by
 * the resource id Robolectric recorded when each was created.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.sylanix.phone.AppResources;
import com.sylanix.phone.widget.ImageDisplayHelper;
import imageoptions.DisplayOptions;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageHelpersTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void imageLoaderHelperShowsFileDefaultHeaderAndFailure() throws Exception {
		// The file holds a 4 by 3 PNG, so the bitmap's size proves it came from this file.
		File file = png("helper.png");
		ImageView view = new ImageView(context);
		ImageLoaderHelper.display(file.getAbsolutePath(), view, context);
		runLoaderTasks();
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(4, shown.getWidth());
		assertEquals(3, shown.getHeight());

		// 空地址：默认头像，不发请求
		ImageView empty = new ImageView(context);
		ImageLoaderHelper.display("", empty, context);
		assertEquals(AppResources.DrawableRes.icon_default_header, resId(empty.getDrawable()));

		// 坏地址：加载失败后显示失败图
		DisplayOptions options = ImageLoaderHelper.createDisplayOptions(AppResources.DrawableRes.icon_default_header, context);
		options.setFailedDrawable(context.getResources().getDrawable(AppResources.DrawableRes.img_null));
		ImageView bad = new ImageView(context);
		// Until loading ends, the view holds the placeholder given to createDisplayOptions;
		// afterwards it holds the failed drawable set on those options.
		ImageLoaderHelper.display(file.getAbsolutePath() + ".missing", bad, options, context);
		assertEquals(AppResources.DrawableRes.icon_default_header, resId(bad.getDrawable()));
		runLoaderTasks();
		assertEquals(AppResources.DrawableRes.img_null, resId(bad.getDrawable()));
	}

	@Test
	public void imageDisplayHelperShowsPrefixedFileEmptyAndFailure() throws Exception {
		File file = png("display.png");
		// getInstance runs before uriPrefix is set. The static prefix goes back to an empty string
		// in finally, so later tests see it unchanged.
		ImageDisplayHelper.getInstance();
		ImageDisplayHelper.uriPrefix = "file://" + file.getParent() + "/";
		try {
			ImageView view = new ImageView(context);
			// The name is resolved against uriPrefix. default_ptr_flip shows while the image loads
			// and a CircleDrawable once it is posted.
			ImageDisplayHelper.display(view, file.getName());
			assertEquals(AppResources.DrawableRes.default_ptr_flip, resId(view.getDrawable()));
			runLoaderTasks();
			assertTrue(view.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable);

			ImageView empty = new ImageView(context);
			ImageDisplayHelper.display(empty, null);
			assertEquals(AppResources.DrawableRes.img_null, resId(empty.getDrawable()));

			ImageView bad = new ImageView(context);
			ImageDisplayHelper.display(bad, "missing.png");
			runLoaderTasks();
			assertEquals(AppResources.DrawableRes.img_null, resId(bad.getDrawable()));

			ImageView secure = new ImageView(context);
			// An absolute https URL is not prefixed. The test only checks the load was registered
			// for the view, then cancels it without waiting.
			ImageDisplayHelper.display(secure, "https://127.0.0.1:1/a.png");
			assertTrue(ImageLoader.getInstance().getLoadingUriForView(secure).startsWith("https://127.0.0.1:1/a.png"));
			ImageLoader.getInstance().cancelDisplayTask(secure);
		} finally {
			ImageDisplayHelper.uriPrefix = "";
		}
	}

	private File png(String name) throws Exception {
		// The nanoTime prefix keeps file names distinct within the shared cache folder.
		File file = new File(context.getCacheDir(), System.nanoTime() + name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** 图片在后台线程加载，结果投递到主线程：等到有任务（最多5秒）再执行 */
	private static void runLoaderTasks() throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		// Sleeps while the main looper has nothing queued, for at most five seconds. If nothing
		// arrives in time, idle runs nothing and the next assertion still sees the placeholder.
		while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
