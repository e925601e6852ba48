package com.facebook.photos.base.photos;

import android.net.Uri;

import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A photo stored as a file on the device, taggable before it is uploaded: the tags put on it in
 * the tagger, the face boxes found in it, and whether the tagger flagged or auto-tagged it.
 */
public class LocalPhoto extends TaggablePhoto {
  /** Thumbnails are bounded to this many pixels on each side. */
  private static final int THUMBNAIL_SIZE = 240;

  @Nullable private final String path;
  private final int orientation;
  private boolean flagged;
  private boolean autoTagEligible;

  public LocalPhoto(long id, @Nullable String path, int orientation) {
    super(id, Lists.<Tag>newArrayList(), null);
    this.path = path;
    this.orientation = orientation;
  }

  /** The params to fetch the photo at {@code path} at the given size, turned upright. */
  public static FetchImageParams create(String path, int orientation, Photo.PhotoSize size) {
    ImageCacheKey.OptionsBuilder options = ImageCacheKey.Options.newBuilder();
    switch (size) {
      case THUMBNAIL:
        options.setSize(THUMBNAIL_SIZE, THUMBNAIL_SIZE);
        break;
      case SCREENNAIL:
        options.setAutoSize(true);
        break;
      default:
        throw new IllegalArgumentException("unknown size: " + size);
    }
    options.setApplyOrientation(orientation != 0);
    return FetchImageParams.newBuilder(Uri.fromFile(new File(path)))
        .setOptions(options.build())
        .build();
  }

  @Override
  @Nullable
  public FetchImageParams getImageParams(Photo.PhotoSize size) {
    return path == null ? null : create(path, orientation, size);
  }

  @Nullable
  public String getPath() {
    return path;
  }

  /** Degrees clockwise the stored image is to be turned to be shown upright. */
  public int getOrientation() {
    return orientation;
  }

  /** Whether the photo has both tags and face boxes to show in the tagger. */
  public boolean hasTaggingData() {
    return getTags() != null && hasFaceBoxes();
  }

  /** Faces can be looked for only in a photo whose file is known. */
  public boolean isFaceRecEnabled() {
    return path != null;
  }

  /** Face recognition has run once it has set the photo's face boxes (maybe none). */
  public boolean isFaceRecComplete() {
    return hasFaceBoxes();
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  public boolean isAutoTagEligible() {
    return autoTagEligible;
  }

  public void setAutoTagEligible(boolean autoTagEligible) {
    this.autoTagEligible = autoTagEligible;
  }
}
