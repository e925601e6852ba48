package com.facebook.ui.media.cache;

import android.net.Uri;

/**
 * The key of a media file in a file cache: the media's uri, and the string that names its
 * cache entry.
 */
public abstract class MediaCacheKey {
  public abstract Uri getUri();

  /** The name of the entry that holds the media; equal keys give equal names. */
  public abstract String getCacheKey();
}
