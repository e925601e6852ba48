/*
 * Android's unparceling hook for GraphQLDigitalGoodsFeedUnit: createFromParcel calls its Parcel
 * constructor through createModel, and newArray allocates a typed array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDigitalGoodsFeedUnit$1 implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return createModelArray(size);
  }

  public GraphQLDigitalGoodsFeedUnit createModel(Parcel source) {
    return new GraphQLDigitalGoodsFeedUnit(source);
  }

  public GraphQLDigitalGoodsFeedUnit[] createModelArray(int size) {
    return new GraphQLDigitalGoodsFeedUnit[size];
  }

}
