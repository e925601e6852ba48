package com.facebook.sync.model;

/**
 * The sync queues the client keeps with the server, one per kind of data.
 */
public enum IrisQueueTypes {
  MESSAGES_QUEUE_TYPE,
  PAYMENTS_QUEUE_TYPE,
  CONTACTS_QUEUE_TYPE
}
