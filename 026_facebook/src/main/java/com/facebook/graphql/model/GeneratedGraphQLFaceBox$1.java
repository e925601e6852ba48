/*
 * Parcelable.Creator for GraphQLFaceBox: createFromParcel builds a model with its Parcel
 * constructor, and newArray makes a typed GraphQLFaceBox array, each by forwarding to a typed
 * helper.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFaceBox$1 implements Parcelable.Creator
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
  
  public GraphQLFaceBox readFromParcel(Parcel in)
  {
    return new GraphQLFaceBox(in);
  }
  
  public GraphQLFaceBox[] createArray(int size)
  {
    return new GraphQLFaceBox[size];
  }
}
