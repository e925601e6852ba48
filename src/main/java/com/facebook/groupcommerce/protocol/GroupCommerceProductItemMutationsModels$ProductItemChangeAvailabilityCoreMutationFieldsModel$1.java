/*
 * Lets Android recreate mutation fields models from parcels. The framework calls createFromParcel
 * once for each parceled model and newArray to allocate arrays of them, and the creator keeps no
 * state between calls.
 */
package com.facebook.groupcommerce.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$1 implements Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel> {
  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel createFromParcel(Parcel parcel) {
    // Each call produces a new model. Reads must follow the order in which the model was written,
    // because a Parcel holds no field names.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel(parcel);
  }

  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel[] newArray(int size) {
    // Every element starts as null; a size of zero gives an empty array.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel[size];
  }
}
