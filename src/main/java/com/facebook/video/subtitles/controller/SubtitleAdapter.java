package com.facebook.video.subtitles.controller;

import android.net.Uri;

import com.facebook.video.subtitles.controller.srt.SrtTextEntry;

import java.io.IOException;
import java.util.List;

/**
 * Shows the lines of a subtitle track in step with a video: it reads the video's position from
 * the time provider and tells the listener which line is due.
 */
public interface SubtitleAdapter {
  void setMediaTimeProvider(SubtitleMediaTimeProvider mediaTimeProvider);

  void setListener(SubtitleListener listener);

  /** Loads the lines from an SRT file; throws when the file can't be opened. */
  void setSource(Uri subtitleUri) throws IOException;

  void setEntries(List<SrtTextEntry> entries);

  void start();

  void pause();

  void seekTo(int positionMs);
}
