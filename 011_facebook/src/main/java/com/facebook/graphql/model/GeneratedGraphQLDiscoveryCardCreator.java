/*
 * Lets the Android Parcel machinery rebuild GraphQLDiscoveryCard objects. createFromParcel passes
 * the Parcel to the GraphQLDiscoveryCard(Parcel) constructor, and newArray makes a typed array
 * whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDiscoveryCardCreator implements Parcelable.Creator {
  GeneratedGraphQLDiscoveryCardCreator() {
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createDiscoveryCard(source);
  }

  public GraphQLDiscoveryCard createDiscoveryCard(Parcel source) {
    return new GraphQLDiscoveryCard(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newDiscoveryCardArray(size);
  }

  public GraphQLDiscoveryCard[] newDiscoveryCardArray(int size) {
    return new GraphQLDiscoveryCard[size];
  }
}
