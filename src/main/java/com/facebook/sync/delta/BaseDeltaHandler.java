package com.facebook.sync.delta;

import android.os.Bundle;

/**
 * Applies one kind of delta of a sync queue. {@link #handleDelta} writes it to the database (it
 * runs in the queue's database transaction) and returns what it did; {@link #applyResult} then
 * brings the caches and the UI up to that result, after the transaction has committed.
 *
 * @param <P> the data prefetched for a batch of deltas
 * @param <D> the delta type of the queue
 */
public interface BaseDeltaHandler<P, D> {
  Bundle handleDelta(P prefetchedData, DeltaWithSequenceId<D> delta);

  void applyResult(Bundle result, DeltaWithSequenceId<D> delta);
}
