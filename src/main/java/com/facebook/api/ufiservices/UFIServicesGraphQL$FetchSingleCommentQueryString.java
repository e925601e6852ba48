package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * One comment, with its author and its own feedback. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class UFIServicesGraphQL$FetchSingleCommentQueryString extends TypedGraphQlQueryString<GraphQLComment> {
  public UFIServicesGraphQL$FetchSingleCommentQueryString() {
    super(GraphQLComment.class, false, "FetchSingleCommentQuery", "Query FetchSingleCommentQuery {node(<comment_id>){__type__{name},id,url,created_time,can_viewer_delete,can_viewer_edit,body{text},author{__type__{name},id,name,profile_picture{uri}},feedback{id,legacy_api_post_id,can_viewer_like,does_viewer_like,likers{count}}}}", "8c1a3af1c916f0257dd09acffdfaf8cb", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
