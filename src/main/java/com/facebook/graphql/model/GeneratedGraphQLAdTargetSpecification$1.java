/*
 * Serves as the model's CREATOR field: createFromParcel reads a GraphQLAdTargetSpecification from
 * a Parcel positioned at data written by writeToParcel, and newArray returns an all-null array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLAdTargetSpecification through its Parcel constructor.
 */
final class GeneratedGraphQLAdTargetSpecification$1 implements Parcelable.Creator<GraphQLAdTargetSpecification> {
  @Override
  public GraphQLAdTargetSpecification createFromParcel(Parcel source) {
    return new GraphQLAdTargetSpecification(source);
  }

  @Override
  public GraphQLAdTargetSpecification[] newArray(int size) {
    return new GraphQLAdTargetSpecification[size];
  }
}
