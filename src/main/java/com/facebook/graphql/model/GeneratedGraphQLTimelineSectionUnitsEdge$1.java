/*
 * Parcelable.Creator behind the CREATOR field of GeneratedGraphQLTimelineSectionUnitsEdge, turning
 * a Parcel into a GraphQLTimelineSectionUnitsEdge and allocating typed arrays whose elements start
 * null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTimelineSectionUnitsEdge through its Parcel constructor.
 */
final class GeneratedGraphQLTimelineSectionUnitsEdge$1 implements Parcelable.Creator<GraphQLTimelineSectionUnitsEdge> {
  @Override
  public GraphQLTimelineSectionUnitsEdge createFromParcel(Parcel source) {
    return new GraphQLTimelineSectionUnitsEdge(source);
  }

  @Override
  public GraphQLTimelineSectionUnitsEdge[] newArray(int size) {
    return new GraphQLTimelineSectionUnitsEdge[size];
  }
}
