/*
 * Holds one media entry of a share and passes it through a Parcel. Instances come from
 * ShareMediaBuilder through the package-private constructor, which takes each getter's value once.
 * writeToParcel writes the four strings and then the nested photo and video. The private Parcel
 * constructor reads them back in that same order.
 */
package com.facebook.messaging.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * One media entry of a share: its url, caption, media type ("link", ...), title, and the photo or
 * video it carries, if any. Built by ShareMediaBuilder.
 */
public class ShareMedia implements Parcelable {
  public static final Parcelable.Creator<ShareMedia> CREATOR =
      new Parcelable.Creator<ShareMedia>() {
        @Override
        public ShareMedia createFromParcel(Parcel p) {
          return new ShareMedia(p);
        }

        @Override
        public ShareMedia[] newArray(int size) {
          return new ShareMedia[size];
        }
      };

  public final String url;
  public final String caption;
  public final String mediaType;
  public final String title;
  @Nullable public final ShareMediaPhoto photo;
  @Nullable public final ShareMediaVideo video;

  ShareMedia(ShareMediaBuilder builder) {
    this.url = builder.getUrl();
    this.caption = builder.getCaption();
    this.mediaType = builder.getMediaType();
    this.title = builder.getTitle();
    this.photo = builder.getPhoto();
    this.video = builder.getVideo();
  }

  private ShareMedia(Parcel p) {
    this.url = p.readString();
    this.caption = p.readString();
    this.mediaType = p.readString();
    this.title = p.readString();
    // The nested type's own class loader lets readParcelable find its CREATOR. A null photo or
    // video, which writeParcelable writes as null, comes back as null.
    this.photo = p.readParcelable(ShareMediaPhoto.class.getClassLoader());
    this.video = p.readParcelable(ShareMediaVideo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(this.url);
    p.writeString(this.caption);
    p.writeString(this.mediaType);
    p.writeString(this.title);
    // The flags are passed on, so the nested photo and video are written under the same flags as
    // this entry.
    p.writeParcelable(this.photo, flags);
    p.writeParcelable(this.video, flags);
  }
}
