/*
 * fullRefresh first marks a full sync as pending and detaches the payments queue. It then asks the
 * server over MQTT to create a queue at the stored sequence id, reading the answer on the payments
 * topic as a Thrift payload that holds either a token or an error code. Only after a successful
 * create does it clear the stored transfers and cached cards, store the new token, sequence id and
 * fetch time, and clear the pending flag. It then reports completion to the recovery handler and
 * the connection state manager. The pending flag brackets the whole refresh, so an interrupted or
 * failed one leaves it set. forceFullRefresh does the same refresh with no caller context.
 */
package com.facebook.messaging.payment.sync.connection;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClock;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.cache.PaymentCardCache;
import com.facebook.messaging.payment.database.DbPaymentsProperties;
import com.facebook.messaging.payment.database.DbPaymentsPropertyUtil;
import com.facebook.messaging.payment.database.handler.DbInsertPaymentTransactionsHandler;
import com.facebook.messaging.payment.sync.Integer_PaymentsSyncApiVersionMethodAutoProvider;
import com.facebook.messaging.payment.sync.PaymentsSyncDbHandler;
import com.facebook.messaging.paymentsync.model.thrift.PaymentSyncPayload;
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.sync.analytics.SyncAnalyticsLogger;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.connection.SyncConnectionRefresher;
import com.facebook.sync.connection.SyncConnectionStateManager;
import com.facebook.sync.connection.SyncErrorRecoveryHandler;
import com.facebook.sync.connection.SyncMqttPublisher;
import com.facebook.sync.connection.SyncMqttPublisher.CreateQueueResult;
import com.facebook.sync.methods.SyncPayloadMqttResponseProcessorFactory;
import com.facebook.sync.methods.SyncPayloadMqttResponseProcessorFactory.SyncPayloadCallback;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.model.ThriftDeserializationUtil;
import com.facebook.thrift.TException;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Rebuilds the payments sync queue from scratch: what the client kept of the user's payments is
 * dropped (it is fetched again as it is needed), a new queue is created from the sequence id the
 * client is at, and its token is stored.
 */
public class PaymentsSyncConnectionHandler implements SyncConnectionRefresher {
  /**
   * Tag for the debug log written after a queue is created.
   */
  private static final Class<?> TAG = PaymentsSyncConnectionHandler.class;

  /** The topic on which the payments queue's payloads (and its create-queue answer) arrive. */
  public static final String PAYMENTS_SYNC_TOPIC = "/t_ps";

  private final SyncMqttPublisher mqttPublisher;
  private final SyncPayloadMqttResponseProcessorFactory responseProcessorFactory;
  private final ThriftDeserializationUtil thriftDeserializationUtil;
  private final PaymentsSyncDbHandler dbHandler;
  private final DbPaymentsPropertyUtil propertyUtil;
  private final DbInsertPaymentTransactionsHandler dbInsertTransactionsHandler;
  private final PaymentCardCache paymentCardCache;
  private final SyncConnectionStateManager connectionStateManager;
  private final SyncErrorRecoveryHandler errorRecoveryHandler;
  private final SyncAnalyticsLogger analyticsLogger;
  private final Clock clock;
  /**
   * Sent in the create-queue request as the protocol version, from the PaymentsSyncApiVersion
   * provider.
   */
  private final Integer apiVersion;

  /**
   * Builds the handler from the injector in the constructor's argument order, using the system
   * clock.
   */
  public static PaymentsSyncConnectionHandler getInstance(InjectorLike injector) {
    return new PaymentsSyncConnectionHandler(
        SyncMqttPublisher.getInstance(injector),
        SyncPayloadMqttResponseProcessorFactory.getInstance(injector),
        ThriftDeserializationUtil.getInstance(injector),
        PaymentsSyncDbHandler.getInstance(injector),
        DbPaymentsPropertyUtil.getInstance(injector),
        DbInsertPaymentTransactionsHandler.getInstance(injector),
        PaymentCardCache.getInstance(injector),
        SyncConnectionStateManager.getInstance(injector),
        SyncErrorRecoveryHandler.getInstance(injector),
        SyncAnalyticsLogger.getInstance(injector),
        SystemClock.get(),
        Integer_PaymentsSyncApiVersionMethodAutoProvider.provideApiVersion(injector));
  }

