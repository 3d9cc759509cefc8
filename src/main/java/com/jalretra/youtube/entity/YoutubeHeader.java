package com.jalretra.youtube.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title of a catalog shelf and where its "more" link leads: browseId with optional params, and the
 * page type of the target. Travels in intents, so writeToParcel and the Parcel constructor keep the
 * same field order.
 */
public class YoutubeHeader implements Parcelable {
    public String title;
    public String browseId;
    public String params;
    public String pageType;

    public YoutubeHeader() {
    }

    /**
     * A field added later goes into both methods at the same position. A null written by
     * writeString reads back as null.
     */
    protected YoutubeHeader(Parcel in) {
        title = in.readString();
        browseId = in.readString();
        params = in.readString();
        pageType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(browseId);
        dest.writeString(params);
        dest.writeString(pageType);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Parcelable needs a public static field with exactly this name to rebuild the object.
     */
    public static final Creator<YoutubeHeader> CREATOR = new Creator<YoutubeHeader>() {
        @Override
        public YoutubeHeader createFromParcel(Parcel in) {
            return new YoutubeHeader(in);
        }

        @Override
        public YoutubeHeader[] newArray(int size) {
            return new YoutubeHeader[size];
        }
    };
}
