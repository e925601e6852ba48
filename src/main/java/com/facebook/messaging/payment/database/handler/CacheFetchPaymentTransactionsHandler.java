/*
 * Looks up one transfer's row in the transactions table by its id and rebuilds a
 * PaymentTransaction, its two P2pUsers and its Amount from the columns. It shares the table layout
 * and getDatabase with DbInsertPaymentTransactionsHandler. getDatabase creates the table if it is
 * missing, so a lookup made before any insert finds nothing instead of failing.
 */
package com.facebook.messaging.payment.database.handler;

import android.database.Cursor;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.database.PaymentsDatabaseSupplier;
import com.facebook.messaging.payment.model.Amount;
import com.facebook.messaging.payment.model.P2pUser;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads the payment transactions that the client keeps (DbInsertPaymentTransactionsHandler's
 * transactions table), without asking the server.
 */
public class CacheFetchPaymentTransactionsHandler {
  /**
   * Order matters: getTransaction reads by index, so 0 is the transfer id and 12 the amount value,
   * and reordering this array needs the same change there.
   */
  private static final String[] COLUMNS = {
      DbInsertPaymentTransactionsHandler.TRANSFER_ID,
      DbInsertPaymentTransactionsHandler.SENDER_ID,
      DbInsertPaymentTransactionsHandler.SENDER_NAME,
      DbInsertPaymentTransactionsHandler.SENDER_IS_MESSENGER_USER,
      DbInsertPaymentTransactionsHandler.RECEIVER_ID,
      DbInsertPaymentTransactionsHandler.RECEIVER_NAME,
      DbInsertPaymentTransactionsHandler.RECEIVER_IS_MESSENGER_USER,
      DbInsertPaymentTransactionsHandler.CREATION_TIME,
      DbInsertPaymentTransactionsHandler.TRANSFER_STATUS,
      DbInsertPaymentTransactionsHandler.COMPLETED_TIME,
      DbInsertPaymentTransactionsHandler.UPDATED_TIME,
      DbInsertPaymentTransactionsHandler.AMOUNT_CURRENCY,
      DbInsertPaymentTransactionsHandler.AMOUNT_VALUE};

  private final PaymentsDatabaseSupplier databaseSupplier;

  public static CacheFetchPaymentTransactionsHandler getInstance(InjectorLike injector) {
    return new CacheFetchPaymentTransactionsHandler(PaymentsDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public CacheFetchPaymentTransactionsHandler(PaymentsDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  /**
   * The stored transaction of this transfer; null when the client has none.
   */
  @Nullable
  public PaymentTransaction getTransaction(long transferFbId) {
    // The id column is TEXT, so the number is turned into its decimal string to match; for
    // example, 123 becomes "123".
    Cursor cursor = DbInsertPaymentTransactionsHandler.getDatabase(databaseSupplier).query(
        DbInsertPaymentTransactionsHandler.TABLE,
        COLUMNS,
        DbInsertPaymentTransactionsHandler.TRANSFER_ID + " = ?",
        new String[] {String.valueOf(transferFbId)},
        null,
        null,
        null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      // Flags stored as 1 or 0 read back as true for any nonzero value. The status name is mapped
      // back with valueOf, which throws for a name that is not a constant of the enum.
      return new PaymentTransaction(
          cursor.getString(0),
          new P2pUser(cursor.getString(1), cursor.getString(2), cursor.getInt(3) != 0),
          new P2pUser(cursor.getString(4), cursor.getString(5), cursor.getInt(6) != 0),
          cursor.getString(7),
          PaymentTransaction$TransferStatus.valueOf(cursor.getString(8)),
          cursor.getString(9),
          cursor.getString(10),
          new Amount(cursor.getString(11), cursor.getInt(12)));
    } finally {
      cursor.close();
    }
  }
}
