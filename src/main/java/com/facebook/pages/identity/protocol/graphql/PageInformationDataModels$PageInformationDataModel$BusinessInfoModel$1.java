/*
 * Rebuilds BusinessInfoModel instances for Android's Parcel machinery. The class is
 * package-private, so only code in this package can create it.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for BusinessInfoModel; it reads a model back through the parcel constructor.
 */
final class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$1 implements Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel> {
  PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$1() {
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$BusinessInfoModel createFromParcel(Parcel parcel) {
    // The Parcel must be positioned at data that BusinessInfoModel's writeToParcel produced.
    return new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel(parcel);
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$BusinessInfoModel[] newArray(int size) {
    // Returns size slots, all null until they are filled.
    return new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel[size];
  }
}
