/*
 * Creator that Android's Parcel code uses to rebuild EntityModel objects: createFromParcel passes
 * the parcel straight to the model's parcel constructor, which reads what the model's own writer
 * stored, and newArray supplies typed arrays when several entities are read at once.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for EntityModel; it reads a model back through the parcel constructor.
 */
final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel$1 implements Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel> {
  PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel$1() {
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel createFromParcel(Parcel parcel) {
    // The parcel must be positioned where an EntityModel's data begins, or the constructor reads
    // the wrong values.
    return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel(parcel);
  }

  @Override
  public final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel[] newArray(int size) {
    // Every slot starts as null until the caller fills it.
    return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel[size];
  }
}
