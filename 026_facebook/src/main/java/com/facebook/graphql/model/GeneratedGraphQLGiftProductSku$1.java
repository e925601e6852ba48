/*
 * Creates GraphQLGiftProductSku objects for Android's Parcelable machinery: createFromParcel and
 * newArray forward to typed helpers that build one object from a parcel or return an empty array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLGiftProductSku$1 implements Parcelable.Creator
{
  GeneratedGraphQLGiftProductSku$1()
  {
  }

  public Object createFromParcel(Parcel in)
  {
    return fromParcel(in);
  }

  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public GraphQLGiftProductSku fromParcel(Parcel parcel) {
    return new GraphQLGiftProductSku(parcel);
  }

  public GraphQLGiftProductSku[] newTypedArray(int size) {
    return new GraphQLGiftProductSku[size];
  }
}
