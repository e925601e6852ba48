/*
 * Events from the controller: the loaded PIN and email, then onComplete, or onError, or onDismiss
 * after a dialog closes.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.messaging.payment.model.PaymentPin;

public interface SenderPaymentInfoController$Callback {
    void onComplete();

    void onDismiss();

    void onError();

    void onPaymentPinLoaded(PaymentPin paymentPin);

    void onPrimaryEmailLoaded(String primaryEmail);
}
