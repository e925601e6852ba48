package com.facebook.sync.delta;

import android.os.Bundle;

import com.facebook.inject.InjectorLike;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.model.IrisQueueTypes;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Applies the deltas of a sync queue's payload in order: they get their sequence ids, the data
 * their handlers need is fetched for the whole batch, then each delta is written to the queue's
 * database and its result applied to the caches and the UI (except for no-ops).
 */
@Singleton
public class SyncPayloadHandler {
  @Inject
  public SyncPayloadHandler() {
  }

  public static SyncPayloadHandler getInstance(InjectorLike injector) {
    return new SyncPayloadHandler();
  }

  /**
   * A failure stops the batch where it happened: the callback is told and the exception goes on
   * to the caller; deltas already written stay written with their sequence ids.
   */
  public <P, D> void handleDeltas(
      IrisQueueTypes queueType,
      List<D> deltas,
      long firstDeltaSeqId,
      DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<D> noOpSniffer,
      DeltaEnsuredDataFetcher<P, D> ensuredDataFetcher,
      SyncDbHandler<P, D> dbHandler,
      DeltaHandlerSupplier<P, D> handlerSupplier,
      SyncPayloadHandler$SyncPayloadHandlerCallback callback) {
    callback.onSyncStart();
    try {
      List<DeltaWithSequenceId<D>> withIds =
          DeltasWithSequenceIdsFactory.create(deltas, firstDeltaSeqId);
      P prefetchedData = ensuredDataFetcher.fetchEnsuredData(withIds);
      for (DeltaWithSequenceId<D> delta : withIds) {
        Bundle result = dbHandler.handleDelta(prefetchedData, delta);
        if (result != null && !noOpSniffer.isNoOp(delta.delta)) {
          handlerSupplier.getHandler(delta.delta).applyResult(result, delta);
        }
      }
    } catch (RuntimeException e) {
      callback.onFailure();
      throw e;
    }
    callback.onSyncComplete();
  }
}
