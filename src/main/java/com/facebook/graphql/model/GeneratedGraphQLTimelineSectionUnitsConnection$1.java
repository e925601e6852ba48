/*
 * Parcelable.Creator for GraphQLTimelineSectionUnitsConnection, reached through the CREATOR field
 * of GeneratedGraphQLTimelineSectionUnitsConnection; newArray returns a typed array whose elements
 * all start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTimelineSectionUnitsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLTimelineSectionUnitsConnection$1 implements Parcelable.Creator<GraphQLTimelineSectionUnitsConnection> {
  @Override
  public GraphQLTimelineSectionUnitsConnection createFromParcel(Parcel source) {
    return new GraphQLTimelineSectionUnitsConnection(source);
  }

  @Override
  public GraphQLTimelineSectionUnitsConnection[] newArray(int size) {
    return new GraphQLTimelineSectionUnitsConnection[size];
  }
}
