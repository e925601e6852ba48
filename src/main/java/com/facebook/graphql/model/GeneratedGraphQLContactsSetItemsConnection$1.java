/*
 * Parcel creator for GraphQLContactsSetItemsConnection: createFromParcel passes the parcel to that
 * model's Parcel constructor, and newArray gives a null-filled array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLContactsSetItemsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLContactsSetItemsConnection$1 implements Parcelable.Creator<GraphQLContactsSetItemsConnection> {
  @Override
  public GraphQLContactsSetItemsConnection createFromParcel(Parcel source) {
    return new GraphQLContactsSetItemsConnection(source);
  }

  @Override
  public GraphQLContactsSetItemsConnection[] newArray(int size) {
    return new GraphQLContactsSetItemsConnection[size];
  }
}
