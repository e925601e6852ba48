package com.facebook.adinterfaces.protocol;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.pages.promotion.protocol.FetchPagePostPromotionInfoGraphQlFragment;
import com.google.common.collect.ImmutableSet;

/**
 * A boosted post (<story_id>) with what its insights screen shows: the fields of
 * FetchStoryPromotionFragment (its reach and clicks, its likes, comments and shares, and its
 * promotion). The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchInsightsGraphQL$FetchInsightsQueryString
    extends TypedGraphQlQueryString<GraphQLStory> {
  public FetchInsightsGraphQL$FetchInsightsQueryString() {
    super(GraphQLStory.class, false, "FetchInsightsQuery",
        "Query FetchInsightsQuery {node(<story_id>){__type__{name},id,@FetchStoryPromotionFragment}}",
        "0d53e52ff0117317ee99efc5926eb66c", null,
        new GraphQlFragmentString[] {
            FetchPagePostPromotionInfoGraphQlFragment.fetchStoryPromotionFragment(),
            FetchPagePostPromotionInfoGraphQlFragment.boostedPostTargetingDescriptionFragment()},
        ImmutableSet.of("FetchStoryPromotionFragment", "BoostedPostTargetingDescriptionFragment"));
  }
}
