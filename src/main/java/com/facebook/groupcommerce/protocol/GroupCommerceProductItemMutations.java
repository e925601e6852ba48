package com.facebook.groupcommerce.protocol;

/**
 * The mutations of a group commerce product item; each getter builds a fresh mutation string.
 */
public final class GroupCommerceProductItemMutations {
  private GroupCommerceProductItemMutations() {
  }

  public static GroupCommerceProductItemMutations$ProductItemChangeAvailabilityCoreMutationString
      productItemChangeAvailabilityCoreMutation() {
    return new GroupCommerceProductItemMutations$ProductItemChangeAvailabilityCoreMutationString();
  }
}
