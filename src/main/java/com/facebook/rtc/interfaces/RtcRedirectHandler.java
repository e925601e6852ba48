package com.facebook.rtc.interfaces;

/**
 * Sends a call with the given user over to Messenger; true when it did.
 */
public interface RtcRedirectHandler {
  boolean redirectToMessenger(String otherUserId);
}
