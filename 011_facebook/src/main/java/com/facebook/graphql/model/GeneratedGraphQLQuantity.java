/*
 * Immutable model of a numeric amount with a unit string. It is parceled as the string followed by
 * the double, and the reading constructor must keep that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLQuantity implements Parcelable {
  @JsonProperty("unit")
  public final String unit;

  @JsonProperty("value")
  public final double value;

  public GeneratedGraphQLQuantity() {
    unit = null;
    value = 0.0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null unit is written and then read back as null by the Parcel string methods.
    parcel.writeString(unit);
    parcel.writeDouble(value);
  }

  protected GeneratedGraphQLQuantity(Parcel parcel) {
    unit = parcel.readString();
    value = parcel.readDouble();
  }

  public static final Parcelable.Creator<GraphQLQuantity> CREATOR = new GeneratedGraphQLQuantity$1();
}
