/*
 * Android's Parcel machinery calls this creator to unmarshal a GraphQLSchoolClassExperience and to
 * size typed arrays when it reads arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSchoolClassExperience through its Parcel constructor.
 */
final class GeneratedGraphQLSchoolClassExperience$1 implements Parcelable.Creator<GraphQLSchoolClassExperience> {
  @Override
  public GraphQLSchoolClassExperience createFromParcel(Parcel source) {
    return new GraphQLSchoolClassExperience(source);
  }

  @Override
  public GraphQLSchoolClassExperience[] newArray(int size) {
    // Every slot starts null.
    return new GraphQLSchoolClassExperience[size];
  }
}
