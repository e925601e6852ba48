/*
 * Owns the transactions table: its column names, which CacheFetchPaymentTransactionsHandler also
 * reads, and getDatabase, which creates the table when it is missing. insertTransaction flattens a
 * PaymentTransaction into one row and writes it with replace, so a later report of the same
 * transfer overwrites the earlier one. deleteAllTransactions empties the table.
 */
package com.facebook.messaging.payment.database.handler;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.database.PaymentsDatabaseSupplier;
import com.facebook.messaging.payment.model.PaymentTransaction;

import javax.inject.Inject;

/**
 * Keeps payment transactions, as the sync deltas and fetches report them, in the transactions
 * table of the payments database: one row a transfer, keyed by its id, with its sender and
 * receiver, times, status and amount.
 */
public class DbInsertPaymentTransactionsHandler {
  /**
   * Package-private so the fetch handler builds its queries against the same names.
   */
  static final String TABLE = "transactions";
  static final String TRANSFER_ID = "transfer_id";
  static final String SENDER_ID = "sender_id";
  static final String SENDER_NAME = "sender_name";
  static final String SENDER_IS_MESSENGER_USER = "sender_is_messenger_user";
  static final String RECEIVER_ID = "receiver_id";
  static final String RECEIVER_NAME = "receiver_name";
  static final String RECEIVER_IS_MESSENGER_USER = "receiver_is_messenger_user";
  static final String CREATION_TIME = "creation_time";
  static final String TRANSFER_STATUS = "transfer_status";
  static final String COMPLETED_TIME = "completed_time";
  static final String UPDATED_TIME = "updated_time";
  static final String AMOUNT_CURRENCY = "amount_currency";
  static final String AMOUNT_VALUE = "amount_value";

  private final PaymentsDatabaseSupplier databaseSupplier;

  public static DbInsertPaymentTransactionsHandler getInstance(InjectorLike injector) {
    return new DbInsertPaymentTransactionsHandler(PaymentsDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public DbInsertPaymentTransactionsHandler(PaymentsDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  /**
   * The payments database with the transactions table made when it lacks it.
   */
  static SQLiteDatabase getDatabase(PaymentsDatabaseSupplier databaseSupplier) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    // Runs on every call; IF NOT EXISTS makes it do nothing once the table exists, so callers need
    // no setup step. A table that already exists is left as it is, so column changes here do not
    // reach it.
    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
        + TRANSFER_ID + " TEXT PRIMARY KEY, "
        + SENDER_ID + " TEXT, "
        + SENDER_NAME + " TEXT, "
        + SENDER_IS_MESSENGER_USER + " INTEGER, "
        + RECEIVER_ID + " TEXT, "
        + RECEIVER_NAME + " TEXT, "
        + RECEIVER_IS_MESSENGER_USER + " INTEGER, "
        + CREATION_TIME + " TEXT, "
        + TRANSFER_STATUS + " TEXT, "
        + COMPLETED_TIME + " TEXT, "
        + UPDATED_TIME + " TEXT, "
        + AMOUNT_CURRENCY + " TEXT, "
        + AMOUNT_VALUE + " INTEGER)");
    return db;
  }

  /**
   * Adds the transaction, or replaces the row of the same transfer.
   */
  public void insertTransaction(PaymentTransaction transaction) {
    ContentValues values = new ContentValues();
    // The transfer id is the primary key, so it decides which row replace overwrites.
    values.put(TRANSFER_ID, transaction.getId());
    values.put(SENDER_ID, transaction.getSender().getId());
    values.put(SENDER_NAME, transaction.getSender().getName());
    // Flags go in as 1 or 0, and the fetch handler reads any nonzero value as true.
    values.put(SENDER_IS_MESSENGER_USER, transaction.getSender().isMessengerUser() ? 1 : 0);
    values.put(RECEIVER_ID, transaction.getReceiver().getId());
    values.put(RECEIVER_NAME, transaction.getReceiver().getName());
    values.put(RECEIVER_IS_MESSENGER_USER, transaction.getReceiver().isMessengerUser() ? 1 : 0);
    values.put(CREATION_TIME, transaction.getCreationTime());
    // Stored by enum name, so renaming a constant stops older rows from being read back with
    // valueOf.
    values.put(TRANSFER_STATUS, transaction.getTransferStatus().name());
    values.put(COMPLETED_TIME, transaction.getCompletedTime());
    values.put(UPDATED_TIME, transaction.getUpdatedTime());
    values.put(AMOUNT_CURRENCY, transaction.getAmount().getCurrency());
    values.put(AMOUNT_VALUE, transaction.getAmount().getValue());
    // replaceOrThrow throws SQLException on failure instead of returning -1, so a failed write
    // reaches the caller.
    getDatabase(databaseSupplier).replaceOrThrow(TABLE, null, values);
  }

  /**
   * Drops every stored transaction (the payments queue starts over from the server's state).
   */
  public void deleteAllTransactions() {
    // A null where clause deletes all rows; the table itself stays.
    getDatabase(databaseSupplier).delete(TABLE, null, null);
  }
}
