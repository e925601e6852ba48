/*
 * Android Parcelable.Creator for GraphQLOpenGraphAction: createFromParcel delegates to the model's
 * Parcel constructor, and newArray returns an all-null array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLOpenGraphAction through its Parcel constructor.
 */
final class GeneratedGraphQLOpenGraphAction$1 implements Parcelable.Creator<GraphQLOpenGraphAction> {
  @Override
  public GraphQLOpenGraphAction createFromParcel(Parcel source) {
    return new GraphQLOpenGraphAction(source);
  }

  @Override
  public GraphQLOpenGraphAction[] newArray(int size) {
    return new GraphQLOpenGraphAction[size];
  }
}
