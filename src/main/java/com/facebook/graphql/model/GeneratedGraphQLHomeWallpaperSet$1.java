package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. Unmarshalling goes through the model's Parcel constructor, and
 * newArray returns a typed array so casts to the model array succeed.
 */
final class GeneratedGraphQLHomeWallpaperSet$1 implements Parcelable.Creator<GraphQLHomeWallpaperSet> {
  GeneratedGraphQLHomeWallpaperSet$1() {
  }

  @Override
  public GraphQLHomeWallpaperSet createFromParcel(Parcel source) {
    return new GraphQLHomeWallpaperSet(source);
  }

  @Override
  public GraphQLHomeWallpaperSet[] newArray(int size) {
    return new GraphQLHomeWallpaperSet[size];
  }
}
