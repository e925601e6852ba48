package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The admin info of the page <page_id>: the text asks for the fields of
 * FetchPageActivityQueryModel and its AdminInfoModel. The query id is the MD5 of the query text;
 * the query has no persisted id.
 */
public class FetchPageActivityGraphQL$FetchPageActivityQueryString
    extends TypedGraphQlQueryString<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel> {
  public FetchPageActivityGraphQL$FetchPageActivityQueryString() {
    super(FetchPageActivityGraphQLModels.getQueryModelType(), false,
        "FetchPageActivityQuery",
        "Query FetchPageActivityQuery {node(<page_id>){__type__{name},admin_info{can_viewer_promote_for_page_likes,boosted_page_like_promotion_status_description,page_insights_summary{__type__{name}},all_scheduled_posts{count},boosted_page_like_promotion_info{__type__{name}},all_draft_posts{count}}}}",
        "18ebd94a798b6fa45933832b1a59f111", null, new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }

  /** page_id is the only parameter; it goes in under the name the query text uses. */
  public final FetchPageActivityGraphQL$FetchPageActivityQueryString setPageId(String pageId) {
    this.paramSet.set("page_id", pageId);
    return this;
  }
}
