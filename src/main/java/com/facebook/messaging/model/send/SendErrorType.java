package com.facebook.messaging.model.send;

/**
 * Why a message could not be sent; NONE when it could, OTHER when the send failed for no reason
 * of its own kind (the server refused it or could not be reached).
 */
public enum SendErrorType {
  NONE,
  OTHER,
  P2P_PAYMENT_FAILURE,
  P2P_PAYMENT_RISK_FAILURE
}
