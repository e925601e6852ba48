/*
 * Parcelable creator for GraphQLPageInfo that rebuilds an instance from a Parcel and allocates
 * typed arrays of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageInfo$1
  implements Parcelable.Creator<GraphQLPageInfo>
{
  @Override
  public GraphQLPageInfo createFromParcel(Parcel source)
  {
    return new GraphQLPageInfo(source);
  }

  @Override
  public GraphQLPageInfo[] newArray(int size)
  {
    return new GraphQLPageInfo[size];
  }
}
