package com.facebook.video.subtitles.downloader.events;

import com.facebook.content.event.FbEvent;

/**
 * An event on the subtitle download bus, about the subtitle file at url.
 */
public abstract class SubtitleDownloadEvent implements FbEvent {
  public final String url;

  protected SubtitleDownloadEvent(String url) {
    this.url = url;
  }
}
