/*
 * Base for payments delta handlers. handleDelta ignores the prefetched sync data and returns
 * whatever Bundle the subclass builds from the sequenced delta in createBundle.
 */
package com.facebook.messaging.payment.sync.delta.handlerbase;

import android.os.Bundle;

import com.facebook.messaging.payment.sync.delta.PaymentsPrefetchedSyncData;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.delta.BaseDeltaHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;

public abstract class PaymentsDeltaHandler implements BaseDeltaHandler<PaymentsPrefetchedSyncData, DeltaPaymentWrapper> {
    public Bundle handleDelta(PaymentsPrefetchedSyncData paymentsPrefetchedSyncData, DeltaWithSequenceId<DeltaPaymentWrapper> deltaPaymentWrapper) {
        return createBundle(deltaPaymentWrapper);
    }

    /**
     * This is the only hook for subclasses; the delta carries its sequence id alongside the
     * payment wrapper.
     */
    protected abstract Bundle createBundle(DeltaWithSequenceId<DeltaPaymentWrapper> delta);
}
