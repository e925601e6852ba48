package com.facebook.search.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The keyword search query that the results are fetched ahead with: the first page of a
 * keyword's result modules, in the same form as {@link FetchKeywordSearchResultsGraphQL}'s.
 */
public final class FetchBatchKeywordSearchResultsGraphQL {

  private FetchBatchKeywordSearchResultsGraphQL() {
  }

  /**
   * A new query for the keyword, asking for count modules.
   */
  public static TypedGraphQlQueryString<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>
      createQuery(String keyword, String count) {
    TypedGraphQlQueryString<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>
        query =
        new TypedGraphQlQueryString<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>(
            FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel.class,
            false,
            "FetchBatchKeywordSearchResults",
            "Query FetchBatchKeywordSearchResults {graph_search_query(<query>){filtered_query"
                + FetchKeywordSearchResultsGraphQL.FILTERED_QUERY_FIELDS + "}}",
            "cbadbaf2766b323af2406f68ab7e2e40",
            null,
            new GraphQlFragmentString[0],
            ImmutableSet.<String>of());
    query.setParam("query", keyword);
    query.setParam("count", count);
    return query;
  }
}
