/*
 * Lets Android recreate the context items model from a parcel and make typed arrays of it.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineContextItemsModel} from its parcel.
 */
class FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel$1 implements Parcelable.Creator<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel> {
  @Override
  public FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel createFromParcel(Parcel parcel) {
    // Delegates all reading to the model's parcel constructor.
    return new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel(parcel);
  }

  @Override
  public FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel[] newArray(int size) {
    // Every slot of the new array starts null.
    return new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel[size];
  }
}
