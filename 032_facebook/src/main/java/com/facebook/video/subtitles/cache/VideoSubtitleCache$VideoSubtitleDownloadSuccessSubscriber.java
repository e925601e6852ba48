package com.facebook.video.subtitles.cache;

import com.facebook.content.event.FbEvent;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventSubscriber;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadSuccessEvent;

class VideoSubtitleCache$VideoSubtitleDownloadSuccessSubscriber extends SubtitleDownloadEventSubscriber<SubtitleDownloadSuccessEvent> {
  final VideoSubtitleCache cache;

  private VideoSubtitleCache$VideoSubtitleDownloadSuccessSubscriber(VideoSubtitleCache cache) {
    this.cache = cache;
  }

  VideoSubtitleCache$VideoSubtitleDownloadSuccessSubscriber(VideoSubtitleCache cache, byte marker) {
    this(cache);
  }

  public final Class<SubtitleDownloadSuccessEvent> getEventClass() {
    return SubtitleDownloadSuccessEvent.class;
  }

  /**
   * Stores the downloaded content and hands the entry to parsing. The reference is released later,
   * on processing success or failure, not here; an entry evicted meanwhile is released here.
   */
  public final void onEvent(SubtitleDownloadSuccessEvent fbEvent) {
    SubtitleDownloadSuccessEvent successEvent = fbEvent;
    SubtitleCacheEntry entry = cache.getEntry(successEvent.url);
    if (entry == null) {
      cache.release();
      return;
    }
    entry.setContent(successEvent.content);
    cache.parsingExecutor.parse(entry);
  }
}
