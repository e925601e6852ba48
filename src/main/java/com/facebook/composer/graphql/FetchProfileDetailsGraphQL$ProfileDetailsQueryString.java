package com.facebook.composer.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * A profile's name and the audience that sees what is posted on it by default. The query id is
 * the MD5 of the query text; the query has no persisted id.
 */
public class FetchProfileDetailsGraphQL$ProfileDetailsQueryString
    extends TypedGraphQlQueryString<FetchProfileDetailsGraphQLModels$ProfileDetailsModel> {
  public FetchProfileDetailsGraphQL$ProfileDetailsQueryString() {
    super(FetchProfileDetailsGraphQLModels$ProfileDetailsModel.class, false, "ProfileDetailsQuery", "Query ProfileDetailsQuery {node(<profile_id>){__type__{name},name,posted_item_privacy_scope{label,icon_image{name}}}}", "4e4f6e927fad9323a0309e1832e09719", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
