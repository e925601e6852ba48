package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The page of a feedback's comments newer than a cursor. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class UFIServicesGraphQL$FetchCommentsAfterQueryString extends TypedGraphQlQueryString<GraphQLFeedback> {
  public UFIServicesGraphQL$FetchCommentsAfterQueryString() {
    super(GraphQLFeedback.class, false, "FetchCommentsAfterQuery", "Query FetchCommentsAfterQuery {node(<feedback_id>){__type__{name},id,legacy_api_post_id,comments.after(<after>).first(<max_comments>){count,page_info{end_cursor,has_next_page},nodes{id,url,created_time,can_viewer_delete,can_viewer_edit,body{text},author{__type__{name},id,name,profile_picture{uri}},feedback{id,legacy_api_post_id,can_viewer_like,does_viewer_like,likers{count}}}}}}", "dcb207f092bddb4a4c0331e153851071", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
