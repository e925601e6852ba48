/*
 * Parcelable.Creator for GraphQLFocusedPhoto: createFromParcel forwards to readFromParcel, which
 * calls the model's Parcel constructor, and newArray forwards to createArray for a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFocusedPhoto$1 implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readFromParcel(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return createArray(size);
  }
  
  public GraphQLFocusedPhoto readFromParcel(Parcel in)
  {
    return new GraphQLFocusedPhoto(in);
  }
  
  public GraphQLFocusedPhoto[] createArray(int size)
  {
    return new GraphQLFocusedPhoto[size];
  }
}
