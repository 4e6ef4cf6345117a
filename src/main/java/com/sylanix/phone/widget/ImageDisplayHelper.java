/*
 * Loads images into an ImageView through Universal Image Loader with one shared options set: a
 * loading placeholder, a fallback for empty or failed URIs, RGB_565 bitmaps, memory and disk
 * caching, EXIF orientation and a circular displayer. Only the private constructor builds those
 * options, so display passes null options until getInstance has run once.
 */
package com.sylanix.phone.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.sylanix.phone.AppResources;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public class ImageDisplayHelper {
	private static DisplayImageOptions options;
	public static String uriPrefix = "";

	private static ImageDisplayHelper instance;

	public static ImageDisplayHelper getInstance() {
		if (instance == null) {
			instance = new ImageDisplayHelper();
		}
		return instance;
	}

	private ImageDisplayHelper() {
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(AppResources.DrawableRes.default_ptr_flip)
		.showImageForEmptyUri(AppResources.DrawableRes.img_null)
		.showImageOnFail(AppResources.DrawableRes.img_null)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true)
		.displayer(new CircleBitmapDisplayer(100))
		.build();
	}


	public static void display(ImageView imageView,String path) {
		// With uriPrefix "/base/", "a.png" becomes "/base/a.png" and "file:/x.png" passes
		// unchanged. A null or empty path becomes "", which gets the empty-URI image.
		String newpath="";
		if(path != null && !path.isEmpty()){
			// paths without a known scheme are resolved against uriPrefix
			if(path.startsWith("http:") ||
				path.startsWith("https:") ||
				path.startsWith("drawable:") ||
				path.startsWith("file:") ||
				path.startsWith("content:") ||
				path.startsWith("assets:")
				){
				newpath = path;
			}else{
				newpath = uriPrefix + path;
			}
		}else{
			newpath="";
		}
		ImageLoader.getInstance().displayImage(newpath,imageView, options);
		
	}
}
