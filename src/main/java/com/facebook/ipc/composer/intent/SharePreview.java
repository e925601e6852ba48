package com.facebook.ipc.composer.intent;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * What the composer shows for a shared link or object: a title, a line under it, a picture (by
 * url, or a bitmap already in memory) and the url a tap on it opens.
 */
public class SharePreview {
  @Nullable public final String title;
  @Nullable public final String subTitle;
  @Nullable public final String imageUrl;
  @Nullable public final String clickTarget;
  @Nullable public final Bitmap imageBitmap;

  public SharePreview(@Nullable String title, @Nullable String subTitle, @Nullable String imageUrl,
      @Nullable String clickTarget) {
    this(title, subTitle, imageUrl, clickTarget, null);
  }

  public SharePreview(@Nullable String title, @Nullable String subTitle, @Nullable String imageUrl,
      @Nullable String clickTarget, @Nullable Bitmap imageBitmap) {
    this.title = title;
    this.subTitle = subTitle;
    this.imageUrl = imageUrl;
    this.clickTarget = clickTarget;
    this.imageBitmap = imageBitmap;
  }

  /** A preview of text only, as shown while the real one loads. */
  public static SharePreview create(String title, String subTitle) {
    return new SharePreview(title, subTitle, null, null);
  }
}
