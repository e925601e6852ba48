package com.facebook.messaging.payment.database;

/**
 * Keys of the payment sync state kept in the properties table of the payments database.
 */
public final class DbPaymentsProperties {
  public static final String SEQUENCE_ID = "payments_sync_sequence_id";
  public static final String FULL_SYNC_PENDING = "payments_full_sync_pending";
  public static final String LAST_FETCH_TIME = "payments_last_fetch_time";
  public static final String SYNC_TOKEN = "payments_sync_token";
  public static final String PIN_ID = "payments_pin_id";

  private DbPaymentsProperties() {}
}
