/*
 * Holds a verified flag, a GraphQLPhoneNumber and a GraphQLPhoneType, each tied to a JSON key. It
 * carries them across an Android Parcel as a byte, a nested parcelable and a serialized enum, in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLPhoneType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPhone implements Parcelable {

  @JsonProperty("is_verified")
  public final boolean isVerified;
  @JsonProperty("phone_number")
  public final GraphQLPhoneNumber phoneNumber;
  @JsonProperty("phone_type")
  public final GraphQLPhoneType phoneType;

  public GeneratedGraphQLPhone() {
    isVerified = false;
    phoneNumber = null;
    // The enum starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null.
    phoneType = GraphQLPhoneType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  protected GeneratedGraphQLPhone(Parcel in) {
    // Only a byte of 1 reads as true; 0 or any other value reads as false.
    isVerified = in.readByte() == 1;
    phoneNumber = (GraphQLPhoneNumber) in.readParcelable(
        GraphQLPhoneNumber.class.getClassLoader());
    // The enum is read with readSerializable, so a null written by writeToParcel comes back as
    // null, not as the unset value.
    phoneType = (GraphQLPhoneType) in.readSerializable();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flag travels as one byte, 1 for true and 0 for false, which the constructor compares
    // against 1.
    if (isVerified) {
      dest.writeByte((byte) 1);
    } else {
      dest.writeByte((byte) 0);
    }
    dest.writeParcelable(phoneNumber, flags);
    dest.writeSerializable(phoneType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPhone> CREATOR =
    new Parcelable.Creator<GraphQLPhone>() {
      @Override
      public GraphQLPhone createFromParcel(Parcel in) {
        return new GraphQLPhone(in);
      }

      @Override
      public GraphQLPhone[] newArray(int size) {
        return new GraphQLPhone[size];
      }
    };
}
