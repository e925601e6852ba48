package com.facebook.localcontent.protocol.graphql;

/**
 * Makes the mutations of the viewer's like of a product; each call returns a new object.
 */
public final class PopularProductMutations {
  public static PopularProductMutations$PageProductLikeMutationString createLikeMutation() {
    return new PopularProductMutations$PageProductLikeMutationString();
  }

  public static PopularProductMutations$PageProductUnlikeMutationString createUnlikeMutation() {
    return new PopularProductMutations$PageProductUnlikeMutationString();
  }
}
