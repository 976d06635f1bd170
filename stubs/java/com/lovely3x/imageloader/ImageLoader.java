/* Replacement of the com.lovely3x image loader (not served): shows images in ImageViews through Universal Image
 * Loader 1.9.5, which does the loading and caching. */
package com.lovely3x.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.lovely3x.common.CommonApplication;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoader {

    private static ImageLoader sInstance;

    public static synchronized ImageLoader getInstance() {
        if (sInstance == null) sInstance = new ImageLoader();
        return sInstance;
    }

    private ImageLoader() {
    }

    /** Sets up Universal Image Loader once (the application does it at start). */
    public static void ensureInit(Context context) {
        com.nostra13.universalimageloader.core.ImageLoader uil = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!uil.isInited() && context != null) {
            uil.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    private com.nostra13.universalimageloader.core.ImageLoader uil(ImageView view) {
        ensureInit(CommonApplication.getInstance() != null ? CommonApplication.getInstance() : view.getContext());
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void display(ImageView view, String url) {
        CommonApplication app = CommonApplication.getInstance();
        display(view, url, app != null ? app.getImageLoaderDisplayOptionsBuilder().build() : new ImageDisplayOptions.Builder().build());
    }

    public void display(ImageView view, String url, ImageDisplayOptions options) {
        if (view == null) return;
        uil(view).displayImage(url, view, options == null ? null : options.options);
    }

    /** GIFs are shown by their first frame. */
    public void displayGif(ImageView view, String url) {
        display(view, url);
    }
}
