package com.facebook.sync.delta;

/**
 * Picks the handler for a delta of a sync queue, by the delta's type.
 */
public interface DeltaHandlerSupplier<P, D> {
  BaseDeltaHandler<P, D> getHandler(D delta);
}
