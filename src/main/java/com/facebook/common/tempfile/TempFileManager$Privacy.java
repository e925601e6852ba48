package com.facebook.common.tempfile;

/**
 * Where a temporary file may be put: PREFER_SDCARD uses the external cache when there is one,
 * else the app's private cache.
 */
public enum TempFileManager$Privacy {
  PREFER_SDCARD
}
