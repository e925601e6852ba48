/*
 * Parcelable value holding one page request: query type, start index and page size. The parcel
 * keeps them in a fixed order, with the type as a Serializable followed by the two ints.
 * FetchPaymentTransactionsMethod reads the public fields directly to build its query parameters.
 */
package com.facebook.messaging.payment.protocol.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;
import com.google.common.base.MoreObjects;

/**
 * Asks for one page of the user's payment transactions of a query type: at most maxTransactions
 * of them, starting at startIndex.
 */
public class FetchPaymentTransactionsParams implements Parcelable {
  public static final Parcelable.Creator<FetchPaymentTransactionsParams> CREATOR =
      new Parcelable.Creator<FetchPaymentTransactionsParams>() {
        @Override
        public FetchPaymentTransactionsParams createFromParcel(Parcel parcel) {
          // The reads must follow writeToParcel's order. Both counts are ints, so swapping them
          // would go unnoticed and silently exchange offset and limit.
          return new FetchPaymentTransactionsParams(
              (PaymentTransactionQueryType) parcel.readSerializable(),
              parcel.readInt(),
              parcel.readInt());
        }

        @Override
        public FetchPaymentTransactionsParams[] newArray(int size) {
          return new FetchPaymentTransactionsParams[size];
        }
      };

  /**
   * Its lowercased name is sent as the "type" query parameter.
   */
  public final PaymentTransactionQueryType queryType;
  /**
   * Sent as "offset". For pages of 20, the second page starts at 20.
   */
  public final int startIndex;
  /**
   * Sent as "limit". It is also the size below which a returned page counts as the last one.
   */
  public final int maxTransactions;

  public FetchPaymentTransactionsParams(
      PaymentTransactionQueryType queryType, int startIndex, int maxTransactions) {
    this.queryType = queryType;
    this.startIndex = startIndex;
    this.maxTransactions = maxTransactions;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("queryType", queryType)
        .add("startIndex", startIndex)
        .add("maxTransactions", maxTransactions)
        .toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeSerializable(queryType);
    parcel.writeInt(startIndex);
    parcel.writeInt(maxTransactions);
  }
}
