/*
 * Converts the GraphQL result of the header query into its data object; fetchHeader passes it to
 * Futures.transform to shape the future it returns.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class FetchSuggestEditsGraphQLRequest$2
  implements Function<GraphQLResult<SuggestEditsModels$SuggestEditsHeaderModel>, SuggestEditsInterfaces$SuggestEditsHeader>
{
  final FetchSuggestEditsGraphQLRequest fetchRequest;

  FetchSuggestEditsGraphQLRequest$2(FetchSuggestEditsGraphQLRequest request)
  {
    fetchRequest = request;
  }

  @Override
  public SuggestEditsInterfaces$SuggestEditsHeader apply(@Nullable GraphQLResult<SuggestEditsModels$SuggestEditsHeaderModel> result)
  {
    // A null result maps to null instead of throwing, so a header callback can receive null.
    return result == null ? null : result.getData();
  }
}
