/*
 * Parcelable.Creator for GraphQLCurrentWeather that rebuilds instances through the
 * GraphQLCurrentWeather(Parcel) constructor and allocates typed arrays, every slot null, for
 * newArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLCurrentWeather through its Parcel constructor.
 */
final class GeneratedGraphQLCurrentWeather$1 implements Parcelable.Creator<GraphQLCurrentWeather> {
  @Override
  public GraphQLCurrentWeather createFromParcel(Parcel source) {
    return new GraphQLCurrentWeather(source);
  }

  @Override
  public GraphQLCurrentWeather[] newArray(int size) {
    return new GraphQLCurrentWeather[size];
  }
}
