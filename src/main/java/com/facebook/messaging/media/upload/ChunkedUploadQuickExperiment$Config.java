/*
 * Holds the settings the chunked upload experiment supplies, fixed once built. The constructor is
 * package-private, so only code in this package creates one.
 */
package com.facebook.messaging.media.upload;

import javax.annotation.concurrent.Immutable;

/**
 * The chunked video upload settings of the experiment; sizes are in bytes.
 */
@Immutable
public class ChunkedUploadQuickExperiment$Config {
  public final boolean enabled;
  /**
   * The three chunk sizes are stored as given; nothing here checks that the minimum is at most the
   * initial size and the initial size at most the maximum.
   */
  public final int initialChunkSize;
  public final int minChunkSize;
  public final int maxChunkSize;
  /**
   * No bound is enforced here, so a zero or negative value passes through unchanged.
   */
  public final int maxConcurrentChunks;
  public final String usageNotice;
  public final int maxNumChunksFailPct;
  public final int maxUploadFailBytesPct;

  ChunkedUploadQuickExperiment$Config(
      boolean enabled,
      int initialChunkSize,
      int minChunkSize,
      int maxChunkSize,
      int maxConcurrentChunks,
      String usageNotice,
      int maxNumChunksFailPct,
      int maxUploadFailBytesPct) {
    this.enabled = enabled;
    this.initialChunkSize = initialChunkSize;
    this.minChunkSize = minChunkSize;
    this.maxChunkSize = maxChunkSize;
    this.maxConcurrentChunks = maxConcurrentChunks;
    this.usageNotice = usageNotice;
    this.maxNumChunksFailPct = maxNumChunksFailPct;
    this.maxUploadFailBytesPct = maxUploadFailBytesPct;
  }
}
