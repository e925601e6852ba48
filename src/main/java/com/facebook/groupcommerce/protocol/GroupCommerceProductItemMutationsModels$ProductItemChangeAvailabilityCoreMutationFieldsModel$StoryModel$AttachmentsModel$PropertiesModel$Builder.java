package com.facebook.groupcommerce.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PropertiesModel} constructor. Every field starts at its default.
 */
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$Builder {
  @Nullable
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel value;
}
