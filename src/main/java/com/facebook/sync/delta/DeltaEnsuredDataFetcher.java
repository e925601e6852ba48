package com.facebook.sync.delta;

import java.util.List;

/**
 * Before a batch of deltas is applied, fetches what their handlers need that is not stored
 * locally (for the messages queue: the threads the deltas name).
 */
public interface DeltaEnsuredDataFetcher<P, D> {
  P fetchEnsuredData(List<DeltaWithSequenceId<D>> deltas);
}
