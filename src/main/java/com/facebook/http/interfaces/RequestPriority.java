package com.facebook.http.interfaces;

/**
 * How urgent a request is: one the user waits for, one made in the background, or one that can
 * wait for a better moment.
 */
public enum RequestPriority {
  INTERACTIVE,
  NON_INTERACTIVE,
  CAN_WAIT
}
