package com.facebook.video.subtitles.downloader.events;

/**
 * The subtitle file at url could not be downloaded.
 */
public class SubtitleDownloadFailureEvent extends SubtitleDownloadEvent {
  public SubtitleDownloadFailureEvent(String url) {
    super(url);
  }
}
