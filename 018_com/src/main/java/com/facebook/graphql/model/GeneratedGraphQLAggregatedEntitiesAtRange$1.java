/*
 * A parcel creator that hands the parcel to the GraphQLAggregatedEntitiesAtRange parcel
 * constructor, which reads the four values in the order writeToParcel wrote them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLAggregatedEntitiesAtRange$1 implements Parcelable.Creator<GraphQLAggregatedEntitiesAtRange> {
  @Override
  public GraphQLAggregatedEntitiesAtRange createFromParcel(Parcel parcel) {
    return new GraphQLAggregatedEntitiesAtRange(parcel);
  }

  @Override
  public GraphQLAggregatedEntitiesAtRange[] newArray(int size) {
    return new GraphQLAggregatedEntitiesAtRange[size];
  }
}
