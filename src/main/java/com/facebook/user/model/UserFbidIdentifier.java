/*
 * Wraps a non-null fbid string, compares and hashes by that string alone, and writes it to a
 * Parcel as a single string, which CREATOR reads back into a new identifier.
 */
package com.facebook.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

/**
 * Names a user by fbid; equal fbids are the same user.
 */
public class UserFbidIdentifier implements Parcelable {

  private final String fbid;

  public UserFbidIdentifier(String fbid) {
    // A null fbid throws NullPointerException here, including one read from a parcel.
    this.fbid = Preconditions.checkNotNull(fbid);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof UserFbidIdentifier && fbid.equals(((UserFbidIdentifier) o).fbid);
  }

  @Override
  public int hashCode() {
    return fbid.hashCode();
  }

  @Override
  public String toString() {
    return fbid;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The only field written; createFromParcel reads it back in the same form.
    dest.writeString(fbid);
  }

  public static final Parcelable.Creator<UserFbidIdentifier> CREATOR =
      new Parcelable.Creator<UserFbidIdentifier>() {
        @Override
        public UserFbidIdentifier createFromParcel(Parcel source) {
          return new UserFbidIdentifier(source.readString());
        }

        @Override
        public UserFbidIdentifier[] newArray(int size) {
          return new UserFbidIdentifier[size];
        }
      };
}
