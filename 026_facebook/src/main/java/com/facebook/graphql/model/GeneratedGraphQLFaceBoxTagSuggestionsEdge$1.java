/*
 * Parcelable.Creator for GraphQLFaceBoxTagSuggestionsEdge: createFromParcel delegates to
 * readFromParcel and the Parcel constructor, while newArray delegates to createArray, which
 * returns a GraphQLFaceBoxTagSuggestionsEdge array with all slots null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFaceBoxTagSuggestionsEdge$1 implements Parcelable.Creator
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
  
  public GraphQLFaceBoxTagSuggestionsEdge readFromParcel(Parcel in)
  {
    return new GraphQLFaceBoxTagSuggestionsEdge(in);
  }
  
  public GraphQLFaceBoxTagSuggestionsEdge[] createArray(int size)
  {
    return new GraphQLFaceBoxTagSuggestionsEdge[size];
  }
}
