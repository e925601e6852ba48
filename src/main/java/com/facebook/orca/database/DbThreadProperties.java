package com.facebook.orca.database;

/**
 * Keys of the messages sync state kept in the properties table of the threads database.
 */
public final class DbThreadProperties {
  public static final String SEQUENCE_ID = "sequence_id";
  public static final String LOCAL_SEQUENCE_ID = "local_sequence_id";
  public static final String INITIAL_SYNC_DONE = "initial_sync_done";
  public static final String SYNC_TOKEN = "sync_token";

  private DbThreadProperties() {}
}
