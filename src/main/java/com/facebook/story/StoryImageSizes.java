package com.facebook.story;

import com.facebook.device.ScreenUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The sizes, in pixels, at which a feed story shows its images, taken from the screen width when
 * the object is made. Not a singleton: FeedImageLoader asks its provider again after a rotation.
 * The three sizes are those the feed query asks the server for (image_high_width,
 * image_medium_width and image_low_width), so the image picked for a size is one the query
 * fetched: a photo spans the screen, an album cell half of it, a thumbnail a third.
 */
public class StoryImageSizes {
  private final int photoImageSize;
  private final int albumImageSize;
  private final int thumbnailImageSize;

  @Inject
  public StoryImageSizes(ScreenUtil screenUtil) {
    int width = Math.max(1, screenUtil.getScreenWidth());
    this.photoImageSize = width;
    this.albumImageSize = Math.max(1, width / 2);
    this.thumbnailImageSize = Math.max(1, width / 3);
  }

  public static StoryImageSizes getInstance(InjectorLike injector) {
    return new StoryImageSizes(ScreenUtil.getInstance(injector));
  }

  public int getPhotoImageSize() {
    return photoImageSize;
  }

  public int getAlbumImageSize() {
    return albumImageSize;
  }

  public int getThumbnailImageSize() {
    return thumbnailImageSize;
  }
}
