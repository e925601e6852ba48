/*
 * Lets Android recreate the featured-about-profile model. createFromParcel defers all field
 * reading to that model's parcel constructor, and newArray returns an array of the given size
 * whose entries are all null until filled.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineHeaderFeaturedAboutProfileFieldsModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel[] newArray(int size) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel[size];
  }
}
