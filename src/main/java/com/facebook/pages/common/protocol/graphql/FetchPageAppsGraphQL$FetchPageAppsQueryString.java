package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * Whether the page <page_id> has apps: the text asks for the one field of FetchPageAppsQueryModel.
 * The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchPageAppsGraphQL$FetchPageAppsQueryString
    extends TypedGraphQlQueryString<FetchPageAppsGraphQLModels$FetchPageAppsQueryModel> {
  public FetchPageAppsGraphQL$FetchPageAppsQueryString() {
    super(FetchPageAppsGraphQLModels.getFetchPageAppsQueryType(), false,
        "FetchPageAppsQuery",
        "Query FetchPageAppsQuery {node(<page_id>){__type__{name},has_apps}}",
        "c3c2ba7da4ecf38b7c827ebeefe34d1d", null, new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }
}
