/*
 * Returns the root keyword search results model's Class through a single static accessor.
 */
package com.facebook.search.protocol;

public class FetchKeywordSearchResultsGraphQLModels {
    public static Class<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel> getResultsModelClass() {
        return FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel.class;
    }
}
