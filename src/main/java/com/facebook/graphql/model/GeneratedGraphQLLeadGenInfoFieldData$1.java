/*
 * Instance held by GeneratedGraphQLLeadGenInfoFieldData.CREATOR: createFromParcel builds a
 * GraphQLLeadGenInfoFieldData from the Parcel, and newArray returns a typed array of nulls of the
 * given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLLeadGenInfoFieldData through its Parcel constructor.
 */
final class GeneratedGraphQLLeadGenInfoFieldData$1 implements Parcelable.Creator<GraphQLLeadGenInfoFieldData> {
  @Override
  public GraphQLLeadGenInfoFieldData createFromParcel(Parcel source) {
    return new GraphQLLeadGenInfoFieldData(source);
  }

  @Override
  public GraphQLLeadGenInfoFieldData[] newArray(int size) {
    return new GraphQLLeadGenInfoFieldData[size];
  }
}
