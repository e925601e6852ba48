package com.facebook.photos.simplepicker;

import android.graphics.Bitmap;

import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

/**
 * A thumbnail decoded for the picker's grid, or the news that it could not be decoded.
 */
public class SimplePickerFragment$DecodedImage {
  public final MediaItem mediaItem;
  @Nullable public final Bitmap bitmap;
  public final boolean decodingFailed;
  /** The side, in pixels, that the thumbnail was asked for. */
  public final int targetSize;
  /** The request id (the grid position) that the thumbnail was asked for with. */
  public final int requestParams;

  public SimplePickerFragment$DecodedImage(
      MediaItem mediaItem,
      @Nullable Bitmap bitmap,
      boolean decodingFailed,
      int targetSize,
      int requestParams) {
    this.mediaItem = mediaItem;
    this.bitmap = bitmap;
    this.decodingFailed = decodingFailed;
    this.targetSize = targetSize;
    this.requestParams = requestParams;
  }
}
