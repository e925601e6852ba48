/*
 * Parcelable.Creator for TimelineTaggedMediaSetFieldsModel. createFromParcel defers all reading to
 * the model's Parcel constructor, and newArray allocates arrays for bulk unparceling.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineTaggedMediaSetFieldsModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel[] newArray(int size) {
    // The array comes back filled with nulls for the caller to populate.
    return new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel[size];
  }
}
