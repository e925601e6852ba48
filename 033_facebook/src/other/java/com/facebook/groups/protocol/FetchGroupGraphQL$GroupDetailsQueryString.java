/*
 * Describes the GraphQL query for one group's details, addressed by group_id, which expands the
 * GroupBasic and GroupPrivacy fragments and declares group_id and scale as parameters. setGroupId
 * writes into the inherited paramSet and returns this for chaining, and createFragments returns
 * the privacy scope fragment together with the two group fragments.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScope;
import com.google.common.collect.ImmutableSet;

public class FetchGroupGraphQL$GroupDetailsQueryString extends TypedGraphQlQueryString<FetchGroupGraphQLModels$GroupDetailsQueryModel> {
  public FetchGroupGraphQL$GroupDetailsQueryString() {
    super(FetchGroupGraphQLModels.getGroupDetailsQueryModelType(), false, "GroupDetailsQuery", "Query GroupDetailsQuery {group_address(<group_id>){@GroupBasic,@GroupPrivacy}}", "3051573a3c975c522de5c76b6c4fd39f", "10153082888221729",  ImmutableSet.of(), new String[]{"group_id", "scale"});
  }

  public FetchGroupGraphQL$GroupDetailsQueryString setGroupId(String value) {
    this.paramSet.set("group_id", value);
    return this;
  }

  /**
   * Three fragments are returned, although the query text names only two.
   */
  protected GraphQlFragmentString[] createFragments() {
    return new GraphQlFragmentString[]{FetchComposerTargetDataPrivacyScope.getPrivacyScopeFragment(), FetchGroupGraphQL.getGroupBasicFragment(), FetchGroupGraphQL.getGroupPrivacyFragment()};
  }
}
