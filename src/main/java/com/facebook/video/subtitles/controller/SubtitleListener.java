package com.facebook.video.subtitles.controller;

/**
 * Hears a subtitle adapter: the line to show now, notes about the source, and failures.
 */
public interface SubtitleListener {
  void onInfo(String name);

  /** The line to show at the current media time; its text is empty when no line is due. */
  void onSubtitle(SubtitleText subtitleText);

  void onError(SubtitleListener$SubtitleError error);
}
