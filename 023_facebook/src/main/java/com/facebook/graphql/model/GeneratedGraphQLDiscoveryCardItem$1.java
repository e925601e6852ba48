/*
 * Rebuilds GraphQLDiscoveryCardItem objects from a parcel; createFromParcel and newArray pass to
 * typed methods that call its Parcel constructor or allocate a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDiscoveryCardItem$1 implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return createModelArray(size);
  }

  public GraphQLDiscoveryCardItem createModel(Parcel source) {
    return new GraphQLDiscoveryCardItem(source);
  }

  public GraphQLDiscoveryCardItem[] createModelArray(int size) {
    return new GraphQLDiscoveryCardItem[size];
  }

}
