package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The page of a feedback's comments older than a cursor. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class UFIServicesGraphQL$FetchCommentsBeforeQueryString extends TypedGraphQlQueryString<GraphQLFeedback> {
  public UFIServicesGraphQL$FetchCommentsBeforeQueryString() {
    super(GraphQLFeedback.class, false, "FetchCommentsBeforeQuery", "Query FetchCommentsBeforeQuery {node(<feedback_id>){__type__{name},id,legacy_api_post_id,comments.before(<before>).last(<max_comments>){count,page_info{start_cursor,has_previous_page},nodes{id,url,created_time,can_viewer_delete,can_viewer_edit,body{text},author{__type__{name},id,name,profile_picture{uri}},feedback{id,legacy_api_post_id,can_viewer_like,does_viewer_like,likers{count}}}}}}", "f97c92c8e3e5ce5cc2cb7214f0d42b95", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
