/*
 * Defines the typed GroupDetailsQuery. It looks up a node through the <group_id> parameter and
 * expands it with the GroupBasic and GroupPrivacy fragments, whose strings are passed alongside,
 * and its results map to GroupDetailsQueryModel.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchGroupGraphQL$GroupDetailsQueryString extends TypedGraphQlQueryString<FetchGroupGraphQLModels$GroupDetailsQueryModel> {
  public FetchGroupGraphQL$GroupDetailsQueryString() {
    super(FetchGroupGraphQLModels.groupDetailsQueryModelClass(), false, "GroupDetailsQuery", "Query GroupDetailsQuery {node(<group_id>){__type__{name},@GroupBasic,@GroupPrivacy}}", "08ccf75e6995d7d457f95c6c5afc164f", "10152728400946729", new GraphQlFragmentString[] { FetchGroupGraphQL.groupBasicFragment(), FetchGroupGraphQL.groupPrivacyFragment() }, ImmutableSet.of());
  }
}
