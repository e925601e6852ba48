/*
 * Gives Android the Parcelable.Creator for GraphQLTextWithEntities, unmarshalling one instance per
 * call and allocating arrays of the requested length whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTextWithEntities through its Parcel constructor.
 */
final class GeneratedGraphQLTextWithEntities$1 implements Parcelable.Creator<GraphQLTextWithEntities> {
  @Override
  public GraphQLTextWithEntities createFromParcel(Parcel source) {
    return new GraphQLTextWithEntities(source);
  }

  @Override
  public GraphQLTextWithEntities[] newArray(int size) {
    return new GraphQLTextWithEntities[size];
  }
}
