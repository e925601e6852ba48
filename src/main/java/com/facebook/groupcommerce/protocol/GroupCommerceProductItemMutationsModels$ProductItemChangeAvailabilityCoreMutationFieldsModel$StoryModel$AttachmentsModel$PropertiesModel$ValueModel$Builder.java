package com.facebook.groupcommerce.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ValueModel} constructor. Every field starts at its default.
 */
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel$Builder {
  @Nullable
  public String text;
}
