package com.facebook.messaging.model.messages;

/**
 * What a message is: a regular message (also while its send is pending or after it failed) or
 * one of the thread events shown as messages.
 */
public enum MessageType {
  REGULAR,
  PENDING_SEND,
  FAILED_SEND,
  ADD_MEMBERS,
  REMOVE_MEMBERS,
  SET_NAME,
  SET_IMAGE,
  REMOVED_IMAGE,
  ADMIN,
  INCOMING_CALL,
  OUTGOING_CALL,
  MISSED_CALL,
  VIDEO_CALL,
  MISSED_VIDEO_CALL
}
