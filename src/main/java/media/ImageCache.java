/*
 * Keeps one shared map from user id to ImageInfo, created on the first getInstance call. Entries
 * are keyed by each item's getUserJid value, so storing a second item with the same id replaces
 * the first.
 */
package media;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageCache {

	private static ImageCache instance = null;

	private Map<String, ImageInfo> cache;
	private static final long VERSION = 1;

	private ImageCache() {
		cache = new HashMap<String, ImageInfo>();
	}

	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	
	/**
	 * Returns false only for a null argument, and then nothing is stored.
	 */
	public boolean put(ImageInfo imageInfo) {
		if (imageInfo != null) {
			cache.put(imageInfo.getUserJid(), imageInfo);
			return true;
		}
		return false;
	}

	public ImageInfo get(String userId) {
		return cache.get(userId);
	}
	public boolean putAll(Collection<? extends ImageInfo> c) 
	{
		for(ImageInfo imageInfo : c)
		{
			cache.put(imageInfo.getUserJid(), imageInfo);
		}
		return true;
	}
	/**
	 * 将List里面所有的ImageInfo Put到Cache里面去<br>
	 * 保留key为空字符串的ImageInfo
	 */
	public void putAllKeepingDefault(List<ImageInfo> imageInfos) {
		if(imageInfos != null && imageInfos.size() > 0)
		{
			// The saved entry must be read first: put replaces by key, so a list item with the
			// same key would overwrite it. A null or empty list changes nothing.
			ImageInfo defaultImageInfo = cache.get("");
			for(ImageInfo imageInfo : imageInfos)
			{
				put(imageInfo);
			}
			//恢复key为空字符串的条目
			if (defaultImageInfo != null) 
				put(defaultImageInfo);
		}
	}
}
