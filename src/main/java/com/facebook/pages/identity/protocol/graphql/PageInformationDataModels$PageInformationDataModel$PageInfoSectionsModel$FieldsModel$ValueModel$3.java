/*
 * Rebuilds PageInfoSectionsModel.FieldsModel.ValueModel instances from a Parcel by handing the
 * Parcel to the model's constructor. The class and its constructor are package-private, so only
 * code in this package can create one.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for ValueModel; it reads a model back through the parcel constructor.
 */
final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$3 implements Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel> {
  PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$3() {
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel createFromParcel(Parcel parcel) {
    // The Parcel must be positioned at data that this ValueModel's writeToParcel produced.
    return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel(parcel);
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel[] newArray(int size) {
    // Returns an array of size slots; every slot stays null until it is filled.
    return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel[size];
  }
}
