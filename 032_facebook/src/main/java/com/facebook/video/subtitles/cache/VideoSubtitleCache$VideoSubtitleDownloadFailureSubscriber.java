/*
 * Handles a failed subtitle download by dropping its cache entry by URL and releasing one cache
 * reference. If the entry was already evicted, the removal does nothing, but the release still
 * balances the count, and the last release unsubscribes all four subscribers.
 */
package com.facebook.video.subtitles.cache;

import com.facebook.content.event.FbEvent;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventSubscriber;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadFailureEvent;

class VideoSubtitleCache$VideoSubtitleDownloadFailureSubscriber extends SubtitleDownloadEventSubscriber<SubtitleDownloadFailureEvent> {
  final VideoSubtitleCache cache;

  private VideoSubtitleCache$VideoSubtitleDownloadFailureSubscriber(VideoSubtitleCache cache) {
    this.cache = cache;
  }

  VideoSubtitleCache$VideoSubtitleDownloadFailureSubscriber(VideoSubtitleCache cache, byte marker) {
    this(cache);
  }

  public final Class<SubtitleDownloadFailureEvent> getEventClass() {
    return SubtitleDownloadFailureEvent.class;
  }

  public final void onEvent(SubtitleDownloadFailureEvent fbEvent) {
    VideoSubtitleCache.removeEntryFrom(cache, fbEvent.url);
    cache.release();
  }
}
