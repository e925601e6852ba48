/*
 * Mutable holder for the three values that the private FactsModel constructor copies: the fact
 * node list, the page info and the subtitle, all null until set.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$Builder {

  /**
   * A list left null here becomes an empty list in the built FactsModel.
   */
  @Nullable
  public ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel> nodes;

  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel pageInfo;

  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel subtitle;
}