  @Inject
  public PaymentsSyncConnectionHandler(
      SyncMqttPublisher mqttPublisher,
      SyncPayloadMqttResponseProcessorFactory responseProcessorFactory,
      ThriftDeserializationUtil thriftDeserializationUtil,
      PaymentsSyncDbHandler dbHandler,
      DbPaymentsPropertyUtil propertyUtil,
      DbInsertPaymentTransactionsHandler dbInsertTransactionsHandler,
      PaymentCardCache paymentCardCache,
      SyncConnectionStateManager connectionStateManager,
      SyncErrorRecoveryHandler errorRecoveryHandler,
      SyncAnalyticsLogger analyticsLogger,
      Clock clock,
      Integer apiVersion) {
    this.mqttPublisher = mqttPublisher;
    this.responseProcessorFactory = responseProcessorFactory;
    this.thriftDeserializationUtil = thriftDeserializationUtil;
    this.dbHandler = dbHandler;
    this.propertyUtil = propertyUtil;
    this.dbInsertTransactionsHandler = dbInsertTransactionsHandler;
    this.paymentCardCache = paymentCardCache;
    this.connectionStateManager = connectionStateManager;
    this.errorRecoveryHandler = errorRecoveryHandler;
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
    this.apiVersion = apiVersion;
  }

  public OperationResult forceFullRefresh(FullRefreshReason fullRefreshReason) {
    return fullRefresh(fullRefreshReason, null);
  }

  /**
   * Fails (and the queue stays marked as needing a full sync) when no queue could be created.
   */
  @Override
  public OperationResult fullRefresh(
      FullRefreshReason fullRefreshReason, @Nullable CallerContext callerContext) {
    analyticsLogger.logFullRefresh(IrisQueueTypes.PAYMENTS_QUEUE_TYPE, fullRefreshReason);
    // The flag is set before any other step. If creation fails, or the process stops partway, the
    // flag stays set and the full sync is still owed.
    dbHandler.setFullSyncPending(true);
    // The queue is marked detached before a new one is requested, so the old queue is not treated
    // as live in the meantime.
    connectionStateManager.onQueueDetached(IrisQueueTypes.PAYMENTS_QUEUE_TYPE);
    // A negative stored id is raised to 0, so -1 becomes 0 while 42 stays 42.
    long initialSequenceId = Math.max(dbHandler.getSequenceId(), 0);
    MqttResponse<CreateQueueResult> response = mqttPublisher.createQueue(
        IrisQueueTypes.PAYMENTS_QUEUE_TYPE,
        apiVersion.intValue(),
        initialSequenceId,
        responseProcessorFactory.create(
            PAYMENTS_SYNC_TOPIC,
            new SyncPayloadCallback<CreateQueueResult, PaymentSyncPayload>() {
              @Override
              public PaymentSyncPayload deserialize(byte[] bytes, int offset) throws TException {
                // Reads one payload starting at offset within the received bytes.
                return PaymentSyncPayload.read(
                    thriftDeserializationUtil.createProtocol(bytes, offset));
              }

              @Override
              public boolean isUsable(PaymentSyncPayload payload) {
                // Only a payload carrying a token or an error code counts as the answer to the
                // create request. A payload with neither is not usable for it.
                return payload.syncToken != null || payload.errorCode != null;
              }

              @Override
              public CreateQueueResult toResult(PaymentSyncPayload payload) {
                // The token wins: a payload that has both a token and an error code counts as a
                // success.
                return payload.syncToken != null
                    ? CreateQueueResult.forSuccess(payload.syncToken)
                    : CreateQueueResult.forError(payload.errorCode);
              }
            }));
    // There are two ways to fail: the MQTT round trip itself, or the server refusing the create.
    // Because || stops early, response.value is only read once response.success is true.
    if (!response.success || !response.value.success) {
      // A refusal puts the server's error code into the message, and a failed round trip says "no
      // answer". Returning here leaves stored data, the token and the pending flag unchanged.
      String error = response.success ? response.value.errorCode : "no answer";
      return OperationResult.forException(
          new IllegalStateException("Could not create the payments queue: " + error));
    }
    BLog.debug(TAG, "Created payments queue at sequence id %d", initialSequenceId);
    // Local transfers are dropped only once the new queue exists, so a failed create keeps them.
    // The drop also comes before the token is stored, so the new queue starts from an empty store.
    dbInsertTransactionsHandler.deleteAllTransactions();
    paymentCardCache.clearAllCards();
    // The new queue's token replaces the one stored before.
    propertyUtil.putString(DbPaymentsProperties.SYNC_TOKEN, response.value.syncToken);
    // This is the same id the queue was created at, so the local position matches the new queue.
    dbHandler.setSequenceId(initialSequenceId);
    dbHandler.setLastFetchTime(clock.now());
    // Cleared only after the token and sequence id are stored, so stopping between these steps
    // leaves the refresh still pending.
    dbHandler.setFullSyncPending(false);
    errorRecoveryHandler.onFullRefreshCompleted(dbHandler);
    // The connection info from the create answer is passed on with the queue type.
    connectionStateManager.onQueueCreated(
        IrisQueueTypes.PAYMENTS_QUEUE_TYPE, response.connectionInfo);
    return OperationResult.forSuccess();
  }
}
