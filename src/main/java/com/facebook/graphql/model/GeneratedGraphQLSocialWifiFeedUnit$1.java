package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. Unmarshalling goes through the model's Parcel constructor, and
 * newArray returns a typed array so casts to the model array succeed.
 */
final class GeneratedGraphQLSocialWifiFeedUnit$1 implements Parcelable.Creator<GraphQLSocialWifiFeedUnit> {
  GeneratedGraphQLSocialWifiFeedUnit$1() {
  }

  @Override
  public GraphQLSocialWifiFeedUnit createFromParcel(Parcel source) {
    return new GraphQLSocialWifiFeedUnit(source);
  }

  @Override
  public GraphQLSocialWifiFeedUnit[] newArray(int size) {
    return new GraphQLSocialWifiFeedUnit[size];
  }
}
