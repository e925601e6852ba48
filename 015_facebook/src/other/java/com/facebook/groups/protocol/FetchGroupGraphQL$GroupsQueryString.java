/*
 * Defines the typed GroupsQuery, which goes from the viewer's actor to its groups and expands each
 * group node with the GroupBasic fragment passed here; its results map to GroupsQueryModel.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchGroupGraphQL$GroupsQueryString extends TypedGraphQlQueryString<FetchGroupGraphQLModels$GroupsQueryModel> {
  public FetchGroupGraphQL$GroupsQueryString() {
    super(FetchGroupGraphQLModels.groupsQueryModelClass(), false, "GroupsQuery", "Query GroupsQuery {viewer(){actor{__type__{name},groups{nodes{@GroupBasic}}}}}", "2a34e8b6cdbc2609afae6c022c393a37", "10152728400956729", new GraphQlFragmentString[] { FetchGroupGraphQL.groupBasicFragment() }, ImmutableSet.of());
  }
}
