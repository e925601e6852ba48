package com.facebook.video.subtitles.cache;

import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEvent;

import java.util.List;

/**
 * The subtitles downloaded from url were parsed; requestId is the id they were requested under.
 */
public class SubtitleProcessingSuccessEvent extends SubtitleDownloadEvent {
  public final String requestId;
  public final List<SrtTextEntry> subtitles;

  public SubtitleProcessingSuccessEvent(String url, String requestId, List<SrtTextEntry> subtitles) {
    super(url);
    this.requestId = requestId;
    this.subtitles = subtitles;
  }
}
