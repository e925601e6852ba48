/*
 * Dispatches the four messages sync operation types; any other type throws
 * IllegalArgumentException. ENSURE_SYNC and FULL_REFRESH go straight to the connection handlers.
 * DELTA_FETCH unpacks the SyncPayload stored in the params and hands its deltas to the shared
 * payload handler, together with this queue's no-op sniffer, ensured data fetcher, database
 * handler and delta handler supplier. THREAD_FETCH asks the server for the listed threads and
 * returns their summaries.
 */
package com.facebook.orca.sync.service;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaForcedFetch;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.protocol.methods.FetchMessageParams;
import com.facebook.orca.sync.MessagesSyncDbHandler;
import com.facebook.orca.sync.annotations.MessagesSyncApiVersion;
import com.facebook.orca.sync.connection.MessagesSyncConnectionHandler;
import com.facebook.orca.sync.connection.MessagesSyncThreadsFetcher;
import com.facebook.orca.sync.delta.MessagesDeltaEnsuredDataFetcher;
import com.facebook.orca.sync.delta.MessagesDeltaHandlerSupplier;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.connection.SyncConnectionHandler;
import com.facebook.sync.delta.DeltasWithSequenceIdsFactory$DeltaNoOpSniffer;
import com.facebook.sync.delta.SyncPayloadHandler;
import com.facebook.sync.delta.SyncPayloadHandler$SyncPayloadHandlerCallback;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.sync.service.SyncServiceErrorHandler;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Serves the operations of the messages sync queue: making sure the queue receives its deltas,
 * refreshing it from scratch, applying a payload of deltas, and fetching threads from the server.
 */
@UserScoped
public class MessagesSyncServiceHandler implements BlueServiceHandler {
  /** The keys of the threads a thread fetch asks for (a list of ThreadKey). */
  public static final String THREAD_KEYS = "threadKeys";

  private final MessagesSyncDbHandler messagesSyncDbHandler;
  private final MessagesSyncConnectionHandler messagesSyncConnectionHandler;
  private final MessagesDeltaEnsuredDataFetcher ensuredDataFetcher;
  private final MessagesDeltaHandlerSupplier deltaHandlerSupplier;
  private final MessagesSyncThreadsFetcher threadsFetcher;
  private final SyncPayloadHandler syncPayloadHandler;
  private final SyncConnectionHandler syncConnectionHandler;
  private final SyncOperationParamsUtil syncOperationParamsUtil;
  private final SyncServiceErrorHandler syncServiceErrorHandler;
  /**
   * Read at each use (ensure sync and error handling) rather than once at construction.
   */
  private final Provider<Integer> apiVersionProvider;

  /**
   * Set id 1 is the no-op delta: it is written (its sequence ids skipped) but has no result.
   */
  private final DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<DeltaWrapper> noOpSniffer =
      new DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<DeltaWrapper>() {
        @Override
        public boolean isNoOp(DeltaWrapper delta) {
          return delta.getSetField() == 1;
        }
      };

  /**
   * Overrides nothing, so the payload handler gets the callback's own behaviour for every hook.
   */
  private final SyncPayloadHandler$SyncPayloadHandlerCallback payloadCallback =
      new SyncPayloadHandler$SyncPayloadHandlerCallback() {
      };

  @Inject
  public MessagesSyncServiceHandler(
      MessagesSyncDbHandler messagesSyncDbHandler,
      MessagesSyncConnectionHandler messagesSyncConnectionHandler,
      MessagesDeltaEnsuredDataFetcher ensuredDataFetcher,
      MessagesDeltaHandlerSupplier deltaHandlerSupplier,
      MessagesSyncThreadsFetcher threadsFetcher,
      SyncPayloadHandler syncPayloadHandler,
      SyncConnectionHandler syncConnectionHandler,
      SyncOperationParamsUtil syncOperationParamsUtil,
      SyncServiceErrorHandler syncServiceErrorHandler,
      @MessagesSyncApiVersion Provider<Integer> apiVersionProvider) {
    this.messagesSyncDbHandler = messagesSyncDbHandler;
    this.messagesSyncConnectionHandler = messagesSyncConnectionHandler;
    this.ensuredDataFetcher = ensuredDataFetcher;
    this.deltaHandlerSupplier = deltaHandlerSupplier;
    this.threadsFetcher = threadsFetcher;
    this.syncPayloadHandler = syncPayloadHandler;
    this.syncConnectionHandler = syncConnectionHandler;
    this.syncOperationParamsUtil = syncOperationParamsUtil;
    this.syncServiceErrorHandler = syncServiceErrorHandler;
    this.apiVersionProvider = apiVersionProvider;
  }

