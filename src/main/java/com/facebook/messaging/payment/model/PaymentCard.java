/*
 * Immutable card record that is passed between screens as a Parcelable, for example to
 * EditPaymentMethodsActivity. It carries the card's two ids, its network name, last four digits,
 * expiry, an optional billing address and two verification flags. isComplete and isExpired work
 * out the card's state from these fields. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.facebook.messaging.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

import java.util.Calendar;

import javax.annotation.Nullable;

/**
 * A debit card the user added for payments. Only the last four digits of the number are known
 * here.
 */
public class PaymentCard implements Parcelable {
  public static final Parcelable.Creator<PaymentCard> CREATOR =
      new Parcelable.Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel parcel) {
          return new PaymentCard(parcel);
        }

        @Override
        public PaymentCard[] newArray(int size) {
          return new PaymentCard[size];
        }
      };

  private final long id;
  private final long credentialId;
  private final String cardTypeName;
  private final String lastFourDigits;
  private final int expirationMonth;
  private final int expirationYear;
  @Nullable private final BillingAddress billingAddress;
  private final boolean isVerified;
  private final boolean isVerifiable;

  public PaymentCard(
      long id,
      long credentialId,
      String cardTypeName,
      String lastFourDigits,
      int expirationMonth,
      int expirationYear,
      @Nullable BillingAddress billingAddress,
      boolean isVerified,
      boolean isVerifiable) {
    this.id = id;
    this.credentialId = credentialId;
    this.cardTypeName = cardTypeName;
    this.lastFourDigits = lastFourDigits;
    this.expirationMonth = expirationMonth;
    this.expirationYear = expirationYear;
    this.billingAddress = billingAddress;
    this.isVerified = isVerified;
    this.isVerifiable = isVerifiable;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them, so adding a field means
   * changing both methods.
   */
  private PaymentCard(Parcel parcel) {
    this.id = parcel.readLong();
    this.credentialId = parcel.readLong();
    this.cardTypeName = parcel.readString();
    this.lastFourDigits = parcel.readString();
    this.expirationMonth = parcel.readInt();
    this.expirationYear = parcel.readInt();
    // Nested Parcelable: a null address written by writeParcelable comes back as null. The class
    // loader lets the parcel find BillingAddress's CREATOR.
    this.billingAddress = parcel.readParcelable(BillingAddress.class.getClassLoader());
    this.isVerified = parcel.readInt() != 0;
    this.isVerifiable = parcel.readInt() != 0;
  }

  public long getId() {
    return id;
  }

  /**
   * The id of the stored card credential, which verification calls name.
   */
  public long getCredentialId() {
    return credentialId;
  }

  /**
   * The card network's name, e.g. "Visa"; {@link PaymentCardAssociation#forName} maps it.
   */
  public String getCardTypeName() {
    return cardTypeName;
  }

  public String getLastFourDigits() {
    return lastFourDigits;
  }

  /**
   * 1 to 12.
   */
  public int getExpirationMonth() {
    return expirationMonth;
  }

  /**
   * The four-digit year.
   */
  public int getExpirationYear() {
    return expirationYear;
  }

  @Nullable
  public BillingAddress getBillingAddress() {
    return billingAddress;
  }

  public boolean isVerified() {
    return isVerified;
  }

  public boolean isVerifiable() {
    return isVerifiable;
  }

  /**
   * Whether the card holds all that a payment needs: its digits, an expiry and a billing postal
   * code.
   */
  public boolean isComplete() {
    // A month of 0 counts as no expiry. Month 13 with year 2026 fails, and so does month 3 with an
    // address whose postal code is "".
    return lastFourDigits != null
        && expirationMonth >= 1
        && expirationMonth <= 12
        && expirationYear > 0
        && billingAddress != null
        && billingAddress.getPostalCode() != null
        && !billingAddress.getPostalCode().isEmpty();
  }

  /**
   * A card stays valid through the last day of its expiry month.
   */
  public boolean isExpired(Calendar now) {
    // Calendar.MONTH is zero-based, hence the +1. With now in March 2026, expiry 2/2026 and
    // 12/2025 are expired, but 3/2026 is not.
    int year = now.get(Calendar.YEAR);
    int month = now.get(Calendar.MONTH) + 1;
    return expirationYear < year || (expirationYear == year && expirationMonth < month);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(id);
    parcel.writeLong(credentialId);
    parcel.writeString(cardTypeName);
    parcel.writeString(lastFourDigits);
    parcel.writeInt(expirationMonth);
    parcel.writeInt(expirationYear);
    parcel.writeParcelable(billingAddress, flags);
    parcel.writeInt(isVerified ? 1 : 0);
    parcel.writeInt(isVerifiable ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints only the id, network and last four digits; the expiry, address and flags are not
    // included.
    return MoreObjects.toStringHelper(this)
        .add("id", id)
        .add("cardTypeName", cardTypeName)
        .add("lastFourDigits", lastFourDigits)
        .toString();
  }
}
