/*
 * Wraps one shared image loader and builds display options whose loading and failure placeholder
 * is the default header icon. The display methods send a non-empty URL to the loader and otherwise
 * set that icon directly. getCachedOptions reuses options per view width through a static map, so
 * views of equal width share one options object. The display paths reduce the given context to the
 * application context before use.
 */
package com.sylanix.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.sylanix.phone.AppResources;
import imageloader.ImageLoader;
import imageoptions.DisplayOptions;

/**
 * 图片加载工具类
 *
 */
public class ImageLoaderHelper {

	/**
	 * 图片加载器 imageLoader
	 */
	private static ImageLoader imageLoader;

	/**
	 * 缓存设置
	 */
	private static Map<Integer, DisplayOptions> optionsCache = new HashMap<Integer, DisplayOptions>();

	/**
	 * 不可实例化
	 */
	private ImageLoaderHelper() {
	}

	/**
	 * 通过 context 初始化image loader
	 * 
	 */
	public static ImageLoader getImageLoader(Context context) {
		// Created once, with the application context, so that no Activity is kept for the
		// loader's lifetime.
		if (imageLoader == null) {
			imageLoader = new ImageLoader(context.getApplicationContext());
		}

		return imageLoader;
	}

	/**
	 * 创建显示选择
	 * 
	 * @param imageRid 默认图片
	 */
	public static DisplayOptions createDisplayOptions(int imageRid, Context context) {
		// The same drawable serves as both the loading and the failure placeholder.
		Drawable emptyImg = context.getResources().getDrawable(imageRid);

		DisplayOptions options = new DisplayOptions();
		options.setLoadingDrawable(emptyImg);
		options.setFailedDrawable(emptyImg);
		// RGB_565 stores two bytes per pixel and drops alpha.
		options.setBitmapConfig(Bitmap.Config.RGB_565);
		return options;
	}

	/**
	 * 显示图片
	 * 
	 * @param url 图片URL
	 */
	public static void display(String url, boolean noResize, ImageView imageView, Context context) {
		context = context.getApplicationContext();
		// Options are looked up by the view's current width.
		DisplayOptions options = getCachedOptions(imageView, context);
		// A null or empty URL shows the default header icon without using the loader.
		if (!TextUtils.isEmpty(url)) {
			ImageLoaderHelper.getImageLoader(context).display(imageView, url, options);
		} else {
			imageView.setImageResource(AppResources.DrawableRes.icon_default_header);
		}
	}

	public static void display(String url, ImageView imageView, Context context) {
		display(url, false, imageView, context);
	}

	/**
	 * 显示图片
	 * 
	 * @param url 图片url
	 * @param options 显示设置
	 */
	public static void display(String url, ImageView imageView, DisplayOptions options, Context context) {
		// Caller-supplied options are used as given, bypassing the width cache.
		context = context.getApplicationContext();
		if (!TextUtils.isEmpty(url)) {
			ImageLoaderHelper.getImageLoader(context).display(imageView, url, options);
		} else {
			imageView.setImageResource(AppResources.DrawableRes.icon_default_header);
		}
	}

	/**
	 * 显示大小缩放后的图片
	 * 
	 * @param url 图片url
	 */
	public static void displaySized(String url, ImageView imageView, Context context) {
		context = context.getApplicationContext();
		DisplayOptions options = getCachedOptions(imageView, context);
		// Passes the width-cached options to the explicit-options overload.
		display(url, imageView, options, context);
	}

	/**
	 * 获取图片缓存显示设置
	 * 
	 * @param imageView 图片view
	 */
	private static DisplayOptions getCachedOptions(ImageView imageView, Context context) {
		// Stays null when the view or the context is null.
		DisplayOptions options = null;

		if (imageView != null && context != null) {
			context = context.getApplicationContext();
			// The width is 0 for a view not yet laid out, so all such views share key 0.
			int key = imageView.getWidth();
			if (!optionsCache.containsKey(key)) {
				DisplayOptions tempOptions = createDisplayOptions(AppResources.DrawableRes.icon_default_header, context);

				optionsCache.put(key, tempOptions);
			}

			options = optionsCache.get(key);
		}

		return options;
	}

	/**
	 * 是否是小宽度的图片
	 * 
	 * @return true 是，false 否
	 */
	private static boolean isNarrowView(ImageView imageView, Context context) {
		// Narrow means at most the pixel size of the dp_22 dimension on this device.
		int maxWidth = context.getResources().getDimensionPixelSize(AppResources.DimenRes.dp_22);
		return imageView.getWidth() <= maxWidth;
	}

	/**
	 * 获取缓存图片地址
	 * 
	 * @param url 图片URL
	 */
	public static String getCachedPath(String url, Context context) {
		File cacheFile = getImageLoader(context).getCachedFile(url);
		// Falls back to the original URL when the loader has no cached file, so callers get either
		// a local path or the URL.
		return cacheFile.exists() ? cacheFile.getAbsolutePath() : url;
	}
}
