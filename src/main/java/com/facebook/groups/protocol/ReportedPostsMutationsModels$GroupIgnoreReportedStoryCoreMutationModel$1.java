/*
 * Restores a ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel from a Parcel
 * for Android. The parcel constructor must read exactly what writeToParcel wrote, in the same
 * order, or any values read after it come out shifted.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel: rebuilds each object with its parcel-reading constructor.
 */
final class ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$1 implements Parcelable.Creator<ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel> {
  @Override
  public ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel createFromParcel(Parcel parcel) {
    return new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel(parcel);
  }

  @Override
  public ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel[] newArray(int size) {
    // The slots start null until Android fills them.
    return new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel[size];
  }
}
