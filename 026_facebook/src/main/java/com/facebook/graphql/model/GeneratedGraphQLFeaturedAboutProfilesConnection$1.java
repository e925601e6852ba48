/*
 * Parcelable.Creator held by the CREATOR field of GeneratedGraphQLFeaturedAboutProfilesConnection;
 * it rebuilds GraphQLFeaturedAboutProfilesConnection from a Parcel through the Parcel constructor
 * and allocates typed arrays for newArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFeaturedAboutProfilesConnection$1 implements Parcelable.Creator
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
  
  public GraphQLFeaturedAboutProfilesConnection readFromParcel(Parcel in)
  {
    return new GraphQLFeaturedAboutProfilesConnection(in);
  }
  
  public GraphQLFeaturedAboutProfilesConnection[] createArray(int size)
  {
    return new GraphQLFeaturedAboutProfilesConnection[size];
  }
}
