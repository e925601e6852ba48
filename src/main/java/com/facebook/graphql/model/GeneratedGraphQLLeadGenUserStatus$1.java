/*
 * Creator for GraphQLLeadGenUserStatus: createFromParcel passes the Parcel to the model's
 * constructor to rebuild one object, and newArray returns a null-filled typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLLeadGenUserStatus through its Parcel constructor.
 */
final class GeneratedGraphQLLeadGenUserStatus$1 implements Parcelable.Creator<GraphQLLeadGenUserStatus> {
  @Override
  public GraphQLLeadGenUserStatus createFromParcel(Parcel source) {
    return new GraphQLLeadGenUserStatus(source);
  }

  @Override
  public GraphQLLeadGenUserStatus[] newArray(int size) {
    return new GraphQLLeadGenUserStatus[size];
  }
}
