package com.facebook.videocodec.trimmer;

import java.io.File;

import javax.annotation.Nullable;

/**
 * What VideoTrimmer.trim cuts: the part of inputFile from startTimeMs to endTimeMs, written to
 * outputFile. A negative start means the start of the file, a negative end its end.
 */
public class VideoTrimmerParams {
  public final File inputFile;
  public final File outputFile;
  public final long startTimeMs;
  public final long endTimeMs;
  @Nullable public final VideoTrimProgressListener progressListener;

  public VideoTrimmerParams(
      File inputFile,
      File outputFile,
      long startTimeMs,
      long endTimeMs,
      @Nullable VideoTrimProgressListener progressListener) {
    this.inputFile = inputFile;
    this.outputFile = outputFile;
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.progressListener = progressListener;
  }
}
