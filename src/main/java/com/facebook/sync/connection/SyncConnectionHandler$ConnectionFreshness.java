package com.facebook.sync.connection;

/**
 * What an ensure-sync operation does with the queue's connection: refresh it even when it is
 * up.
 */
public enum SyncConnectionHandler$ConnectionFreshness {
  REFRESH_CONNECTION
}
