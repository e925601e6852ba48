/*
 * Executes payments sync operations and is scoped per user. handleOperation first insists the sync
 * protocol flag is on, then routes by operation type. Ensuring sync goes to the shared
 * SyncConnectionHandler with the payments queue, API version and local db handler, and a forced
 * refresh goes straight to the payments connection handler. A deltas operation is unpacked and
 * applied. Errors while applying deltas are passed to SyncServiceErrorHandler together with the
 * same queue, version and handlers.
 */
package com.facebook.messaging.payment.sync.service;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.messaging.payment.config.IsP2pPaymentsSyncProtocolEnabled;
import com.facebook.messaging.payment.sync.PaymentsSyncDbHandler;
import com.facebook.messaging.payment.sync.annotations.PaymentsSyncApiVersion;
import com.facebook.messaging.payment.sync.connection.PaymentsSyncConnectionHandler;
import com.facebook.messaging.payment.sync.delta.PaymentsSyncPayloadHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentForcedFetch;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.PaymentSyncPayload;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.connection.SyncConnectionHandler;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.sync.service.SyncServiceErrorHandler;
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

@UserScoped
public class PaymentsSyncServiceHandler implements BlueServiceHandler {
    private final PaymentsSyncDbHandler paymentsSyncDbHandler;
    private final PaymentsSyncConnectionHandler paymentsSyncConnectionHandler;
    private final PaymentsSyncPayloadHandler paymentsSyncPayloadHandler;
    private final Provider<Boolean> isP2pPaymentsSyncProtocolEnabled;
    private final SyncConnectionHandler syncConnectionHandler;
    private final SyncOperationParamsUtil syncOperationParamsUtil;
    private final SyncServiceErrorHandler syncServiceErrorHandler;
    /**
     * The injected payments sync API version, used both when ensuring sync and when handling delta
     * errors.
     */
    private final Integer apiVersion;

    @Inject
    public PaymentsSyncServiceHandler(PaymentsSyncDbHandler paymentsSyncDbHandler, PaymentsSyncConnectionHandler paymentsSyncConnectionHandler, PaymentsSyncPayloadHandler paymentsSyncPayloadHandler, @IsP2pPaymentsSyncProtocolEnabled Provider<Boolean> provider, SyncConnectionHandler syncConnectionHandler, SyncOperationParamsUtil syncOperationParamsUtil, SyncServiceErrorHandler syncServiceErrorHandler, @PaymentsSyncApiVersion Integer num) {
        this.paymentsSyncDbHandler = paymentsSyncDbHandler;
        this.paymentsSyncConnectionHandler = paymentsSyncConnectionHandler;
        this.paymentsSyncPayloadHandler = paymentsSyncPayloadHandler;
        this.isP2pPaymentsSyncProtocolEnabled = provider;
        this.syncConnectionHandler = syncConnectionHandler;
        this.syncOperationParamsUtil = syncOperationParamsUtil;
        this.syncServiceErrorHandler = syncServiceErrorHandler;
        this.apiVersion = num;
    }

    @Override
    public OperationResult handleOperation(OperationParams operationParams) {
        // If the flag is off, checkState throws IllegalStateException naming the operation type,
        // so no branch below runs.
        Preconditions.checkState(this.isP2pPaymentsSyncProtocolEnabled.get().booleanValue(), "Payments sync protocol disabled, but got a %s operation", new Object[]{operationParams.getType()});
        OperationType type = operationParams.getType();
        if (PaymentsSyncOperationTypes.ENSURE_PAYMENTS_SYNC.equals(type)) {
            // Freshness comes from the operation params, and the db and connection handlers tie
            // the generic ensureSync to payments.
            return this.syncConnectionHandler.ensureSync(IrisQueueTypes.PAYMENTS_QUEUE_TYPE, this.apiVersion.intValue(), this.paymentsSyncDbHandler, this.syncOperationParamsUtil.getConnectionFreshness(operationParams), this.paymentsSyncConnectionHandler);
        } else if (PaymentsSyncOperationTypes.PAYMENTS_FORCE_FULL_REFRESH.equals(type)) {
            // The refresh reason stored by the caller, such as one built from a push error code,
            // is read back from the params.
            return this.paymentsSyncConnectionHandler.forceFullRefresh(this.syncOperationParamsUtil.getFullRefreshReason(operationParams));
        } else {
            if (PaymentsSyncOperationTypes.PAYMENTS_DELTAS.equals(type)) {
                return handleDeltas(operationParams);
            }
            // Any type other than the three known ones is rejected as a caller error.
            throw new IllegalArgumentException("Unknown operation type: " + type);
        }
    }

    /**
     * Scans all deltas before applying any. A forced-fetch delta with neither fetch target set
     * turns the whole payload into a full refresh; otherwise the payload is applied as one unit.
     */
    private OperationResult handleDeltas(OperationParams operationParams) {
        PaymentSyncPayload payload = (PaymentSyncPayload) this.syncOperationParamsUtil.getPayload(operationParams);
        for (DeltaPaymentWrapper wrapper : payload.deltas) {
            // Field 8 of the wrapper holds the forced-fetch delta.
            if (wrapper.getSetField() == 8) {
                DeltaPaymentForcedFetch fetch = wrapper.getDeltaPaymentForcedFetch();
                // A forced-fetch delta that has a transfer id or payment methods set falls through
                // and is left to the payload handler.
                if (fetch.fetchTransferFbId == null && fetch.fetchPaymentMethods == null) {
                    // Returns on the first such delta, so none of the payload's deltas are
                    // applied. The reason records the payload's first sequence id; for example, a
                    // payload starting at 120 yields a forced-fetch reason for 120.
                    return this.paymentsSyncConnectionHandler.forceFullRefresh(FullRefreshReason.forForcedFetch(payload.firstDeltaSeqId.longValue()));
                }
            }
        }
        try {
            this.paymentsSyncPayloadHandler.handlePayload(payload);
            return OperationResult.forSuccess();
        } catch (Exception e) {
            // Any exception from applying the payload is turned into an OperationResult here
            // instead of propagating to the caller.
            return this.syncServiceErrorHandler.handleException(IrisQueueTypes.PAYMENTS_QUEUE_TYPE, this.apiVersion.intValue(), this.paymentsSyncDbHandler, this.paymentsSyncConnectionHandler, e);
        }
    }
}