  @Override
  public OperationResult handleOperation(OperationParams operationParams) {
    OperationType type = operationParams.getType();
    if (MessagesSyncOperationTypes.ENSURE_SYNC.equals(type)) {
      return syncConnectionHandler.ensureSync(
          IrisQueueTypes.MESSAGES_QUEUE_TYPE,
          apiVersionProvider.get(),
          messagesSyncDbHandler,
          syncOperationParamsUtil.getConnectionFreshness(operationParams),
          messagesSyncConnectionHandler);
    } else if (MessagesSyncOperationTypes.FULL_REFRESH.equals(type)) {
      return messagesSyncConnectionHandler.fullRefresh(
          syncOperationParamsUtil.getFullRefreshReason(operationParams),
          operationParams.getCallerContext());
    } else if (MessagesSyncOperationTypes.DELTA_FETCH.equals(type)) {
      // This is the operation the push handler starts for each pushed payload that carries deltas.
      return handleDeltas(operationParams);
    } else if (MessagesSyncOperationTypes.THREAD_FETCH.equals(type)) {
      return handleThreadFetch(operationParams);
    }
    // Reached for any type other than the four constants of MessagesSyncOperationTypes.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  /**
   * An error code, or a forced fetch that names neither a thread nor a message, replaces the
   * payload by a full refresh. A failure while applying goes to the shared sync error handler.
   */
  private OperationResult handleDeltas(OperationParams operationParams) {
    // The cast requires that the params hold a SyncPayload, as createPayloadParams puts there.
    SyncPayload payload = (SyncPayload) syncOperationParamsUtil.getPayload(operationParams);
    if (payload.deltas == null || payload.deltas.isEmpty()) {
      if (payload.errorCode != null) {
        return messagesSyncConnectionHandler.fullRefresh(
            FullRefreshReason.forErrorCode(payload.errorCode), operationParams.getCallerContext());
      }
      // A payload with neither deltas nor an error code succeeds with nothing applied.
      return OperationResult.forSuccess();
    }
    for (DeltaWrapper delta : payload.deltas) {
      // Set id 18 holds a DeltaForcedFetch. One that names neither a thread nor a message drops
      // the whole payload, including any deltas before it, and triggers a full refresh that
      // records the payload's first sequence id.
      if (delta.getSetField() == 18) {
        DeltaForcedFetch fetch = delta.getDeltaForcedFetch();
        if (fetch.threadKey == null && fetch.messageId == null) {
          return messagesSyncConnectionHandler.fullRefresh(
              FullRefreshReason.forForcedFetch(payload.firstDeltaSeqId.longValue()),
              operationParams.getCallerContext());
        }
      }
    }
    try {
      // The shared handler gets this queue's pieces: the sniffer to pick out no-op deltas, the
      // fetcher that loads what the handlers need first, the database handler, and the supplier of
      // per-type delta handlers.
      syncPayloadHandler.handleDeltas(
          IrisQueueTypes.MESSAGES_QUEUE_TYPE,
          payload.deltas,
          payload.firstDeltaSeqId.longValue(),
          noOpSniffer,
          ensuredDataFetcher,
          messagesSyncDbHandler,
          deltaHandlerSupplier,
          payloadCallback);
      return OperationResult.forSuccess();
    } catch (Exception e) {
      return syncServiceErrorHandler.handleException(
          IrisQueueTypes.MESSAGES_QUEUE_TYPE,
          apiVersionProvider.get(),
          messagesSyncDbHandler,
          messagesSyncConnectionHandler,
          e);
    }
  }

  /**
   * The threads named by THREAD_KEYS, as the server has them now (the result data: a list of
   * ThreadSummary); those it lacks are left out.
   */
  private OperationResult handleThreadFetch(OperationParams operationParams) {
    // Duplicate keys collapse once the list is copied into a set below.
    ArrayList<ThreadKey> threadKeys =
        operationParams.getBundle().getParcelableArrayList(THREAD_KEYS);
    // Only the summaries are kept, and no messages are asked for (empty FetchMessageParams set).
    // The list follows the order of the result map's values, not the order of threadKeys.
    ArrayList<ThreadSummary> summaries = Lists.newArrayList(
        threadsFetcher.fetchThreadsAndMessages(
            ImmutableSet.copyOf(threadKeys), ImmutableSet.<FetchMessageParams>of(), -1)
            .threadSummaries.values());
    return OperationResult.forSuccess(summaries);
  }
}
