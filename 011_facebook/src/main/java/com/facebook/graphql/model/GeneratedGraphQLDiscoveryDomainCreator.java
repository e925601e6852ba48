/*
 * Lets the Android Parcel machinery rebuild GraphQLDiscoveryDomain objects. createFromParcel
 * passes the Parcel to the GraphQLDiscoveryDomain(Parcel) constructor, and newArray makes a typed
 * array of the requested size whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDiscoveryDomainCreator implements Parcelable.Creator {
  GeneratedGraphQLDiscoveryDomainCreator() {
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createDiscoveryDomain(source);
  }

  public GraphQLDiscoveryDomain createDiscoveryDomain(Parcel source) {
    return new GraphQLDiscoveryDomain(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newDiscoveryDomainArray(size);
  }

  public GraphQLDiscoveryDomain[] newDiscoveryDomainArray(int size) {
    return new GraphQLDiscoveryDomain[size];
  }
}
