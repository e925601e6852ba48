package com.facebook.sync.delta;

/**
 * Tells the deltas of a queue that change nothing the caches or the UI show (no-ops, forced
 * fetches): their results are not applied after the database write.
 */
public interface DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<D> {
  boolean isNoOp(D delta);
}
