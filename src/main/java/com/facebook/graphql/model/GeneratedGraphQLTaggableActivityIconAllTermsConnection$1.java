/*
 * Android Parcelable creator published as the terms connection model's CREATOR; createFromParcel
 * hands the Parcel to the model's Parcel constructor, and newArray allocates typed arrays whose
 * slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTaggableActivityIconAllTermsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLTaggableActivityIconAllTermsConnection$1 implements Parcelable.Creator<GraphQLTaggableActivityIconAllTermsConnection> {
  @Override
  public GraphQLTaggableActivityIconAllTermsConnection createFromParcel(Parcel source) {
    return new GraphQLTaggableActivityIconAllTermsConnection(source);
  }

  @Override
  public GraphQLTaggableActivityIconAllTermsConnection[] newArray(int size) {
    return new GraphQLTaggableActivityIconAllTermsConnection[size];
  }
}
