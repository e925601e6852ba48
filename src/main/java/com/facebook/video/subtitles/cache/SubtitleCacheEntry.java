package com.facebook.video.subtitles.cache;

import com.facebook.video.subtitles.controller.srt.SrtTextEntry;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

/**
 * One subtitle file in the VideoSubtitleCache: downloaded into content, then parsed into
 * subtitles. The cache stamps the last access time, which its eviction compares.
 */
public class SubtitleCacheEntry {
  private final String url;
  private final String videoId;
  private long lastAccessTime;
  private boolean downloadStarted;
  @Nullable private File content;
  @Nullable private volatile List<SrtTextEntry> subtitles;

  private SubtitleCacheEntry(String url, String videoId) {
    this.url = url;
    this.videoId = videoId;
  }

  static SubtitleCacheEntry create(String url, String videoId) {
    return new SubtitleCacheEntry(url, videoId);
  }

  public final String getUrl() {
    return url;
  }

  final synchronized void markDownloadStarted() {
    downloadStarted = true;
  }

  final synchronized void setLastAccessTime(long time) {
    lastAccessTime = time;
  }

  final synchronized long getLastAccessTime() {
    return lastAccessTime;
  }

  final synchronized void setContent(File content) {
    this.content = content;
  }

  @Nullable
  final synchronized File getContent() {
    return content;
  }

  final void setSubtitles(List<SrtTextEntry> subtitles) {
    this.subtitles = subtitles;
  }

  /**
   * True once the downloaded file was parsed; getSubtitles then holds its cues.
   */
  public final boolean isProcessed() {
    return subtitles != null;
  }

  @Nullable
  public final List<SrtTextEntry> getSubtitles() {
    return subtitles;
  }
}
