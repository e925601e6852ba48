package com.facebook.user.model;

import com.google.common.base.Objects;

/**
 * One phone number of a user: as shown to a person, in its universal (E.164) form where it has
 * one, and its kind (a {@code ContactsContract.CommonDataKinds.Phone} type: mobile, home, ...).
 */
public class UserPhoneNumber {

  private final String displayNumber;
  private final String universalNumber;
  private final int androidType;

  public UserPhoneNumber(String displayNumber, String universalNumber, int androidType) {
    this.displayNumber = displayNumber;
    this.universalNumber = universalNumber;
    this.androidType = androidType;
  }

  public String getDisplayNumber() {
    return displayNumber;
  }

  public String getUniversalNumber() {
    return universalNumber;
  }

  public int getAndroidType() {
    return androidType;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UserPhoneNumber)) {
      return false;
    }
    UserPhoneNumber other = (UserPhoneNumber) o;
    return androidType == other.androidType
        && Objects.equal(displayNumber, other.displayNumber)
        && Objects.equal(universalNumber, other.universalNumber);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(displayNumber, universalNumber, androidType);
  }

  @Override
  public String toString() {
    return "UserPhoneNumber{" + universalNumber + " (" + androidType + ")}";
  }
}
