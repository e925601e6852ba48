/*
 * Android creator for the page header model. It forwards the parcel to the model's parcel
 * constructor and builds arrays of the requested size whose entries are all null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineHeaderPageFieldsModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel[] newArray(int size) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel[size];
  }
}
