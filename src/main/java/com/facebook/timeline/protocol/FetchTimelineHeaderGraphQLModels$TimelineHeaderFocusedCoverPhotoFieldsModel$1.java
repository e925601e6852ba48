/*
 * Recreates the focused cover photo model from a parcel by calling its parcel constructor, which
 * does all the field reading. newArray gives an array of the requested size holding only nulls.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineHeaderFocusedCoverPhotoFieldsModel} from its parcel.
 */
class FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel> {
  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel(parcel);
  }

  @Override
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel[] newArray(int size) {
    return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel[size];
  }
}
