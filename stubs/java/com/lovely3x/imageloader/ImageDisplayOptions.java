/* Replacement of the com.lovely3x image loader (not served): display options, handed on to Universal Image Loader. */
package com.lovely3x.imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageDisplayOptions {

    final DisplayImageOptions options;

    ImageDisplayOptions(DisplayImageOptions options) {
        this.options = options;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    public static class Builder {
        private final DisplayImageOptions.Builder b = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true);

        public Builder() {
        }

        public Builder showImageOnLoading(int resId) {
            b.showImageOnLoading(resId);
            return this;
        }

        public Builder showImageOnFail(int resId) {
            b.showImageOnFail(resId);
            b.showImageForEmptyUri(resId);
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            b.cacheInMemory(cache);
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            b.cacheOnDisk(cache);
            return this;
        }

        public ImageDisplayOptions build() {
            return new ImageDisplayOptions(b.build());
        }
    }
}
