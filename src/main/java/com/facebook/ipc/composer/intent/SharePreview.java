package com.facebook.ipc.composer.intent;

import android.graphics.Bitmap;

import com.facebook.share.model.LinksPreview;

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

  /**
   * The preview the server sent for a link: its name as the title, its caption (or else its
   * description) under it, its picture and its link. What the server leaves out is taken from the
   * preview the share already had, if any.
   */
  public static SharePreview fromLinksPreview(
      LinksPreview linksPreview, @Nullable SharePreview fallback) {
    String subTitle = linksPreview.caption != null ? linksPreview.caption : linksPreview.description;
    if (fallback == null) {
      return new SharePreview(
          linksPreview.name, subTitle, linksPreview.picture, linksPreview.href);
    }
    return new SharePreview(
        linksPreview.name != null ? linksPreview.name : fallback.title,
        subTitle != null ? subTitle : fallback.subTitle,
        linksPreview.picture != null ? linksPreview.picture : fallback.imageUrl,
        linksPreview.href != null ? linksPreview.href : fallback.clickTarget,
        fallback.imageBitmap);
  }
}
