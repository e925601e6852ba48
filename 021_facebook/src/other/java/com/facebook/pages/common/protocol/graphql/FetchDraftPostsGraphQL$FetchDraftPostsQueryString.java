/*
 * Typed query object that fetches one page of a page's draft posts. The constructor fixes the
 * query name, its text and the three parameter names page_id, after_cursor and count. The fluent
 * setters store values in queryParams under those same names and return this, so calls can be
 * chained. getFragments supplies the DraftPost fragment that the text references.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchDraftPostsGraphQL$FetchDraftPostsQueryString extends TypedGraphQlQueryString<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> {
  public FetchDraftPostsGraphQL$FetchDraftPostsQueryString() {
    // The placeholders <page_id>, <after_cursor> and <count> in the text match the names in the
    // trailing array and in the setters, so a rename must touch all three places.
    super(FetchDraftPostsGraphQLModels.getQueryModelType(), false, "FetchDraftPostsQuery", "Query FetchDraftPostsQuery {node(<page_id>){__type__{name},admin_info{all_draft_posts.after(<after_cursor>).first(<count>){page_info{end_cursor,has_next_page},count,edges{node{__type__{name},@DraftPost}}}}}}", "4c6fb74ec69db3afb1cb8d6625e90954", "10153068870541729", ImmutableSet.of(), new String[]{"page_id", "after_cursor", "count"});
  }

  public FetchDraftPostsGraphQL$FetchDraftPostsQueryString setPageId(String value) {
    queryParams.set("page_id", value);
    return this;
  }

  public FetchDraftPostsGraphQL$FetchDraftPostsQueryString setAfterCursor(String value) {
    // Takes the end_cursor from the previous page's page_info so that the next request continues
    // after it.
    queryParams.set("after_cursor", value);
    return this;
  }

  public FetchDraftPostsGraphQL$FetchDraftPostsQueryString setCount(String value) {
    // The value is a String, so setCount("10") fills first(<count>) and asks for ten edges.
    queryParams.set("count", value);
    return this;
  }

  protected GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{FetchDraftPostsGraphQL.getDraftPostFragment()};
  }
}
