package com.facebook.groupcommerce.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProductItemChangeAvailabilityCoreMutationFieldsModel} constructor. Every field starts at its default.
 */
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$Builder {
  @Nullable
  public GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel story;
}
