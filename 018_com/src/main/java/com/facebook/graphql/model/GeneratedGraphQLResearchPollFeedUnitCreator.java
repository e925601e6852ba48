/*
 * Parcelable.Creator for research poll units: createFromParcel passes the parcel to the
 * GraphQLResearchPollFeedUnit parcel constructor, and newArray allocates a typed array of the
 * requested size with null slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLResearchPollFeedUnitCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return createUnit(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return createUnitArray(size);
  }

  public GraphQLResearchPollFeedUnit createUnit(Parcel parcel) {
    return new GraphQLResearchPollFeedUnit(parcel);
  }

  public GraphQLResearchPollFeedUnit[] createUnitArray(int size) {
    return new GraphQLResearchPollFeedUnit[size];
  }
}
