/*
 * Sets up the process-wide services when the app starts: it stores itself in a static field so any
 * code can reach an application Context, starts JPush in debug mode, and configures the global
 * Universal Image Loader singleton. onCreate must have run before getInstance or getContext return
 * a non-null value, and initImageLoader must run before any ImageLoader call.
 */
package com.sylanix.phone;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class MyApplication extends Application {

	private static MyApplication sInstance;
	@Override
	public void onCreate(){
		sInstance=this;
		// 极光推送设置
    	JPushInterface.setDebugMode(true);
    	JPushInterface.init(this);
		initImageLoader(sInstance);
		super.onCreate();
	}
	
	public static MyApplication getInstance(){
		return sInstance;
	}
	 public static  Context getContext(){
		return getInstance();
	}
	

	public static void initImageLoader(Context context) {
		// Cached images go to the app's own "imageloader/Cache" directory, with each file named by
		// the MD5 hash of its image URI.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,"imageloader/Cache");
		// 图片加载器配置
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(3); 
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());

		config.diskCache(new UnlimitedDiskCache(cacheDir));
		// The memory cache is an LRU cache capped at 2 MB (2 * 1024 * 1024 = 2,097,152 bytes).
		config.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
		config.diskCacheFileCount(100);
		
	    config.memoryCacheSize(2 * 1024 * 1024);
		config.diskCacheSize(50 * 1024 * 1024);
		// LIFO loads the most recently requested images first, so the images the user just
		// scrolled to come before older requests.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		ImageLoader.getInstance().init(config.build());
	}
	
	
}
