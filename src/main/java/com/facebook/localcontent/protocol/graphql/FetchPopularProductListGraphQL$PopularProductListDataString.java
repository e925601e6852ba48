package com.facebook.localcontent.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The first <popular_product_count> products popular at the page <page_id>, and its product lists (at most <list_count>, each with at most <sublist_count> sublists of at most <product_count> products). The text asks for the fields of FetchPopularProductListGraphQLModels$PopularProductListDataModel. The query id is the MD5 of the query text; the query
 * has no persisted id.
 */
public class FetchPopularProductListGraphQL$PopularProductListDataString extends TypedGraphQlQueryString<FetchPopularProductListGraphQLModels$PopularProductListDataModel> {
  public FetchPopularProductListGraphQL$PopularProductListDataString() {
    super(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class, false, "PopularProductListData",
        "Query PopularProductListData {node(<page_id>){popular_at_products.first(<popular_product_count>){edges{node{id,name,does_viewer_like,viewer_likes_sentence{text},viewer_does_not_like_sentence{text}}},page_info{end_cursor,has_next_page}},page_product_lists.first(<list_count>){edges{node{id,name,page_product_list_sublists.first(<sublist_count>){edges{node{id,name,page_product_list_products.first(<product_count>){edges{node{id,name,does_viewer_like,viewer_likes_sentence{text},viewer_does_not_like_sentence{text}}}}}}}}}}}}",
        "1c8d7e0c018dc2cf18a407d4590600f4", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
