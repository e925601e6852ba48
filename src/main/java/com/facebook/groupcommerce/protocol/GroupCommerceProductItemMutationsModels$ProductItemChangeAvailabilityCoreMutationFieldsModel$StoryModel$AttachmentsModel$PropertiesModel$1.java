/*
 * Lets Android recreate the attachment property models from parcels. createFromParcel builds one
 * new property model for each call from the parcel's current position, newArray allocates arrays
 * to hold them, and the creator keeps no state of its own.
 */
package com.facebook.groupcommerce.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$1 implements Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel> {
  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel createFromParcel(Parcel parcel) {
    // The parcel must be positioned at a property that the model wrote, because values are read
    // back in written order with no names to match on, so any shift in that order misreads what
    // follows.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel(parcel);
  }

  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel[] newArray(int size) {
    // The array's elements start as null; a requested size of zero returns an empty array.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel[size];
  }
}
