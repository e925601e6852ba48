/*
 * Adapts ad account nodes for a Guava transform: apply turns each NodesModel it receives into a
 * GraphQLAdAccount by calling the node's own toGraphQLAdAccount. The connection model creates one
 * of these inside toGraphQLViewerAdAccountsConnection and passes it to Iterables.transform. As a
 * result, apply runs once per node while the copied list is being filled.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.graphql.model.GraphQLAdAccount;
import com.google.common.base.Function;

class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$1
  implements Function<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel, GraphQLAdAccount>
{
  final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel connectionModel;
  
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$1(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel model)
  {
    this.connectionModel = model;
  }
  
  @Override
  public GraphQLAdAccount apply(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel nodesModel)
  {
    return nodesModel.toGraphQLAdAccount();
  }
}
