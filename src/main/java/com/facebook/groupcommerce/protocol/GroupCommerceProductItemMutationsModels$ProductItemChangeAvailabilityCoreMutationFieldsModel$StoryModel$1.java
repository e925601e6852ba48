/*
 * Lets Android recreate the mutation's story models from parcels. createFromParcel builds one new
 * model for each call, newArray allocates arrays to hold them, and the creator itself keeps no
 * state.
 */
package com.facebook.groupcommerce.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$1 implements Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel> {
  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel createFromParcel(Parcel parcel) {
    // The parcel has to be positioned at a story written by the model, because Parcel values carry
    // no names and are read back strictly in the order they were written.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel(parcel);
  }

  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel[] newArray(int size) {
    // The returned array holds only nulls until it is filled; a size of zero yields an empty
    // array.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel[size];
  }
}
