/*
 * Holds one transfer as read from the server and carries it between Android components as a
 * Parcelable. A transaction is built either from explicit values or from a Parcel, and
 * writeToParcel must write the fields in exactly the order the Parcel constructor reads them. The
 * status crosses the Parcel as its enum name, not its sync number. getFormattedAmount turns the
 * amount and its currency code into display text.
 */
package com.facebook.messaging.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * One peer-to-peer transfer. Times are strings of seconds since the epoch, as the server sends
 * them; a time that has not happened yet is null.
 */
public class PaymentTransaction implements Parcelable {
  /**
   * Lets Android rebuild a transaction from a Parcel, for instance when one is passed in an Intent
   * extra or kept in saved state.
   */
  public static final Parcelable.Creator<PaymentTransaction> CREATOR =
      new Parcelable.Creator<PaymentTransaction>() {
        @Override
        public PaymentTransaction createFromParcel(Parcel parcel) {
          return new PaymentTransaction(parcel);
        }

        @Override
        public PaymentTransaction[] newArray(int size) {
          return new PaymentTransaction[size];
        }
      };

  private final String id;
  private final P2pUser sender;
  private final P2pUser receiver;
  private final String creationTime;
  private final PaymentTransaction$TransferStatus transferStatus;
  @Nullable private final String completedTime;
  @Nullable private final String updatedTime;
  private final Amount amount;

  public PaymentTransaction(
      String id,
      P2pUser sender,
      P2pUser receiver,
      String creationTime,
      PaymentTransaction$TransferStatus transferStatus,
      @Nullable String completedTime,
      @Nullable String updatedTime,
      Amount amount) {
    this.id = id;
    this.sender = sender;
    this.receiver = receiver;
    this.creationTime = creationTime;
    this.transferStatus = transferStatus;
    this.completedTime = completedTime;
    this.updatedTime = updatedTime;
    this.amount = amount;
  }

  /**
   * Reads the fields in the same order writeToParcel writes them; changing one side without the
   * other misreads every later field.
   */
  private PaymentTransaction(Parcel parcel) {
    this.id = parcel.readString();
    this.sender = parcel.readParcelable(P2pUser.class.getClassLoader());
    this.receiver = parcel.readParcelable(P2pUser.class.getClassLoader());
    this.creationTime = parcel.readString();
    // valueOf throws IllegalArgumentException for a name that matches no constant, so the stored
    // name must match the enum's current constants.
    this.transferStatus = PaymentTransaction$TransferStatus.valueOf(parcel.readString());
    // A null written by writeString reads back as null, so times that have not happened yet stay
    // null after the round trip.
    this.completedTime = parcel.readString();
    this.updatedTime = parcel.readString();
    this.amount = parcel.readParcelable(Amount.class.getClassLoader());
  }

  public String getId() {
    return id;
  }

  public P2pUser getSender() {
    return sender;
  }

  public P2pUser getReceiver() {
    return receiver;
  }

  public String getCreationTime() {
    return creationTime;
  }

  public PaymentTransaction$TransferStatus getTransferStatus() {
    return transferStatus;
  }

  @Nullable
  public String getCompletedTime() {
    return completedTime;
  }

  @Nullable
  public String getUpdatedTime() {
    return updatedTime;
  }

  public Amount getAmount() {
    return amount;
  }

  /**
   * The amount with its currency symbol, e.g. "$12.50" for 1250 USD minor units.
   */
  public String getFormattedAmount() {
    // Currency.getInstance throws IllegalArgumentException when the amount's currency is not an
    // ISO 4217 code.
    Currency currency = Currency.getInstance(amount.getCurrency());
    // Fixed to Locale.US, so the symbol placement and digit grouping do not follow the device
    // locale.
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
    format.setCurrency(currency);
    // getDefaultFractionDigits is -1 for currencies with no minor unit, and that is clamped to 0
    // so the value is divided by 1; for a currency with 0 digits, 500 stays 500.
    int digits = currency.getDefaultFractionDigits();
    return format.format(amount.getValue() / Math.pow(10, digits < 0 ? 0 : digits));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(sender, flags);
    parcel.writeParcelable(receiver, flags);
    parcel.writeString(creationTime);
    // Written by name rather than by getValue(), to match the valueOf in the Parcel constructor.
    parcel.writeString(transferStatus.name());
    parcel.writeString(completedTime);
    parcel.writeString(updatedTime);
    parcel.writeParcelable(amount, flags);
  }

  @Override
  public String toString() {
    // Leaves out the users and the times, so the text carries only the id, the status and the
    // amount.
    return MoreObjects.toStringHelper(this)
        .add("id", id)
        .add("transferStatus", transferStatus)
        .add("amount", amount)
        .toString();
  }
}
