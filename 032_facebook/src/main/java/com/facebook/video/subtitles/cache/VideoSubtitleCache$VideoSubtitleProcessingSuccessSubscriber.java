/*
 * On successful subtitle processing, releases the reference the cache took when the download
 * started. The parsed entry stays cached, and the last release unsubscribes the cache from
 * subtitle events.
 */
package com.facebook.video.subtitles.cache;

import com.facebook.content.event.FbEvent;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventSubscriber;

class VideoSubtitleCache$VideoSubtitleProcessingSuccessSubscriber extends SubtitleDownloadEventSubscriber<SubtitleProcessingSuccessEvent> {
  final VideoSubtitleCache cache;

  private VideoSubtitleCache$VideoSubtitleProcessingSuccessSubscriber(VideoSubtitleCache cache) {
    this.cache = cache;
  }

  VideoSubtitleCache$VideoSubtitleProcessingSuccessSubscriber(VideoSubtitleCache cache, byte marker) {
    this(cache);
  }

  public final Class<SubtitleProcessingSuccessEvent> getEventClass() {
    return SubtitleProcessingSuccessEvent.class;
  }

  public final void onEvent(SubtitleProcessingSuccessEvent fbEvent) {
    cache.release();
  }
}
