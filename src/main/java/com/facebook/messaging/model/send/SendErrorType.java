package com.facebook.messaging.model.send;

/**
 * Why a message could not be sent; NONE when it could.
 */
public enum SendErrorType {
  NONE,
  P2P_PAYMENT_FAILURE,
  P2P_PAYMENT_RISK_FAILURE
}
