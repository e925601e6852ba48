/*
 * Android Parcelable creator published as the icon model's CREATOR; createFromParcel passes the
 * Parcel to the model's Parcel constructor and newArray allocates typed arrays whose slots start
 * null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTaggableActivityIcon through its Parcel constructor.
 */
final class GeneratedGraphQLTaggableActivityIcon$1 implements Parcelable.Creator<GraphQLTaggableActivityIcon> {
  @Override
  public GraphQLTaggableActivityIcon createFromParcel(Parcel source) {
    return new GraphQLTaggableActivityIcon(source);
  }

  @Override
  public GraphQLTaggableActivityIcon[] newArray(int size) {
    return new GraphQLTaggableActivityIcon[size];
  }
}
