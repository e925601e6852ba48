package com.facebook.messaging.media.upload;

import com.facebook.http.protocol.ApiMethodRunnerParams;

import java.io.File;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * One chunk request: chunk {@code chunkNum} (from 1) of the part of {@code objectFile} between
 * the start and end offsets, in the upload session {@code sessionId} (null while chunk 1 still
 * has to open it).
 */
@Immutable
public class ChunkedUploadCallableFactory$Params {
  @Nullable public final String sessionId;
  public final Integer chunkNum;
  public final int chunkSizeBytes;
  public final ApiMethodRunnerParams runnerParams;
  public final File objectFile;
  public final long startOffsetBytes;
  public final long endOffsetBytes;

  public ChunkedUploadCallableFactory$Params(
      @Nullable String sessionId,
      Integer chunkNum,
      int chunkSizeBytes,
      ApiMethodRunnerParams runnerParams,
      File objectFile,
      long startOffsetBytes,
      long endOffsetBytes) {
    this.sessionId = sessionId;
    this.chunkNum = chunkNum;
    this.chunkSizeBytes = chunkSizeBytes;
    this.runnerParams = runnerParams;
    this.objectFile = objectFile;
    this.startOffsetBytes = startOffsetBytes;
    this.endOffsetBytes = endOffsetBytes;
  }

  /** Where the chunk starts in the file. */
  public long getOffset() {
    return startOffsetBytes + (long) (chunkNum - 1) * chunkSizeBytes;
  }

  /** How many bytes the chunk holds: a full chunk, or what is left at the end. */
  public int getLength() {
    return (int) Math.min(chunkSizeBytes, endOffsetBytes - getOffset());
  }
}
