/*
 * Parcelable creator for GraphQLWorkExperience; Android calls it to rebuild a model from a parcel
 * or to allocate an array of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLWorkExperience through its Parcel constructor.
 */
final class GeneratedGraphQLWorkExperience$1 implements Parcelable.Creator<GraphQLWorkExperience> {
  @Override
  public GraphQLWorkExperience createFromParcel(Parcel source) {
    return new GraphQLWorkExperience(source);
  }

  @Override
  public GraphQLWorkExperience[] newArray(int size) {
    return new GraphQLWorkExperience[size];
  }
}
