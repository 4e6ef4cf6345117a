package com.sylanix.phone;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import da.c_2;

import dc.f_2;

import dd.ImageLoader;
import dd.ImageLoaderConfiguration;

import de.QueueProcessingType;

import dm.StorageUtils;

import java.io.File;

public class MyApplication extends Application {

	private static MyApplication sInstance;
	@Override
	public void onCreate(){
		// Set before anything else so getInstance() and getContext() already return this object
		// while onCreate is still running.
		sInstance=this;
		// 极光推送设置
    	JPushInterface.a(true);
    	JPushInterface.a(this);
		// Runs once per process, so the image loader is configured before any activity asks it for
		// images.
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
		File cacheDir = StorageUtils.b(context,"imageloader/Cache");
		// 图片加载器配置
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.b(3); 
		config.a();
		config.b(new c_2());

		config.a(new cy.c_2(cacheDir));
		// 2 * 1024 * 1024 is 2,097,152 bytes, or 2 MB.
		config.a(new f_2(2 * 1024 * 1024));
		config.g(100);
		
	    config.c(2 * 1024 * 1024);
		// 50 * 1024 * 1024 is 52,428,800 bytes, or 50 MB.
		config.f(50 * 1024 * 1024);
		// LIFO runs the most recently queued load first, so images requested last are served
		// before older requests.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.b();
		ImageLoader.getInstance().init(config.build());
	}
	
	
}
