package com.facebook.video.subtitles.controller;

/**
 * Why subtitles could not be shown; the value is what the video analytics log.
 */
public enum SubtitleListener$SubtitleError {
  SOURCE_UNREADABLE("source_unreadable"),
  NO_SUBTITLES("no_subtitles");

  public final String value;

  SubtitleListener$SubtitleError(String value) {
    this.value = value;
  }
}
