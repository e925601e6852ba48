/*
 * Parcelable creator for GraphQLActivityTemplateToken; Android uses it to rebuild a token from a
 * parcel, or to allocate an array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLActivityTemplateToken through its Parcel constructor.
 */
final class GraphQLActivityTemplateToken$ParcelCreator implements Parcelable.Creator<GraphQLActivityTemplateToken> {
  @Override
  public GraphQLActivityTemplateToken createFromParcel(Parcel source) {
    return new GraphQLActivityTemplateToken(source);
  }

  @Override
  public GraphQLActivityTemplateToken[] newArray(int size) {
    return new GraphQLActivityTemplateToken[size];
  }
}
