package com.facebook.photos.mediafetcher;

import com.google.common.collect.ImmutableList;

/**
 * Told by a media fetcher of each batch of media it fetched, and when its state changes.
 */
public interface MediaFetcher$MediaFetcherListener<T> {
  void onMediaFetched(ImmutableList<T> media);

  void onStatusChanged(MediaFetcher$Status status);
}
