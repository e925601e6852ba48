/*
 * Carries a single page id across process boundaries as a Parcelable. The id is written and read
 * back as one string, so a null id comes back as null.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

public class PageIdParam implements Parcelable {
  private final String pageId;

  public PageIdParam(String pageId) {
    this.pageId = pageId;
  }

  public PageIdParam(Parcel source) {
    this.pageId = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(pageId);
  }

  public final String getPageId() {
    return pageId;
  }

  public static final Parcelable.Creator<PageIdParam> CREATOR = new Parcelable.Creator<PageIdParam>() {
    public PageIdParam createFromParcel(Parcel source) {
      return new PageIdParam(source);
    }

    public PageIdParam[] newArray(int size) {
      return new PageIdParam[size];
    }
  };
}
