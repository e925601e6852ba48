/*
 * Identifies a cached video by its Uri alone. The cache key string, equality and hash all derive
 * from the same uri, so keys built from equal uris match.
 */
package com.facebook.video.server;

import android.net.Uri;

import com.facebook.ui.media.cache.MediaCacheKey;
import com.google.common.base.Preconditions;

/**
 * The cache key of a video: its uri.
 */
public class VideoCacheKey extends MediaCacheKey {
  private final Uri uri;

  public VideoCacheKey(Uri uri) {
    // Rejects null at once, so the methods below use uri without checks.
    this.uri = Preconditions.checkNotNull(uri);
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public String getCacheKey() {
    return uri.toString();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof VideoCacheKey && uri.equals(((VideoCacheKey) other).uri);
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }

  @Override
  public String toString() {
    return "VideoCacheKey{" + uri + "}";
  }
}
