package com.facebook.messaging.model.send;

/**
 * The kind of pending-send queue of a thread (see PendingSendQueueKey): ordinary messages, and
 * video messages, which wait for their upload in a queue of their own.
 */
public enum PendingSendQueueType {
  NORMAL,
  VIDEO
}
