package com.facebook.push.analytics;

/**
 * How a request to the server to drop an app's push registration ended.
 */
public enum PushServerUnregistrationClientEvent {
  SUCCESS,
  FAILED
}
