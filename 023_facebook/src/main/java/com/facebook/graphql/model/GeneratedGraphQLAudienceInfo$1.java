/*
 * Parcelable creator for GraphQLAudienceInfo: createFromParcel passes the parcel to the model's
 * Parcel constructor, and newArray returns a typed, null-filled array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLAudienceInfo$1 implements Parcelable.Creator {
  GeneratedGraphQLAudienceInfo$1() {
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newModelArray(size);
  }

  public GraphQLAudienceInfo createModel(Parcel source) {
    return new GraphQLAudienceInfo(source);
  }

  public GraphQLAudienceInfo[] newModelArray(int size) {
    return new GraphQLAudienceInfo[size];
  }
}
