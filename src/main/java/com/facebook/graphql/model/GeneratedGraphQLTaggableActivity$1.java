/*
 * Parcelable.Creator for GraphQLTaggableActivity: createFromParcel calls the Parcel constructor,
 * which reads fields in the order writeToParcel wrote them, and newArray allocates a null-filled
 * array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTaggableActivity through its Parcel constructor.
 */
final class GeneratedGraphQLTaggableActivity$1 implements Parcelable.Creator<GraphQLTaggableActivity> {
  @Override
  public GraphQLTaggableActivity createFromParcel(Parcel source) {
    return new GraphQLTaggableActivity(source);
  }

  @Override
  public GraphQLTaggableActivity[] newArray(int size) {
    return new GraphQLTaggableActivity[size];
  }
}
