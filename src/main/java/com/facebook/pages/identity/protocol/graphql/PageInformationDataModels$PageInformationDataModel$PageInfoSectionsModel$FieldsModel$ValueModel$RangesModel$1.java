/*
 * Creator that Android's Parcel code uses to rebuild RangesModel objects: createFromParcel hands
 * the parcel to the model's parcel constructor, which reads the fields back in the order the model
 * wrote them, and newArray supplies typed arrays for bulk reads.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for RangesModel; it reads a model back through the parcel constructor.
 */
final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$1 implements Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel> {
  PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$1() {
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel createFromParcel(Parcel parcel) {
    // Reading starts at the parcel's current position, so the parcel must sit at the start of data
    // a RangesModel wrote.
    return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel(parcel);
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel[] newArray(int size) {
    return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel[size];
  }
}
