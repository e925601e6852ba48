/*
 * Creator for GraphQLRedirectionInfo held by CREATOR in GeneratedGraphQLRedirectionInfo; it does
 * no reading itself, and newArray returns size null slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLRedirectionInfo through its Parcel constructor.
 */
final class GeneratedGraphQLRedirectionInfo$1 implements Parcelable.Creator<GraphQLRedirectionInfo> {
  @Override
  public GraphQLRedirectionInfo createFromParcel(Parcel source) {
    return new GraphQLRedirectionInfo(source);
  }

  @Override
  public GraphQLRedirectionInfo[] newArray(int size) {
    return new GraphQLRedirectionInfo[size];
  }
}
