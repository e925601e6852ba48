/*
 * Gives Android the creator it uses to read GraphQLPrivacyAudienceMember objects out of a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPrivacyAudienceMember through its Parcel constructor.
 */
final class GeneratedGraphQLPrivacyAudienceMember$1 implements Parcelable.Creator<GraphQLPrivacyAudienceMember> {
  @Override
  public GraphQLPrivacyAudienceMember createFromParcel(Parcel source) {
    return new GraphQLPrivacyAudienceMember(source);
  }

  @Override
  public GraphQLPrivacyAudienceMember[] newArray(int size) {
    // Only allocates the array; every slot starts null.
    return new GraphQLPrivacyAudienceMember[size];
  }
}
