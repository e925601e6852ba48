/*
 * Parcelable creator behind GraphQLPageAdminInfo.CREATOR: rebuilds an instance through the Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageAdminInfo$1
  implements Parcelable.Creator<GraphQLPageAdminInfo>
{
  @Override
  public GraphQLPageAdminInfo createFromParcel(Parcel source)
  {
    return new GraphQLPageAdminInfo(source);
  }

  @Override
  public GraphQLPageAdminInfo[] newArray(int size)
  {
    return new GraphQLPageAdminInfo[size];
  }
}
