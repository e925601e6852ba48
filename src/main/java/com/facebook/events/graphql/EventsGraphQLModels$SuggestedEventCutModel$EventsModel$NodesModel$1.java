/*
 * Rebuilds suggested-event nodes from a Parcel by handing the parcel to a NodesModel constructor
 * that also takes a byte, and creates typed arrays for them.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel creator of SuggestedEventCutModel.EventsModel.NodesModel.
 */
final class EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$1 implements Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel> {
  @Override
  public EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel createFromParcel(Parcel parcel) {
    // The byte argument 0 selects the two-argument NodesModel constructor.
    return new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel(parcel, (byte) 0);
  }

  @Override
  public EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel[] newArray(int size) {
    return new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel[size];
  }
}
