package com.facebook.videocodec.extract;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes a still of a local video, for showing it before it is sent. The kind is one of the
 * platform's thumbnail kinds (1: mini, 3: micro); runs on a background thread.
 */
public class VideoThumbnailExtractor {

  public static VideoThumbnailExtractor getInstance(InjectorLike injector) {
    return new VideoThumbnailExtractor();
  }

  @Inject
  public VideoThumbnailExtractor() {
  }

  /** The still, or null when the video cannot be read. */
  @Nullable
  public Bitmap extractThumbnail(Uri videoUri, int kind) {
    String path = videoUri.getPath();
    if (path == null) {
      return null;
    }
    return ThumbnailUtils.createVideoThumbnail(path, kind);
  }
}
