/*
 * Immutable value produced by PaymentMessageNuxHelper's fetch chain: the card and the transaction
 * it found, each possibly null, plus a flag telling whether the transaction is still to come.
 */
package com.facebook.messaging.payment.utils;

import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;

import javax.annotation.Nullable;

public class PaymentMessageNuxHelper$Result {
    @Nullable
    public final PaymentCard paymentCard;
    @Nullable
    public final PaymentTransaction paymentTransaction;
    /**
     * True, with a null transaction, when a card carries error data; false once the transaction
     * fetch has returned.
     */
    public final boolean isTransactionLoading;

    PaymentMessageNuxHelper$Result(@Nullable PaymentCard paymentCard, @Nullable PaymentTransaction paymentTransaction, boolean isTransactionLoading) {
        this.paymentCard = paymentCard;
        this.paymentTransaction = paymentTransaction;
        this.isTransactionLoading = isTransactionLoading;
    }
}
