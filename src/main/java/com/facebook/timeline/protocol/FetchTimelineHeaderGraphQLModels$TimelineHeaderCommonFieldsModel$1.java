/*
 * Creator that hands a parcel to the model's parcel constructor, which reads the values back in
 * the order they were written. newArray returns a typed array of the asked length with every slot
 * null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineHeaderCommonFieldsModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel[] newArray(int size) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel[size];
  }
}
