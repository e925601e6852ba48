package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The query of a page's contact: the profile node (id, name, picture) of the user whose id is the
 * "profile_id" parameter. The query id is the MD5 of the query text; the query has no persisted
 * id.
 */
public final class FetchPageContact {
  private FetchPageContact() {
  }

  /** Each call returns a new query string instance. */
  public static TypedGraphQlQueryString<GraphQLNode> createQuery() {
    return new TypedGraphQlQueryString<GraphQLNode>(GraphQLNode.class, false, "FetchPageContactQuery", "Query FetchPageContactQuery {node(<profile_id>){__type__{name},id,name,profile_picture{uri}}}", "39f1477186c58ceac75aab494d468f37", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
