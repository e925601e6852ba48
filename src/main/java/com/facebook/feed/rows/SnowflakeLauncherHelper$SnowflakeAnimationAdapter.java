package com.facebook.feed.rows;

import android.graphics.Rect;

import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

/**
 * What the full-screen gallery (snowflake) needs from the feed view it opens from, per media id:
 * where that photo is drawn and the image request it was drawn with.
 */
public interface SnowflakeLauncherHelper$SnowflakeAnimationAdapter {
  /**
   * @return the photo's bounds in the window, or null when the view does not show that photo
   */
  @Nullable
  Rect getPhotoRect(String mediaId);

  /** Shows every photo of the view again. */
  void showAllPhotos();

  /** Leaves the photo's place in the view empty while the gallery draws it. */
  void hidePhoto(String mediaId);

  /**
   * @return the image request the view drew the photo with, or null when it does not show it
   */
  @Nullable
  FetchImageParams getFetchImageParams(String mediaId);
}
