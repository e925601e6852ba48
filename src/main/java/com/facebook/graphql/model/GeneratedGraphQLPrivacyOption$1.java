/*
 * Gives Android the creator it uses to read GraphQLPrivacyOption objects out of a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPrivacyOption through its Parcel constructor.
 */
final class GeneratedGraphQLPrivacyOption$1 implements Parcelable.Creator<GraphQLPrivacyOption> {
  @Override
  public GraphQLPrivacyOption createFromParcel(Parcel source) {
    return new GraphQLPrivacyOption(source);
  }

  @Override
  public GraphQLPrivacyOption[] newArray(int size) {
    // Only allocates the array; every slot starts null.
    return new GraphQLPrivacyOption[size];
  }
}
