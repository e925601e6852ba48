/*
 * Holds two string forms of a phone number, display and universal, from the JSON keys
 * display_number and universal_number. It carries them across an Android Parcel as two strings,
 * which the Parcel constructor reads in the order written.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPhoneNumber implements Parcelable {

  @JsonProperty("display_number")
  public final String displayNumber;
  @JsonProperty("universal_number")
  public final String universalNumber;

  public GeneratedGraphQLPhoneNumber() {
    displayNumber = null;
    universalNumber = null;
  }

  protected GeneratedGraphQLPhoneNumber(Parcel in) {
    // Both are plain strings, so only their order tells them apart; swapping these reads would
    // silently swap the two numbers.
    displayNumber = in.readString();
    universalNumber = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(displayNumber);
    // A null number is written and read back as null.
    dest.writeString(universalNumber);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPhoneNumber> CREATOR =
    new Parcelable.Creator<GraphQLPhoneNumber>() {
      @Override
      public GraphQLPhoneNumber createFromParcel(Parcel in) {
        return new GraphQLPhoneNumber(in);
      }

      @Override
      public GraphQLPhoneNumber[] newArray(int size) {
        return new GraphQLPhoneNumber[size];
      }
    };
}
