package com.facebook.video.subtitles.cache;

import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEvent;

/**
 * The subtitles downloaded from url could not be parsed.
 */
public class SubtitleProcessingFailureEvent extends SubtitleDownloadEvent {
  public SubtitleProcessingFailureEvent(String url) {
    super(url);
  }
}
