package com.facebook.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Reads the metadata of a video file: its duration in ms, its frame size, the rotation its frames
 * are shown at and its bit rate. A value the file does not give reads as 0. {@link #release()}
 * frees it.
 */
@TargetApi(17)
public class FFMpegMediaMetadataRetriever {
  private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

  /**
   * @throws FFMpegBadDataException when the file cannot be read as media
   */
  public FFMpegMediaMetadataRetriever(String path) throws FFMpegBadDataException {
    try {
      retriever.setDataSource(path);
    } catch (RuntimeException e) {
      try {
        retriever.release();
      } catch (IOException releaseFailure) {
        e.addSuppressed(releaseFailure);
      }
      throw new FFMpegBadDataException("Cannot read the media file " + path, e);
    }
  }

  public long getDurationMs() {
    return parse(MediaMetadataRetriever.METADATA_KEY_DURATION);
  }

  public int getWidth() {
    return (int) parse(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
  }

  public int getHeight() {
    return (int) parse(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
  }

  public int getRotationAngle() {
    return (int) parse(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
  }

  public int getBitRate() {
    return (int) parse(MediaMetadataRetriever.METADATA_KEY_BITRATE);
  }

  public void release() throws IOException {
    retriever.release();
  }

  private long parse(int key) {
    String value = retriever.extractMetadata(key);
    if (value == null) {
      return 0;
    }
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
