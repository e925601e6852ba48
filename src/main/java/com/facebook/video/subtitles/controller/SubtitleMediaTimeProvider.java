package com.facebook.video.subtitles.controller;

/** Tells subtitles where the playing video is, so that the right line shows. */
public interface SubtitleMediaTimeProvider {

  /** The position of the video, in milliseconds. */
  int getMediaTimeMs();
}
