/*
 * Request parameter that carries a single page id string and can be parceled as that one string.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

public class PageIdParam implements Parcelable {

    private final String pageId;

    public PageIdParam(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The page id is the only value written, so the Parcel constructor reads exactly one
        // string back.
        out.writeString(pageId);
    }

    /**
     * Creates instances through the Parcel constructor below.
     */
    public static final Parcelable.Creator<PageIdParam> CREATOR = new PageIdParam$1();

    public PageIdParam(Parcel in) {
        this.pageId = in.readString();
    }
}
