package com.facebook.sync.delta;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Gives the deltas of a payload their sequence ids: the payload's first id, then one more for
 * each following delta.
 */
public final class DeltasWithSequenceIdsFactory {
  private DeltasWithSequenceIdsFactory() {
  }

  public static <D> ImmutableList<DeltaWithSequenceId<D>> create(
      List<D> deltas, long firstDeltaSeqId) {
    ImmutableList.Builder<DeltaWithSequenceId<D>> withIds = ImmutableList.builder();
    long sequenceId = firstDeltaSeqId;
    for (D delta : deltas) {
      withIds.add(new DeltaWithSequenceId<D>(delta, sequenceId));
      sequenceId++;
    }
    return withIds.build();
  }
}
