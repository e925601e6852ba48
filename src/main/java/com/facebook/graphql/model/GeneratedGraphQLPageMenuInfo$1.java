/*
 * Android uses this creator to rebuild a GraphQLPageMenuInfo from a Parcel by calling that class's
 * Parcel constructor, and to make typed arrays whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLPageMenuInfo parcels.
 */
final class GeneratedGraphQLPageMenuInfo$1 implements Parcelable.Creator<GraphQLPageMenuInfo> {
  @Override
  public GraphQLPageMenuInfo createFromParcel(Parcel source) {
    return new GraphQLPageMenuInfo(source);
  }

  @Override
  public GraphQLPageMenuInfo[] newArray(int size) {
    return new GraphQLPageMenuInfo[size];
  }
}
