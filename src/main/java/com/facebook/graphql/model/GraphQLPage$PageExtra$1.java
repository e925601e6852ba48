/*
 * Parcel creator for GraphQLPage$PageExtra: createFromParcel hands the parcel to its constructor,
 * and newArray returns an array of nulls of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes a page's extra from a parcel.
 */
final class GraphQLPage$PageExtra$1 implements Parcelable.Creator<GraphQLPage$PageExtra> {
  @Override
  public GraphQLPage$PageExtra createFromParcel(Parcel parcel) {
    return new GraphQLPage$PageExtra(parcel);
  }

  @Override
  public GraphQLPage$PageExtra[] newArray(int size) {
    return new GraphQLPage$PageExtra[size];
  }
}
