/*
 * Converts the GraphQL result of the sections query into its data object; fetchSections passes it
 * to Futures.transform to shape the future it returns.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsSectionsModel;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class FetchSuggestEditsGraphQLRequest$1
  implements Function<GraphQLResult<SuggestEditsModels$SuggestEditsSectionsModel>, SuggestEditsInterfaces$SuggestEditsSections>
{
  final FetchSuggestEditsGraphQLRequest fetchRequest;

  FetchSuggestEditsGraphQLRequest$1(FetchSuggestEditsGraphQLRequest request)
  {
    fetchRequest = request;
  }

  @Override
  public SuggestEditsInterfaces$SuggestEditsSections apply(@Nullable GraphQLResult<SuggestEditsModels$SuggestEditsSectionsModel> result)
  {
    // A null result maps to null instead of throwing, so a sections callback can receive null.
    return result == null ? null : result.getData();
  }
}
