package com.facebook.video.subtitles.controller.srt;

/**
 * One cue of an SRT subtitle file: the text shown from startMs until endMs of the video.
 */
public class SrtTextEntry {
  public final int index;
  public final long startMs;
  public final long endMs;
  public final String text;

  public SrtTextEntry(int index, long startMs, long endMs, String text) {
    this.index = index;
    this.startMs = startMs;
    this.endMs = endMs;
    this.text = text;
  }
}
