/*
 * Converts a batch search response into one page of result units by pulling the module fragments
 * out of its edges and passing them, with the page info, to the single-search converter's
 * convertModules. Only the shape of the batch response is checked here. Fragment validation,
 * specification lookup and paging all happen in that shared converter, so both paths build the
 * same units.
 */
package com.facebook.search.keyword.model;

import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults;
import com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules;
import com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules$Edges;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The same conversion as {@link KeywordSearchResultsCollectionGraphQLConverter}, for a keyword's
 * page out of a prefetched batch of searches.
 */
@Singleton
public class KeywordBatchSearchResultsCollectionGraphQLConverter {
  /**
   * Created lazily by getInstance under the class lock, then returned to every later caller.
   */
  private static KeywordBatchSearchResultsCollectionGraphQLConverter instance;

  private final KeywordSearchResultsCollectionGraphQLConverter resultsConverter;

  @Inject
  public KeywordBatchSearchResultsCollectionGraphQLConverter(
      KeywordSearchResultsCollectionGraphQLConverter resultsConverter) {
    this.resultsConverter = resultsConverter;
  }

  public static KeywordBatchSearchResultsCollectionGraphQLConverter getInstance(
      @Nullable InjectorLike injector) {
    synchronized (KeywordBatchSearchResultsCollectionGraphQLConverter.class) {
      // A null injector before the first creation makes getInstance return null; once the instance
      // exists, the same one is returned whatever injector is passed.
      if (instance == null && injector != null) {
        instance = new KeywordBatchSearchResultsCollectionGraphQLConverter(
            KeywordSearchResultsCollectionGraphQLConverter.getInstance(injector));
      }
    }
    return instance;
  }

  /**
   * @throws GraphSearchException FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL when the response lacks
   *     its modules, or a module lacks its node or results
   */
  public KeywordSearchFetchedResults convert(
      @Nullable FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults results) {
    // A null response, a null filtered query and null modules all fall through to the same
    // exception below.
    FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules modules =
        results == null || results.getFilteredQuery() == null
            ? null
            : results.getFilteredQuery().getModules();
    if (modules == null) {
      throw new GraphSearchException(
          GraphSearchError.FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL, "filtered_query.modules was null");
    }
    ImmutableList.Builder<FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment> fragments =
        ImmutableList.builder();
    // Null edges give an empty fragment list, so the page converts to no units while still taking
    // its cursor and next-page flag from the page info.
    if (modules.getEdges() != null) {
      for (FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules$Edges edge :
          modules.getEdges()) {
        // Only a missing node is caught here; a node without results is rejected by
        // convertModules, which validates every fragment it gets.
        if (edge.getNode() == null) {
          throw new GraphSearchException(
              GraphSearchError.FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL, "modules.edges.node was null");
        }
        fragments.add(edge.getNode());
      }
    }
    return resultsConverter.convertModules(fragments.build(), modules.getPageInfo());
  }
}
