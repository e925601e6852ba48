package com.facebook.composer.ui.titlebar;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Sizes shared by the composer's attachment views: how large a thumbnail to decode for an
 * attachment, and the shape it is shown in.
 */
public class ComposerAttachmentViewUtility {
  /** Width over height of an attachment whose thumbnail is not there yet: a square. */
  static final float DEFAULT_ASPECT_RATIO = 1.0f;

  private final Resources resources;

  @Inject
  public ComposerAttachmentViewUtility(Resources resources) {
    this.resources = resources;
  }

  public static ComposerAttachmentViewUtility getInstance(InjectorLike injector) {
    return new ComposerAttachmentViewUtility(ResourcesMethodAutoProvider.getInstance(injector));
  }

  /** A thumbnail as wide as the screen, turned the way the media is. */
  public BitmapResizingParam getFullWidthThumbnailParam(MediaItem mediaItem) {
    return new BitmapResizingParam(
        mediaItem.getOrientation(), resources.getDisplayMetrics().widthPixels);
  }

  /** Width over height of the thumbnail, or a square's while there is none. */
  public float getAspectRatio(@Nullable Bitmap thumbnail) {
    if (thumbnail == null || thumbnail.getHeight() == 0) {
      return DEFAULT_ASPECT_RATIO;
    }
    return (float) thumbnail.getWidth() / thumbnail.getHeight();
  }
}
