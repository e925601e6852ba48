package com.facebook.groupcommerce.protocol;

import com.facebook.graphql.calls.ProductItemChangeAvailabilityInputData;
import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation that marks a product item available or sold (<input>); the answer is the item's
 * story with its attachments' properties. The query id is the MD5 of the query text; the
 * mutation has no persisted id.
 */
public class GroupCommerceProductItemMutations$ProductItemChangeAvailabilityCoreMutationString
    extends TypedGraphQLMutationString<
        GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel> {
  public GroupCommerceProductItemMutations$ProductItemChangeAvailabilityCoreMutationString() {
    super(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel.class,
        "ProductItemChangeAvailabilityCoreMutation",
        "Mutation ProductItemChangeAvailabilityCoreMutation : ProductItemChangeAvailabilityResponsePayload {product_item_change_availability(<input>){client_mutation_id,story{attachments{properties{value{text}}}}}}",
        "c9ba61f6f148996f4c5ab117119edd93", null, null, null);
  }

  public GroupCommerceProductItemMutations$ProductItemChangeAvailabilityCoreMutationString setInput(
      ProductItemChangeAvailabilityInputData input) {
    paramSet.set("input", input);
    return this;
  }
}
