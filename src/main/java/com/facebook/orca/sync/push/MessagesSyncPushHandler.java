/*
 * Reads the raw bytes pushed on the messages sync topic, skips the MQTT thrift header and reads a
 * SyncPayload from what follows. It then starts one fire-and-forget operation on the messages sync
 * queue: DELTA_FETCH when the payload has deltas, or FULL_REFRESH when it has only an error code.
 * A payload with neither does nothing. One instance is built lazily by getInstance inside the
 * singleton scope and shared under the class lock. A payload that fails to parse is reported with
 * the raw bytes, the header offset and the stored sequence id, then dropped.
 */
package com.facebook.orca.sync.push;

import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.annotations.IsMessengerSyncEnabled;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.app.Boolean_IsMessengerSyncEnabledMethodAutoProvider;
import com.facebook.orca.database.DbThreadProperties;
import com.facebook.orca.database.DbThreadsPropertyUtil;
import com.facebook.orca.sync.service.MessagesSyncOperationTypes;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.analytics.SyncDebugOverlayController;
import com.facebook.sync.analytics.SyncErrorReporter;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.model.MqttThriftHeaderDeserialization;
import com.facebook.sync.model.MqttThriftHeaderDeserialization$MqttThriftHeaderPayloadWrapper;
import com.facebook.sync.model.ThriftDeserializationUtil;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.thrift.TException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Takes the payloads that the server pushes on the messages sync topic: their deltas are applied
 * by the messages sync queue (DELTA_FETCH), an error code makes the queue refresh from scratch.
 */
@Singleton
public class MessagesSyncPushHandler {
  /**
   * Written only by getInstance under the class monitor; it stays null until a call passes a
   * non-null injector.
   */
  private static MessagesSyncPushHandler instance;
  private static final Class<?> TAG = MessagesSyncPushHandler.class;

  private final ThriftDeserializationUtil thriftDeserializationUtil;
  private final MqttThriftHeaderDeserialization mqttThriftHeaderDeserialization;
  private final Provider<Boolean> isMessengerSyncEnabled;
  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final SyncDebugOverlayController syncDebugOverlayController;
  private final SyncOperationParamsUtil syncOperationParamsUtil;
  private final DbThreadsPropertyUtil dbThreadsPropertyUtil;
  private final SyncErrorReporter syncErrorReporter;

  private static MessagesSyncPushHandler createInstance(InjectorLike injector) {
    return new MessagesSyncPushHandler(
        ThriftDeserializationUtil.getInstance(injector),
        MqttThriftHeaderDeserialization.getInstance(injector),
        Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(injector),
        DefaultBlueServiceOperationFactory.getInstance(injector),
        SyncDebugOverlayController.getInstance(injector),
        SyncOperationParamsUtil.getInstance(injector),
        DbThreadsPropertyUtil.getInstance(injector),
        SyncErrorReporter.getInstance(injector));
  }

  /**
   * Builds the shared instance on the first call with a non-null injector; until then, a null
   * injector gets null back. The singleton scope is entered on both ScopeSet and the injector's
   * SingletonScope around construction, and left in nested finally blocks in reverse order, so the
   * caller's scope is restored even when construction throws. After such a failure instance stays
   * null and the next call tries again.
   */
  public static MessagesSyncPushHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (MessagesSyncPushHandler.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Dependencies are resolved from the application injector rather than the injector
            // passed in.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return instance;
  }

  @Inject
  public MessagesSyncPushHandler(
      ThriftDeserializationUtil thriftDeserializationUtil,
      MqttThriftHeaderDeserialization mqttThriftHeaderDeserialization,
      @IsMessengerSyncEnabled Provider<Boolean> isMessengerSyncEnabled,
      BlueServiceOperationFactory blueServiceOperationFactory,
      SyncDebugOverlayController syncDebugOverlayController,
      SyncOperationParamsUtil syncOperationParamsUtil,
      DbThreadsPropertyUtil dbThreadsPropertyUtil,
      SyncErrorReporter syncErrorReporter) {
    this.thriftDeserializationUtil = thriftDeserializationUtil;
    this.mqttThriftHeaderDeserialization = mqttThriftHeaderDeserialization;
    this.isMessengerSyncEnabled = isMessengerSyncEnabled;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.syncDebugOverlayController = syncDebugOverlayController;
    this.syncOperationParamsUtil = syncOperationParamsUtil;
    this.dbThreadsPropertyUtil = dbThreadsPropertyUtil;
    this.syncErrorReporter = syncErrorReporter;
  }

  /**
   * A push while sync is off is dropped. A payload that doesn't parse is reported with the
   * sequence id the client is at and dropped.
   */
  public void handlePush(byte[] bytes) {
    if (!isMessengerSyncEnabled.get()) {
      BLog.warn(TAG, "Received messages sync push while sync not enabled. Ignoring.");
      return;
    }
    // Declared outside the try so the catch can report -1 when the header itself failed to parse,
    // or the real offset when only the body after it did.
    MqttThriftHeaderDeserialization$MqttThriftHeaderPayloadWrapper header = null;
    try {
      header = mqttThriftHeaderDeserialization.deserialize(bytes);
      // The body is read starting at header.offset, past the header bytes.
      SyncPayload payload =
          SyncPayload.read(thriftDeserializationUtil.createProtocol(bytes, header.offset));
      BLog.verbose(TAG, "Messages sync payload: %s", payload);
      // Deltas take precedence: a payload that has both deltas and an error code is queued as a
      // DELTA_FETCH, and its error code is not acted on here.
      if (payload.deltas != null && !payload.deltas.isEmpty()) {
        syncDebugOverlayController.logDeltas(
            IrisQueueTypes.MESSAGES_QUEUE_TYPE,
            payload.firstDeltaSeqId,
            payload.deltas,
            DeltaWrapper.typeNames);
        // Fire-and-forget, so handlePush returns without waiting for the queue to apply the deltas
        // or seeing its result.
        blueServiceOperationFactory
            .newInstance(
                MessagesSyncOperationTypes.DELTA_FETCH,
                syncOperationParamsUtil.createPayloadParams(payload))
            .setFireAndForget(true)
            .start();
      } else if (payload.errorCode != null) {
        // The refresh reason carries the payload's error code, so the queue's full refresh records
        // why it happened.
        BLog.warn(TAG, "Got error code in messages sync payload: %s. Refreshing.", payload.errorCode);
        syncDebugOverlayController.logErrorCode(
            IrisQueueTypes.MESSAGES_QUEUE_TYPE, payload.errorCode);
        blueServiceOperationFactory
            .newInstance(
                MessagesSyncOperationTypes.FULL_REFRESH,
                syncOperationParamsUtil.createFullRefreshParams(
                    FullRefreshReason.forErrorCode(payload.errorCode)))
            .setFireAndForget(true)
            .start();
      }
    } catch (TException e) {
      BLog.error(TAG, "Dropping invalid messages sync payload.", e);
      // The stored sequence id, or -1 when none is stored, records where the client was when the
      // bad payload arrived.
      syncErrorReporter.reportInvalidPayload(
          IrisQueueTypes.MESSAGES_QUEUE_TYPE,
          bytes,
          header == null ? -1 : header.offset,
          dbThreadsPropertyUtil.getLong(DbThreadProperties.SEQUENCE_ID, -1L),
          e);
    }
  }
}
