package com.facebook.sync.delta;

import javax.annotation.Nullable;

/**
 * Tells the deltas of a queue that change nothing the caches or the UI show (no-ops, forced
 * fetches): their results are not applied after the database write.
 */
public interface DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<D> {
  boolean isNoOp(D delta);

  /**
   * The sequence id the delta carries itself; null when it takes the payload's next one, as every
   * delta of the queues here does.
   */
  @Nullable
  default Integer getSequenceId(D delta) {
    return null;
  }
}
