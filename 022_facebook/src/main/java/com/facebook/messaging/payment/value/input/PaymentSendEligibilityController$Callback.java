package com.facebook.messaging.payment.value.input;

/**
 * Steps of an eligibility check reported to the caller: loading start, completed check, failed
 * fetch, and the end of the flow once a dialog closes.
 */
public abstract interface PaymentSendEligibilityController$Callback {
    public abstract void onLoadingStarted();

    public abstract void onEligibilityChecked();

    public abstract void onEligibilityError();

    public abstract void onDismiss();
}
