/*
 * Parcelable.Creator used by the CREATOR field of GeneratedGraphQLResharesOfContentConnection:
 * createFromParcel calls the model's Parcel constructor, and newArray builds a typed array of
 * nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLResharesOfContentConnection$1 implements Parcelable.Creator {
  @Override
  public GraphQLResharesOfContentConnection createFromParcel(Parcel source) {
    return new GraphQLResharesOfContentConnection(source);
  }

  @Override
  public GraphQLResharesOfContentConnection[] newArray(int size) {
    return new GraphQLResharesOfContentConnection[size];
  }
}
