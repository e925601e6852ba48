package com.facebook.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the tracks and samples of a media file. {@link #initialize()} opens the file; then tracks
 * are selected, and the samples of the selected tracks are read in file order, one at a time.
 * Times are in microseconds. {@link #release()} frees it.
 */
@TargetApi(16)
public class FFMpegMediaDemuxer {
  private final String path;
  private final MediaExtractor extractor = new MediaExtractor();

  public FFMpegMediaDemuxer(String path) {
    this.path = path;
  }

  public FFMpegMediaDemuxer initialize() throws IOException {
    extractor.setDataSource(path);
    return this;
  }

  public int getTrackCount() {
    return extractor.getTrackCount();
  }

  public MediaFormat getTrackFormat(int trackIndex) {
    return extractor.getTrackFormat(trackIndex);
  }

  public void selectTrack(int trackIndex) {
    extractor.selectTrack(trackIndex);
  }

  /**
   * Moves to the sample of the track at the given time; the mode is one of the
   * {@link MediaExtractor} seek modes (0: the sync sample at or before the time).
   */
  public void seekTo(int trackIndex, long timeUs, int mode) {
    extractor.seekTo(timeUs, mode);
  }

  /** The time of the current sample, or -1 after the last one. */
  public long getSampleTime() {
    return extractor.getSampleTime();
  }

  /** The track of the current sample, or -1 after the last one. */
  public int getSampleTrackIndex() {
    return extractor.getSampleTrackIndex();
  }

  public int getSampleFlags() {
    return extractor.getSampleFlags();
  }

  /** Reads the current sample into the buffer at the offset; returns its size, or -1 at the end. */
  public int readSampleData(ByteBuffer buffer, int offset) {
    return extractor.readSampleData(buffer, offset);
  }

  /** Goes to the next sample; false at the end. */
  public boolean advance() {
    return extractor.advance();
  }

  public void release() {
    extractor.release();
  }
}
