/*
 * Defines the image cache preference keys once, when the class loads.
 */
package com.facebook.ui.images.cache;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Preference keys for the Image Cache
 */
public class ImageCachePrefKeys {
  public static final PrefKey imageCachePrefix;
  public static final PrefKey bitmapPurgeableKey;

  static {
    // The prefix must be assigned before the key below, because that key is built by extending it
    // with "bitmap_purgeable".
    imageCachePrefix = SharedPrefKeys.ROOT.extend("imagecache/");
    bitmapPurgeableKey = imageCachePrefix.extend("bitmap_purgeable");
  }
}
