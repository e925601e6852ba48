/*
 * Rebuilds HoursModel instances from a Parcel through the model's Parcel constructor. The class is
 * package-private, so only code in this package can create it.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for HoursModel; it reads a model back through the parcel constructor.
 */
final class PageInformationDataModels$PageInformationDataModel$HoursModel$1 implements Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$HoursModel> {
  PageInformationDataModels$PageInformationDataModel$HoursModel$1() {
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$HoursModel createFromParcel(Parcel parcel) {
    // The Parcel must be positioned at data that HoursModel's writeToParcel produced.
    return new PageInformationDataModels$PageInformationDataModel$HoursModel(parcel);
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$HoursModel[] newArray(int size) {
    // Returns size slots, all null until they are filled.
    return new PageInformationDataModels$PageInformationDataModel$HoursModel[size];
  }
}
