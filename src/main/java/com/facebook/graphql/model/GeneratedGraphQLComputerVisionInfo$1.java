/*
 * Parcel creator for GraphQLComputerVisionInfo, installed as the model's static CREATOR so the
 * platform can rebuild instances and typed arrays from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLComputerVisionInfo through its Parcel constructor.
 */
final class GeneratedGraphQLComputerVisionInfo$1 implements Parcelable.Creator<GraphQLComputerVisionInfo> {
  @Override
  public GraphQLComputerVisionInfo createFromParcel(Parcel source) {
    return new GraphQLComputerVisionInfo(source);
  }

  @Override
  public GraphQLComputerVisionInfo[] newArray(int size) {
    return new GraphQLComputerVisionInfo[size];
  }
}
