package com.facebook.video.subtitles.downloader.events;

import java.io.File;

/**
 * The subtitle file at url was downloaded into content, a file of the downloader's temp folder.
 */
public class SubtitleDownloadSuccessEvent extends SubtitleDownloadEvent {
  public final String languageCode;
  public final File content;

  public SubtitleDownloadSuccessEvent(String url, String languageCode, File content) {
    super(url);
    this.languageCode = languageCode;
    this.content = content;
  }
}
