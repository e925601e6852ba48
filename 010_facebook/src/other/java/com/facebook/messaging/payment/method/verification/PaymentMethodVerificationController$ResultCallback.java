package com.facebook.messaging.payment.method.verification;

import com.google.common.base.Optional;

/**
 * Callback interface for the verification result.
 */
public interface PaymentMethodVerificationController$ResultCallback {

  /**
   * Called if the payment card did not need to be verified.
   */
  void onVerificationSkipped();

  /**
   * Called with the card's id once it is ready, whether a PIN still has to be set, and the
   * user's email if it was fetched.
   */
  void onCardReadyForVerification(long paymentCardId, boolean needsSetPin, Optional<String> user_email);

  /**
   * Called if the payment card verification failed.
   */
  void onVerificationFailed();
}
