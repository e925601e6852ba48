/*
 * Parcelable page of transfers, built by FetchPaymentTransactionsMethod.getResponse with its end
 * flag. The parcel holds the typed list first and then the flag as an int. The creator reads them
 * back in that same order and wraps the list as an ImmutableList.
 */
package com.facebook.messaging.payment.protocol.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.payment.model.PaymentTransaction;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's payment transactions, and whether no later page follows it.
 */
public class FetchPaymentTransactionsResult implements Parcelable {
  public static final Parcelable.Creator<FetchPaymentTransactionsResult> CREATOR =
      new Parcelable.Creator<FetchPaymentTransactionsResult>() {
        @Override
        public FetchPaymentTransactionsResult createFromParcel(Parcel parcel) {
          // readTypedList fills a list that the caller supplies, so it is given a mutable
          // ArrayList, which is then copied into an immutable one.
          List<PaymentTransaction> transactions = new ArrayList<PaymentTransaction>();
          parcel.readTypedList(transactions, PaymentTransaction.CREATOR);
          // The flag is read only after the list, matching writeToParcel. Any nonzero int is taken
          // as true.
          return new FetchPaymentTransactionsResult(
              ImmutableList.copyOf(transactions), parcel.readInt() != 0);
        }

        @Override
        public FetchPaymentTransactionsResult[] newArray(int size) {
          return new FetchPaymentTransactionsResult[size];
        }
      };

  private final ImmutableList<PaymentTransaction> transactions;
  /**
   * Set when the server returned fewer transfers than were asked for. Callers use it to stop
   * paging.
   */
  private final boolean reachedEnd;

  public FetchPaymentTransactionsResult(
      ImmutableList<PaymentTransaction> transactions, boolean reachedEnd) {
    this.transactions = transactions;
    this.reachedEnd = reachedEnd;
  }

  public ImmutableList<PaymentTransaction> getTransactions() {
    return transactions;
  }

  public boolean hasReachedEnd() {
    return reachedEnd;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedList(transactions);
    // The flag is written as 1 or 0, after the list.
    parcel.writeInt(reachedEnd ? 1 : 0);
  }
}
