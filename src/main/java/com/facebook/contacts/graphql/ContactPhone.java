package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Objects;

import javax.annotation.concurrent.Immutable;

/**
 * One phone number of a contact: the number to dial and the form shown to the user. Two phones
 * are equal when id, label and both numbers are equal, so lists of phones can be compared to see
 * whether a contact's numbers changed.
 */
@Immutable
public class ContactPhone implements Parcelable {
  public static final Creator<ContactPhone> CREATOR = new Creator<ContactPhone>() {
    @Override
    public ContactPhone createFromParcel(Parcel source) {
      return new ContactPhone(source);
    }

    @Override
    public ContactPhone[] newArray(int size) {
      return new ContactPhone[size];
    }
  };

  @JsonProperty("id")
  private final String id;
  @JsonProperty("label")
  private final String label;
  @JsonProperty("displayNumber")
  private final String displayNumber;
  @JsonProperty("universalNumber")
  private final String number;

  /**
   * For Jackson.
   */
  private ContactPhone() {
    this(null, null, null, null);
  }

  public ContactPhone(String id, String label, String displayNumber, String number) {
    this.id = id;
    this.label = label;
    this.displayNumber = displayNumber;
    this.number = number;
  }

  private ContactPhone(Parcel in) {
    this.id = in.readString();
    this.label = in.readString();
    this.displayNumber = in.readString();
    this.number = in.readString();
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  /**
   * The number as the user reads it, e.g. "(650) 555-1234".
   */
  public String getDisplayNumber() {
    return displayNumber;
  }

  /**
   * The number to dial, e.g. "+16505551234".
   */
  public String getNumber() {
    return number;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ContactPhone)) {
      return false;
    }
    ContactPhone other = (ContactPhone) o;
    return Objects.equal(id, other.id)
        && Objects.equal(label, other.label)
        && Objects.equal(displayNumber, other.displayNumber)
        && Objects.equal(number, other.number);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id, label, displayNumber, number);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(label);
    dest.writeString(displayNumber);
    dest.writeString(number);
  }
}
