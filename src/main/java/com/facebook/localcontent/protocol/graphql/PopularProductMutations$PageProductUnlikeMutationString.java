package com.facebook.localcontent.protocol.graphql;

import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation by which the viewer no longer likes a product (<input>); the answer holds the product as it
 * is now. The query id is the MD5 of the query text; the mutation has no persisted id.
 */
public class PopularProductMutations$PageProductUnlikeMutationString extends TypedGraphQLMutationString<PopularProductMutationsModels$PageProductUnlikeMutationModel> {
  public PopularProductMutations$PageProductUnlikeMutationString() {
    super(PopularProductMutationsModels$PageProductUnlikeMutationModel.class, "PageProductUnlikeMutation",
        "Mutation PageProductUnlikeMutation : PageProductUnlikeResponsePayload {page_product_unlike(<input>){product{id,name,does_viewer_like,viewer_likes_sentence{text},viewer_does_not_like_sentence{text}}}}",
        "709e6c9793fb968366e4fdc26d1f9f89", null, null, null);
  }
}
