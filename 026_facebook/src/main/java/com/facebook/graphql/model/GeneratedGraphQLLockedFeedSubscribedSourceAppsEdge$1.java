/*
 * Parcelable.Creator for GraphQLLockedFeedSubscribedSourceAppsEdge: the untyped createFromParcel
 * and newArray forward to readFromParcel, which calls the class's Parcel constructor, and to
 * newTypedArray, which allocates an array of that type with the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLockedFeedSubscribedSourceAppsEdge$1 implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public final GraphQLLockedFeedSubscribedSourceAppsEdge readFromParcel(Parcel parcel)
  {
     return new GraphQLLockedFeedSubscribedSourceAppsEdge(parcel);
  }
  public final GraphQLLockedFeedSubscribedSourceAppsEdge[] newTypedArray(int size) {
     return new GraphQLLockedFeedSubscribedSourceAppsEdge[size];
  }
}
