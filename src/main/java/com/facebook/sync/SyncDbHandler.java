package com.facebook.sync;

import android.os.Bundle;

import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableMap;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The database side of a sync queue: applies deltas to the queue's database together with the
 * sequence id they bring it to.
 */
public interface SyncDbHandler<P, D> {
  /**
   * The sequence id of the last delta applied; -1 when the queue has none (as for a handler
   * that keeps no queue state).
   */
  default long getSequenceId() {
    return -1;
  }

  /**
   * The token of the queue the client holds; null when it holds none.
   */
  @Nullable
  default String getSyncToken() {
    return null;
  }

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
