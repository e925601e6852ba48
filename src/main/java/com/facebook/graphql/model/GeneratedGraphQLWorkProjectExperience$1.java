/*
 * Parcelable creator for GraphQLWorkProjectExperience; Android uses it to rebuild a model from a
 * parcel, or to allocate an array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLWorkProjectExperience through its Parcel constructor.
 */
final class GeneratedGraphQLWorkProjectExperience$1 implements Parcelable.Creator<GraphQLWorkProjectExperience> {
  @Override
  public GraphQLWorkProjectExperience createFromParcel(Parcel source) {
    return new GraphQLWorkProjectExperience(source);
  }

  @Override
  public GraphQLWorkProjectExperience[] newArray(int size) {
    return new GraphQLWorkProjectExperience[size];
  }
}
