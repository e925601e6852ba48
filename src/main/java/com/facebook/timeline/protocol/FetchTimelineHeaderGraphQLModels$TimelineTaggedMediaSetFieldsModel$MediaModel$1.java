/*
 * Parcelable.Creator for the tagged media set's MediaModel. It reads nothing itself and leaves
 * field order to the model's Parcel constructor; newArray allocates arrays for bulk unparceling.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code MediaModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel createFromParcel(Parcel parcel) {
    return new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel[] newArray(int size) {
    // A size of zero yields an empty array; otherwise every entry starts null.
    return new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel[size];
  }
}
