/* Banner page holder (the app's, kept with the ConvenientBanner replacement): an image page whose data is the image
 * URL, loaded through the com.lovely3x image loader. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lovely3x.imageloader.ImageLoader;

public class NetWorkImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, String data) {
        imageView.setTag(data);
        ImageLoader.getInstance().display(imageView, data);
    }
}
