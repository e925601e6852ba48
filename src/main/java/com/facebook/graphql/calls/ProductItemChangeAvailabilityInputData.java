package com.facebook.graphql.calls;

/**
 * The input of the product_item_change_availability mutation: the product item's story and
 * whether the item is still available.
 */
public class ProductItemChangeAvailabilityInputData extends GraphQlCallInput {
  public final ProductItemChangeAvailabilityInputData setStoryId(String value) {
    put("story_id", value);
    return this;
  }

  public final ProductItemChangeAvailabilityInputData setIsAvailable(Boolean value) {
    put("is_available", value);
    return this;
  }
}
