/*
 * Stand-in for xUtils 2's bitmap display options (not served by any registry): the three settings
 * the app fills, turned into Universal Image Loader options by imageloader.ImageLoader.
 */
package imageoptions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DisplayOptions {
    private Drawable loadingDrawable;
    private Drawable failedDrawable;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public void setFailedDrawable(Drawable failedDrawable) {
        this.failedDrawable = failedDrawable;
    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public Drawable getFailedDrawable() {
        return failedDrawable;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }
}
