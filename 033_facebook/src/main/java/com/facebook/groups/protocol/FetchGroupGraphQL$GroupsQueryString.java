/*
 * Describes the GraphQL query that lists the viewer's groups, with each group expanded through the
 * GroupBasic fragment and "scale" as the only declared parameter. setScale stores into the
 * inherited paramSet and returns this so that calls can be chained, and getFragments supplies the
 * fragment that the query text references.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchGroupGraphQL$GroupsQueryString extends TypedGraphQlQueryString<FetchGroupGraphQLModels$GroupsQueryModel> {
  public FetchGroupGraphQL$GroupsQueryString() {
    super(FetchGroupGraphQLModels.getGroupsQueryModelType(), false, "GroupsQuery", "Query GroupsQuery {viewer(){actor{__type__{name},groups{nodes{@GroupBasic}}}}}", "2a34e8b6cdbc2609afae6c022c393a37", "10152728400956729",  ImmutableSet.of(), new String[]{"scale"});
  }

  public FetchGroupGraphQL$GroupsQueryString setScale(String value) {
    this.paramSet.set("scale", value);
    return this;
  }

  protected GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{FetchGroupGraphQL.groupBasicFragment()};
  }
}
