package com.facebook.photos.base.photos;

import android.graphics.PointF;
import com.facebook.ui.images.fetch.FetchImageParams;
import javax.annotation.Nullable;

/**
 * A photo the galleries and taggers show: its id, and the image to fetch for each size.
 */
public abstract class Photo {

  /** The sizes a photo is fetched at: a small grid image, or one that fills the screen. */
  public enum PhotoSize {
    THUMBNAIL,
    SCREENNAIL
  }

  private long id;
  @Nullable protected PointF focusPoint;

  public Photo() {
  }

  public Photo(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  /** The point (fractions of width and height) that stays in view when the image is cropped. */
  @Nullable
  public PointF getFocusPoint() {
    return focusPoint;
  }

  public void setFocusPoint(@Nullable PointF focusPoint) {
    this.focusPoint = focusPoint;
  }

  public boolean hasFocusPoint() {
    return focusPoint != null;
  }

  /** The params to fetch this photo's image at the given size, or null when it has none. */
  public abstract FetchImageParams getImageParams(PhotoSize size);
}
