/*
 * Parcelable.Creator that rebuilds a TimelineHeaderUserFieldsModel by passing the Parcel to the
 * model's Parcel constructor, and allocates arrays for bulk unparceling.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineHeaderUserFieldsModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel createFromParcel(Parcel parcel) {
    // All reading happens in that constructor, so its read order has to follow the model's write
    // order.
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel[] newArray(int size) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel[size];
  }
}
