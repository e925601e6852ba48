/*
 * Android's creator for the group inside GroupIgnoreReportedStoryCoreMutationModel. Each
 * createFromParcel call reads one GroupModel from the parcel's current position through its parcel
 * constructor, whose read order must match the model's write order.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel: rebuilds each object with its parcel-reading constructor.
 */
final class ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel$1 implements Parcelable.Creator<ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel> {
  @Override
  public ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel createFromParcel(Parcel parcel) {
    return new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel(parcel);
  }

  @Override
  public ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel[] newArray(int size) {
    // Returns an array of size null slots; a negative size throws NegativeArraySizeException.
    return new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel[size];
  }
}
