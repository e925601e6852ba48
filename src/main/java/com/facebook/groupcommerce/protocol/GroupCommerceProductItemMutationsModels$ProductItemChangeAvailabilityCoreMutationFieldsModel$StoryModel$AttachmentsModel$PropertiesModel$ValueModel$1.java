/*
 * Android parcel creator for the ValueModel type, called by the platform when it unpacks such
 * objects; it holds no state of its own, since all data is read back inside the model.
 */
package com.facebook.groupcommerce.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel$1 implements Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel> {
  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel createFromParcel(Parcel parcel) {
    // Reads from the parcel's current position, so the model's constructor must read its fields in
    // the same order the model wrote them.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel(parcel);
  }

  @Override
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel[] newArray(int size) {
    // The platform fills the null slots of this array.
    return new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel[size];
  }
}
