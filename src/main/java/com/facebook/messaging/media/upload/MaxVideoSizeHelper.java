package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The largest video a message may carry; a bigger one must be trimmed in the video editor first.
 */
@Singleton
public class MaxVideoSizeHelper {

  /** 25 MiB. */
  static final long MAX_VIDEO_SIZE_BYTES = 25L * 1024 * 1024;

  private static MaxVideoSizeHelper sInstance;

  @Inject
  public MaxVideoSizeHelper() {
  }

  public static MaxVideoSizeHelper getInstance(InjectorLike injector) {
    synchronized (MaxVideoSizeHelper.class) {
      if (sInstance == null) {
        sInstance = new MaxVideoSizeHelper();
      }
      return sInstance;
    }
  }

  /**
   * In bytes.
   */
  public long getMaxVideoSize() {
    return MAX_VIDEO_SIZE_BYTES;
  }
}
