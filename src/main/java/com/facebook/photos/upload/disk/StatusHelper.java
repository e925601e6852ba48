package com.facebook.photos.upload.disk;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

/**
 * The disk status of uploads: the free space where their temp files go, for the upload log and
 * the check before a large file is copied.
 */
public class StatusHelper {
  private final Context context;

  @Inject
  public StatusHelper(Context context) {
    this.context = context;
  }

  /** Bytes free to the app in its cache directory. */
  public long getAvailableCacheBytes() {
    File cacheDir = context.getCacheDir();
    return cacheDir == null ? 0 : cacheDir.getUsableSpace();
  }

  /** Whether a file of the size fits, with the reserve left free after it. */
  public boolean hasSpaceFor(long size, long reserve) {
    return getAvailableCacheBytes() >= size + reserve;
  }
}
