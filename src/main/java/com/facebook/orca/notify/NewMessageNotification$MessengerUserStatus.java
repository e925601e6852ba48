package com.facebook.orca.notify;

/**
 * Whether the sender of a new message uses Messenger, as far as the app knows.
 */
public enum NewMessageNotification$MessengerUserStatus {
  UNKNOWN,
  MESSENGER_USER,
  NOT_MESSENGER_USER
}
