package com.facebook.photos.base.photos;

import com.facebook.ui.images.fetch.FetchImageParams;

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

  public Photo() {
  }

  public Photo(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  /** The params to fetch this photo's image at the given size, or null when it has none. */
  public abstract FetchImageParams getImageParams(PhotoSize size);
}
