package com.facebook.bitmaps;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes thumbnails of local photos and videos: the image (a video's first frame) scaled and
 * cropped to the size asked for.
 */
public class ThumbnailMaker {

  public static ThumbnailMaker getInstance(InjectorLike injector) {
    return new ThumbnailMaker();
  }

  @Inject
  public ThumbnailMaker() {
  }

  /** A thumbnail of the item, cropped to width x height; null if it can't be read. */
  @Nullable
  public Bitmap createThumbnail(MediaItem mediaItem, int width, int height) {
    Bitmap source;
    if (mediaItem.getType() == MediaItem.MediaType.VIDEO) {
      source = ThumbnailUtils.createVideoThumbnail(
          mediaItem.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
    } else {
      try {
        source = BitmapUtils.decodeBitmap(mediaItem.getPath(), width, height);
      } catch (BitmapException e) {
        return null;
      }
    }
    if (source == null) {
      return null;
    }
    return ThumbnailUtils.extractThumbnail(
        source, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
  }

  /** A thumbnail of the item made as the param says, turned by its rotation. */
  @Nullable
  public Bitmap createThumbnail(MediaItem mediaItem, BitmapResizingParam param) {
    Bitmap thumbnail = createThumbnail(mediaItem, param.width, param.height);
    return thumbnail == null ? null : BitmapUtils.rotateBitmap(thumbnail, param.rotation, true);
  }
}
