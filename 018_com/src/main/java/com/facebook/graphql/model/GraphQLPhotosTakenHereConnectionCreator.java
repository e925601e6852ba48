/*
 * Recreates GraphQLPhotosTakenHereConnection objects from parcels by calling the model's
 * package-private Parcel constructor, and builds typed arrays of it; the untyped Creator methods
 * delegate to the typed ones.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLPhotosTakenHereConnectionCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel source) {
    return createInstance(source);
  }

  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }

  public com.facebook.graphql.model.GraphQLPhotosTakenHereConnection createInstance(Parcel source) {
    return new com.facebook.graphql.model.GraphQLPhotosTakenHereConnection(source);
  }

  public com.facebook.graphql.model.GraphQLPhotosTakenHereConnection[] createArray(int size) {
    // The new array holds size null slots.
    return new com.facebook.graphql.model.GraphQLPhotosTakenHereConnection[size];
  }
}
