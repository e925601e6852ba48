/*
 * Turns raw payments sync push bytes into queued sync work. When the protocol flag is on,
 * handlePush reads the MQTT header to learn where the Thrift PaymentSyncPayload starts, then
 * decodes the payload. It starts a PAYMENTS_DELTAS operation for non-empty deltas, or a
 * PAYMENTS_FORCE_FULL_REFRESH operation when the payload carries an error code. Decode failures
 * are logged and reported along with the last stored payments sequence id. One shared instance is
 * handed out by getInstance, built from the application injector.
 */
package com.facebook.messaging.payment.sync.push;

import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.payment.config.Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsP2pPaymentsSyncProtocolEnabled;
import com.facebook.messaging.payment.database.DbPaymentsProperties;
import com.facebook.messaging.payment.database.DbPaymentsPropertyUtil;
import com.facebook.messaging.payment.sync.service.PaymentsSyncOperationTypes;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentType;
import com.facebook.messaging.paymentsync.model.thrift.PaymentSyncPayload;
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

@Singleton
public class PaymentsSyncPushHandler {
    /**
     * The shared instance is read and written only under the class lock in getInstance, and stays
     * null until a non-null injector is passed.
     */
    private static PaymentsSyncPushHandler instance;
    private static final Class<?> TAG = PaymentsSyncPushHandler.class;
    private final ThriftDeserializationUtil thriftDeserializationUtil;
    private final MqttThriftHeaderDeserialization mqttThriftHeaderDeserialization;
    private final Provider<Boolean> isP2pPaymentsSyncProtocolEnabled;
    private final BlueServiceOperationFactory blueServiceOperationFactory;
    private final SyncDebugOverlayController syncDebugOverlayController;
    private final SyncOperationParamsUtil syncOperationParamsUtil;
    private final DbPaymentsPropertyUtil dbPaymentsPropertyUtil;
    private final SyncErrorReporter syncErrorReporter;

    /**
     * Pulls each dependency from the given injector; getInstance passes the application injector
     * here, not the caller's injector.
     */
    private static PaymentsSyncPushHandler createInstance(InjectorLike injectorLike) {
        return new PaymentsSyncPushHandler(ThriftDeserializationUtil.getInstance(injectorLike),
                MqttThriftHeaderDeserialization.getInstance(injectorLike),
                Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider.createIsP2pPaymentsSyncProtocolEnabledProvider(injectorLike),
                (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injectorLike),
                SyncDebugOverlayController.getInstance(injectorLike),
                SyncOperationParamsUtil.getInstance(injectorLike),
                DbPaymentsPropertyUtil.getInstance(injectorLike),
                SyncErrorReporter.getInstance(injectorLike));
    }

    // Lazily builds the singleton inside the singleton scope.
    public static PaymentsSyncPushHandler getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (PaymentsSyncPushHandler.class) {
            // If no instance exists yet and the injector is null, creation is skipped and
            // getInstance returns null.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The singleton scope set is entered first and SingletonScope second. The finally
                // blocks leave them in reverse order even if construction throws, and instance
                // then stays null so a later call can try again.
                byte previousState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = scope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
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
    public PaymentsSyncPushHandler(ThriftDeserializationUtil thriftDeserializationUtil, MqttThriftHeaderDeserialization mqttThriftHeaderDeserialization, @IsP2pPaymentsSyncProtocolEnabled Provider<Boolean> isP2pPaymentsSyncProtocolEnabled, BlueServiceOperationFactory blueServiceOperationFactory, SyncDebugOverlayController syncDebugOverlayController, SyncOperationParamsUtil syncOperationParamsUtil, DbPaymentsPropertyUtil dbPaymentsPropertyUtil, SyncErrorReporter syncErrorReporter) {
        this.thriftDeserializationUtil = thriftDeserializationUtil;
        this.mqttThriftHeaderDeserialization = mqttThriftHeaderDeserialization;
        this.isP2pPaymentsSyncProtocolEnabled = isP2pPaymentsSyncProtocolEnabled;
        this.blueServiceOperationFactory = blueServiceOperationFactory;
        this.syncDebugOverlayController = syncDebugOverlayController;
        this.syncOperationParamsUtil = syncOperationParamsUtil;
        this.dbPaymentsPropertyUtil = dbPaymentsPropertyUtil;
        this.syncErrorReporter = syncErrorReporter;
    }

    public void handlePush(byte[] bytes) {
        // The provider is queried on every push rather than once at construction.
        if (this.isP2pPaymentsSyncProtocolEnabled.get().booleanValue()) {
            // Declared outside the try so the catch can tell whether header parsing itself failed
            // (still null) and report offset -1.
            MqttThriftHeaderDeserialization$MqttThriftHeaderPayloadWrapper mqttThriftHeaderPayloadWrapper = null;
            try {
                mqttThriftHeaderPayloadWrapper = this.mqttThriftHeaderDeserialization.deserialize(bytes);
                // The Thrift body is read from the same byte array, starting at the offset the
                // header parse returned.
                PaymentSyncPayload payload = PaymentSyncPayload.read(this.thriftDeserializationUtil.createProtocol(bytes, mqttThriftHeaderPayloadWrapper.offset));
                BLog.verbose(TAG, "Payments sync payload: %s", payload);
                // Deltas take priority: a payload with both deltas and an error code is treated as
                // deltas only. A payload with neither (null or empty deltas and a null error code)
                // does nothing after the verbose log.
                if (payload.deltas != null && !payload.deltas.isEmpty()) {
                    this.syncDebugOverlayController.logDeltas(IrisQueueTypes.PAYMENTS_QUEUE_TYPE, payload.firstDeltaSeqId, payload.deltas, DeltaPaymentType.typeNames);
                    // The payload reaches the service as operation params. The operation is marked
                    // fire-and-forget and not kept, so this call does not wait for the deltas to
                    // be applied.
                    this.blueServiceOperationFactory.newInstance(PaymentsSyncOperationTypes.PAYMENTS_DELTAS, this.syncOperationParamsUtil.createPayloadParams(payload)).setFireAndForget(true).start();
                } else if (payload.errorCode != null) {
                    BLog.warn(TAG, "Got error code in payments Sync payload: %s. Try create queue.", new Object[]{payload.errorCode});
                    this.syncDebugOverlayController.logErrorCode(IrisQueueTypes.PAYMENTS_QUEUE_TYPE, payload.errorCode);
                    // The error code becomes the full-refresh reason, so the refresh can be traced
                    // back to it.
                    this.blueServiceOperationFactory.newInstance(PaymentsSyncOperationTypes.PAYMENTS_FORCE_FULL_REFRESH, this.syncOperationParamsUtil.createFullRefreshParams(FullRefreshReason.forErrorCode(payload.errorCode))).setFireAndForget(true).start();
                }
            } catch (TException e) {
                BLog.error(TAG, "Dropping invalid payments payload.", e);
                // Reports the raw bytes, the header offset or -1, and the stored SEQUENCE_ID or -1
                // when none is stored; the push is then dropped without rethrowing.
                this.syncErrorReporter.reportInvalidPayload(IrisQueueTypes.PAYMENTS_QUEUE_TYPE, bytes, mqttThriftHeaderPayloadWrapper == null ? -1 : mqttThriftHeaderPayloadWrapper.offset, this.dbPaymentsPropertyUtil.getLong(DbPaymentsProperties.SEQUENCE_ID, -1L), e);
            }
        } else {
            // Pushes that arrive while the flag is off are dropped with only a warning, and no
            // operation is started.
            BLog.warn(TAG, "Received payments sync push while GK not enabled. Ignoring.");
        }
    }
}
