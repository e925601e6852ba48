/*
 * Serves as a Parcelable.Creator. newArray returns an array of the given size with all entries
 * null. createFromParcel reads only what the model's Parcel constructor reads.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSaveActionLink through its Parcel constructor.
 */
final class GeneratedGraphQLSaveActionLink$1 implements Parcelable.Creator<GraphQLSaveActionLink> {
  @Override
  public GraphQLSaveActionLink createFromParcel(Parcel source) {
    return new GraphQLSaveActionLink(source);
  }

  @Override
  public GraphQLSaveActionLink[] newArray(int size) {
    return new GraphQLSaveActionLink[size];
  }
}
