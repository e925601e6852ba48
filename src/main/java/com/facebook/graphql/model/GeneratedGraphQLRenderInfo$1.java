/*
 * Creator held by the CREATOR field of GeneratedGraphQLRenderInfo; all reading happens in the
 * model's constructor, and newArray only allocates null slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLRenderInfo through its Parcel constructor.
 */
final class GeneratedGraphQLRenderInfo$1 implements Parcelable.Creator<GraphQLRenderInfo> {
  @Override
  public GraphQLRenderInfo createFromParcel(Parcel source) {
    return new GraphQLRenderInfo(source);
  }

  @Override
  public GraphQLRenderInfo[] newArray(int size) {
    return new GraphQLRenderInfo[size];
  }
}
