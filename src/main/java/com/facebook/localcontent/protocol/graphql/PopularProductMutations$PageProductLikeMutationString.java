package com.facebook.localcontent.protocol.graphql;

import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation by which the viewer likes a product (<input>); the answer holds the product as it
 * is now. The query id is the MD5 of the query text; the mutation has no persisted id.
 */
public class PopularProductMutations$PageProductLikeMutationString extends TypedGraphQLMutationString<PopularProductMutationsModels$PageProductLikeMutationModel> {
  public PopularProductMutations$PageProductLikeMutationString() {
    super(PopularProductMutationsModels$PageProductLikeMutationModel.class, "PageProductLikeMutation",
        "Mutation PageProductLikeMutation : PageProductLikeResponsePayload {page_product_like(<input>){product{id,name,does_viewer_like,viewer_likes_sentence{text},viewer_does_not_like_sentence{text}}}}",
        "53f71d12f7d97c2130d76830c0630f87", null, null, null);
  }
}
