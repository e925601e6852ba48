package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * A page of the people who like a feedback's target. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class UFIServicesGraphQL$FetchLikersQueryString extends TypedGraphQlQueryString<GraphQLFeedback> {
  public UFIServicesGraphQL$FetchLikersQueryString() {
    super(GraphQLFeedback.class, false, "FetchLikersQuery", "Query FetchLikersQuery {node(<feedback_id>){__type__{name},id,legacy_api_post_id,likers.after(<after>).first(<max_likers>){count,page_info{end_cursor,has_next_page},nodes{__type__{name},id,name,profile_picture.size(<image_tiny_width>,<image_tiny_height>){uri}}}}}", "786ca0dab2a3fdcc511c3e6138ec79a4", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
