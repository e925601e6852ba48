package com.facebook.sync;

import android.os.Bundle;

import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableMap;

import java.util.List;

/**
 * The database side of a sync queue: applies deltas to the queue's database together with the
 * sequence id they bring it to.
 */
public interface SyncDbHandler<P, D> {
  /**
   * Applies one delta and records its sequence id, in one transaction.
   */
  Bundle handleDelta(P prefetchedData, DeltaWithSequenceId<D> delta);

  /**
   * Whether {@link #handleDeltas} may apply a batch in one transaction.
   */
  default boolean isBatchSupported() {
    return false;
  }

  /**
   * Applies a batch in one transaction; the results by sequence id. Only for handlers that
   * support batches.
   */
  default ImmutableMap<Long, Bundle> handleDeltas(
      P prefetchedData, List<DeltaWithSequenceId<D>> deltas) {
    throw new UnsupportedOperationException();
  }
}
