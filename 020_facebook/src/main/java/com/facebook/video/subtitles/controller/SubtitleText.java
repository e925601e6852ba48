/*
 * Immutable value holding one subtitle's text, the media time in milliseconds it belongs to and
 * its on-screen bounds; only text and time have getters.
 */
package com.facebook.video.subtitles.controller;

import android.graphics.Rect;

public class SubtitleText {
  private final String text;
  private final long currentTimeMs;
  private final Rect bounds;

  public SubtitleText(Rect bounds, String text, long currentTimeMs) {
    this.bounds = bounds;
    this.text = text;
    this.currentTimeMs = currentTimeMs;
  }

  public String getText() {
    return this.text;
  }

  public long getCurrentTimeMs() {
    return this.currentTimeMs;
  }
}
