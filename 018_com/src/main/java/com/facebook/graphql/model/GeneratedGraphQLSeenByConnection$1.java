/*
 * Android Parcelable creator for GraphQLSeenByConnection: createFromParcel and newArray forward to
 * create and createArray, which call the subclass's Parcel constructor and allocate an array of
 * the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSeenByConnection$1 implements Parcelable.Creator<GraphQLSeenByConnection> {
  public final GraphQLSeenByConnection createFromParcel(Parcel parcel) {
    return create(parcel);
  }
  public final GraphQLSeenByConnection[] newArray(int size) {
    return createArray(size);
  }
  public GraphQLSeenByConnection create(Parcel parcel) {
    return new GraphQLSeenByConnection(parcel);
  }
  public GraphQLSeenByConnection[] createArray(int size) {
    return new GraphQLSeenByConnection[size];
  }
}
