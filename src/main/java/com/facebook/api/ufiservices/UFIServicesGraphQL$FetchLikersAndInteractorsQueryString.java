package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * FetchLikersQuery with the count of everyone who interacted with the target. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class UFIServicesGraphQL$FetchLikersAndInteractorsQueryString extends TypedGraphQlQueryString<GraphQLFeedback> {
  public UFIServicesGraphQL$FetchLikersAndInteractorsQueryString() {
    super(GraphQLFeedback.class, false, "FetchLikersAndInteractorsQuery", "Query FetchLikersAndInteractorsQuery {node(<feedback_id>){__type__{name},id,legacy_api_post_id,likers.after(<after>).first(<max_likers>){count,page_info{end_cursor,has_next_page},nodes{__type__{name},id,name,profile_picture.size(<image_tiny_width>,<image_tiny_height>){uri}}},interactors{count}}}", "4148cc9506cc2daad97ecf558b4ee8ff", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
