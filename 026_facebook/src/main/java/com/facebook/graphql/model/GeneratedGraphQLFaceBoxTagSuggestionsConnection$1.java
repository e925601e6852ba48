/*
 * Parcelable.Creator for GraphQLFaceBoxTagSuggestionsConnection; the untyped createFromParcel and
 * newArray forward to readFromParcel, which calls the model's Parcel constructor, and createArray,
 * which allocates a typed array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFaceBoxTagSuggestionsConnection$1 implements Parcelable.Creator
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
  
  public GraphQLFaceBoxTagSuggestionsConnection readFromParcel(Parcel in)
  {
    return new GraphQLFaceBoxTagSuggestionsConnection(in);
  }
  
  public GraphQLFaceBoxTagSuggestionsConnection[] createArray(int size)
  {
    return new GraphQLFaceBoxTagSuggestionsConnection[size];
  }
}
