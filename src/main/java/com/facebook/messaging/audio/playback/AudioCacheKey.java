/*
 * Turns a clip's uri into a cache key; equality, hash and the entry's string name all come from
 * that uri.
 */
package com.facebook.messaging.audio.playback;

import android.net.Uri;

import com.facebook.ui.media.cache.MediaCacheKey;
import com.google.common.base.Objects;

/**
 * The key of an audio clip in the audio cache: the clip's uri.
 */
public class AudioCacheKey extends MediaCacheKey {
  private final Uri uri;

  public AudioCacheKey(Uri uri) {
    this.uri = uri;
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
    // Two keys made from equal uris are equal, so they find the same cached clip.
    return other instanceof AudioCacheKey && Objects.equal(uri, ((AudioCacheKey) other).uri);
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }
}
