/*
 * Lets Android rebuild the context items query model from a parcel and allocate typed arrays of
 * it.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineContextItemsQueryModel} from its parcel.
 */
class FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel$1 implements Parcelable.Creator<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel> {
  @Override
  public FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel createFromParcel(Parcel parcel) {
    // The query model's own parcel constructor does all the reading, so the order in which fields
    // are read is set there.
    return new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel(parcel);
  }

  @Override
  public FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel[] newArray(int size) {
    // Slots start null.
    return new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel[size];
  }
}
