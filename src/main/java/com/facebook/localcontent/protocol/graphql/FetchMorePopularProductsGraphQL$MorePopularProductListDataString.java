package com.facebook.localcontent.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The next <popular_product_count> products popular at the page <page_id>, after <end_cursor>. The text asks for the fields of PopularProductFragmentsModels$PopularProductsModel. The query id is the MD5 of the query text; the query
 * has no persisted id.
 */
public class FetchMorePopularProductsGraphQL$MorePopularProductListDataString extends TypedGraphQlQueryString<PopularProductFragmentsModels$PopularProductsModel> {
  public FetchMorePopularProductsGraphQL$MorePopularProductListDataString() {
    super(PopularProductFragmentsModels$PopularProductsModel.class, false, "MorePopularProductListData",
        "Query MorePopularProductListData {node(<page_id>){popular_at_products.after(<end_cursor>).first(<popular_product_count>){edges{node{id,name,does_viewer_like,viewer_likes_sentence{text},viewer_does_not_like_sentence{text}}},page_info{end_cursor,has_next_page}}}}",
        "6e0ae2d8728f5dd6d0983fd9929b9fe8", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
