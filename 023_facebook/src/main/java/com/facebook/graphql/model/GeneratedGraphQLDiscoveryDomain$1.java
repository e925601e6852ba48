/*
 * Rebuilds GraphQLDiscoveryDomain objects from a parcel: createFromParcel and newArray pass to
 * typed methods that call its Parcel constructor or allocate a typed array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDiscoveryDomain$1 implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return createModelArray(size);
  }

  public GraphQLDiscoveryDomain createModel(Parcel source) {
    return new GraphQLDiscoveryDomain(source);
  }

  public GraphQLDiscoveryDomain[] createModelArray(int size) {
    return new GraphQLDiscoveryDomain[size];
  }

}
