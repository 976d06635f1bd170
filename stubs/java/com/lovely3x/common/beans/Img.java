/* Replacement of the com.lovely3x common library (not served): an image to show in the image viewer
 * (the app uses type 2 for http(s) addresses and 3 for local ones). */
package com.lovely3x.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Img implements Parcelable {

    private final int type;
    private final String uri;
    private final String thumbnailUri;
    private final int failureResId;
    private final int loadingResId;
    private final String title;
    private final String description;

    public Img(int type, String uri, String thumbnailUri, int failureResId, int loadingResId, String title, String description) {
        this.type = type;
        this.uri = uri;
        this.thumbnailUri = thumbnailUri;
        this.failureResId = failureResId;
        this.loadingResId = loadingResId;
        this.title = title;
        this.description = description;
    }

    protected Img(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString());
    }

    public int getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public int getFailureResId() {
        return failureResId;
    }

    public int getLoadingResId() {
        return loadingResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(uri);
        dest.writeString(thumbnailUri);
        dest.writeInt(failureResId);
        dest.writeInt(loadingResId);
        dest.writeString(title);
        dest.writeString(description);
    }

    public static final Creator<Img> CREATOR = new Creator<Img>() {
        @Override
        public Img createFromParcel(Parcel in) {
            return new Img(in);
        }

        @Override
        public Img[] newArray(int size) {
            return new Img[size];
        }
    };
}
