/*
 * Stand-in for xUtils 2's bitmap loader (not served by any registry). It hands the work on to
 * Universal Image Loader: the loading drawable shows at once, the URL (http://, file://,
 * drawable://, or a plain local path) is loaded in the background and cached in memory and on disk.
 */
package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import imageoptions.DisplayOptions;

import java.io.File;

public class ImageLoader {
    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    public ImageLoader(Context context) {
        // The application normally configures the loader first; otherwise it gets the defaults.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public void display(ImageView imageView, String url, DisplayOptions options) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true);
        if (options != null) {
            builder.showImageOnLoading(options.getLoadingDrawable())
                    .showImageOnFail(options.getFailedDrawable())
                    .bitmapConfig(options.getBitmapConfig());
        }
        loader.displayImage(toUri(url), imageView, builder.build());
    }

    /** The disk cache file for url; it exists only once the image has been fetched. */
    public File getCachedFile(String url) {
        return loader.getDiskCache().get(toUri(url));
    }

    private static String toUri(String url) {
        return url != null && url.startsWith("/") ? ImageDownloader.Scheme.FILE.wrap(url) : url;
    }
}
