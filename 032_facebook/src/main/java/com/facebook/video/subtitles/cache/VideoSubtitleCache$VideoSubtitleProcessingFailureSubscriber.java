/*
 * Handles a failed subtitle parse by removing the entry for the event's URL, so a later
 * cacheSubtitles call for that URL passes its not-already-cached check. It then releases the
 * reference the cache has held since the download began.
 */
package com.facebook.video.subtitles.cache;

import com.facebook.content.event.FbEvent;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventSubscriber;

class VideoSubtitleCache$VideoSubtitleProcessingFailureSubscriber extends SubtitleDownloadEventSubscriber<SubtitleProcessingFailureEvent> {
  final VideoSubtitleCache cache;

  private VideoSubtitleCache$VideoSubtitleProcessingFailureSubscriber(VideoSubtitleCache cache) {
    this.cache = cache;
  }

  VideoSubtitleCache$VideoSubtitleProcessingFailureSubscriber(VideoSubtitleCache cache, byte marker) {
    this(cache);
  }

  public final Class<SubtitleProcessingFailureEvent> getEventClass() {
    return SubtitleProcessingFailureEvent.class;
  }

  public final void onEvent(SubtitleProcessingFailureEvent fbEvent) {
    VideoSubtitleCache.removeEntryFrom(cache, fbEvent.url);
    cache.release();
  }
}
