/*
 * Parcelable.Creator for GraphQLInlineActivity: createFromParcel and newArray forward to typed
 * helpers that call the GraphQLInlineActivity Parcel constructor or allocate a
 * GraphQLInlineActivity array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInlineActivity$1 implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public final GraphQLInlineActivity readFromParcel(Parcel parcel)
  {
     return new GraphQLInlineActivity(parcel);
  }
  public final GraphQLInlineActivity[] newTypedArray(int size) {
     return new GraphQLInlineActivity[size];
  }
}
