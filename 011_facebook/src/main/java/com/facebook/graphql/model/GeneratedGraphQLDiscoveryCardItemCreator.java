/*
 * Lets the Android Parcel machinery rebuild GraphQLDiscoveryCardItem objects. createFromParcel
 * passes the Parcel to the GraphQLDiscoveryCardItem(Parcel) constructor, and newArray makes a
 * typed array of the requested size whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDiscoveryCardItemCreator implements Parcelable.Creator {
  GeneratedGraphQLDiscoveryCardItemCreator() {
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createDiscoveryCardItem(source);
  }

  public GraphQLDiscoveryCardItem createDiscoveryCardItem(Parcel source) {
    return new GraphQLDiscoveryCardItem(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newDiscoveryCardItemArray(size);
  }

  public GraphQLDiscoveryCardItem[] newDiscoveryCardItemArray(int size) {
    return new GraphQLDiscoveryCardItem[size];
  }
}
