/*
 * Lets Android recreate the story's attachment models from parcels. createFromParcel makes one new
 * model for each parceled attachment, newArray sizes arrays of them, and no state is shared
 * between calls.
 */
package com.facebook.groupcommerce.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$1 implements Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel> {
  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel createFromParcel(Parcel parcel) {
    // Reading starts at the parcel's current position and must mirror the order in which the
    // attachment was written, since a Parcel stores values without names; a mismatch would misread
    // every later value.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel(parcel);
  }

  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel[] newArray(int size) {
    // Elements are null until filled; a size of zero gives an empty array.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel[size];
  }
}
