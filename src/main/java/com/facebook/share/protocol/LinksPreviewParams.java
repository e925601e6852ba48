/*
 * Carries the request for one link preview between components: a shareable id, or else a url, and
 * an optional privacy. It is Parcelable so it can be put in an operation bundle, and its CREATOR
 * reads the three strings in the order writeToParcel writes them.
 */
package com.facebook.share.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * What to preview: a shareable object by id, or else a link; with the privacy the post will
 * have.
 */
public class LinksPreviewParams implements Parcelable {
  /**
   * Reads shareableId, url and privacy in that order, the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<LinksPreviewParams> CREATOR =
      new Parcelable.Creator<LinksPreviewParams>() {
        @Override
        public LinksPreviewParams createFromParcel(Parcel source) {
          return new LinksPreviewParams(
              source.readString(), source.readString(), source.readString());
        }

        @Override
        public LinksPreviewParams[] newArray(int size) {
          return new LinksPreviewParams[size];
        }
      };

  @Nullable public final String shareableId;
  @Nullable public final String url;
  @Nullable public final String privacy;

  /**
   * Package-private, so code outside this package makes params through LinksPreviewParams$Builder.
   */
  LinksPreviewParams(@Nullable String shareableId, @Nullable String url, @Nullable String privacy) {
    this.shareableId = shareableId;
    this.url = url;
    this.privacy = privacy;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(shareableId);
    dest.writeString(url);
    dest.writeString(privacy);
  }
}
