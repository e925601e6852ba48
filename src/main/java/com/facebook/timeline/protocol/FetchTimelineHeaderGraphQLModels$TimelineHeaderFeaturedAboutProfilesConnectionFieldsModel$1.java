/*
 * Parcel creator for the featured-about-profiles connection model. Reading each field is left to
 * that model's parcel constructor, which must consume the parcel in the same order the model wrote
 * it. newArray only sizes an array and leaves its entries null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel[] newArray(int size) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel[size];
  }
}
