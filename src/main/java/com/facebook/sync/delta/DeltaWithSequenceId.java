package com.facebook.sync.delta;

/**
 * A delta from the sync stream with the sequence id it came at, so handlers can record how far
 * the stream has been applied.
 */
public class DeltaWithSequenceId<T> {
  public final T delta;
  public final long sequenceId;

  public DeltaWithSequenceId(T delta, long sequenceId) {
    this.delta = delta;
    this.sequenceId = sequenceId;
  }

  @Override
  public String toString() {
    return "DeltaWithSequenceId{sequenceId=" + sequenceId + ", delta=" + delta + "}";
  }
}
