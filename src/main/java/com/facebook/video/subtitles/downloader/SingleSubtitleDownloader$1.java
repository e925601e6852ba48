/*
 * Runs one subtitle download. It claims a number from the shared counter and copies the URL's
 * bytes into a numbered .srt file in the downloader's temp directory. It then posts a success
 * event with that file, or on an IOException deletes the file, soft-reports the error and posts a
 * failure event.
 */
package com.facebook.video.subtitles.downloader;

import com.facebook.video.subtitles.downloader.events.SubtitleDownloadFailureEvent;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadSuccessEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one subtitle file into the downloader's temp folder and posts the outcome on the
 * subtitle download bus.
 */
class SingleSubtitleDownloader$1 implements Runnable {
  private final SingleSubtitleDownloader downloader;
  private final String downloadUri;
  private final String languageCode;

  SingleSubtitleDownloader$1(SingleSubtitleDownloader downloader, String downloadUri, String languageCode) {
    this.downloader = downloader;
    this.downloadUri = downloadUri;
    this.languageCode = languageCode;
  }

  @Override
  public void run() {
    int fileNumber;
    // The counter is static and shared by all tasks; locking on the class keeps two concurrent
    // downloads from getting the same number and writing into one file.
    synchronized (SingleSubtitleDownloader.class) {
      fileNumber = SingleSubtitleDownloader.counter++;
    }
    File file = new File(downloader.getTempDirectory(), "subtitle_" + fileNumber + ".srt");
    try {
      InputStream in = new URL(downloadUri).openStream();
      try {
        // The nested finally blocks close the output and then the input, even when the copy fails.
        OutputStream out = new FileOutputStream(file);
        try {
          byte[] buffer = new byte[8192];
          int read;
          while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
          }
        } finally {
          out.close();
        }
      } finally {
        in.close();
      }
      // Posted only after both streams are closed, so the file is complete when subscribers read
      // it.
      downloader.eventBus.post(new SubtitleDownloadSuccessEvent(downloadUri, languageCode, file));
    } catch (IOException e) {
      // Removes whatever part of the file was written before the failure.
      file.delete();
      downloader.errorReporter.softReport("subtitle_download_failed", e);
      downloader.eventBus.post(new SubtitleDownloadFailureEvent(downloadUri));
    }
  }
}
