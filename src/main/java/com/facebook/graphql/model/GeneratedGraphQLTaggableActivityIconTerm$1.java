/*
 * Android Parcelable creator published as the term model's CREATOR; createFromParcel hands the
 * Parcel to the model's Parcel constructor, and newArray allocates typed arrays whose slots start
 * null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTaggableActivityIconTerm through its Parcel constructor.
 */
final class GeneratedGraphQLTaggableActivityIconTerm$1 implements Parcelable.Creator<GraphQLTaggableActivityIconTerm> {
  @Override
  public GraphQLTaggableActivityIconTerm createFromParcel(Parcel source) {
    return new GraphQLTaggableActivityIconTerm(source);
  }

  @Override
  public GraphQLTaggableActivityIconTerm[] newArray(int size) {
    return new GraphQLTaggableActivityIconTerm[size];
  }
}
