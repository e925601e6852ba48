/*
 * Converts a single search response by unwrapping its module edges, checking each fragment with
 * validate, and handing the list to convertModules. The batch converter also calls convertModules
 * directly. That method validates every fragment again, looks up each fragment's specification in
 * the registry and flattens the built modules into one list. The converter is a lazily created
 * instance shared through getInstance.
 */
package com.facebook.search.keyword.model;

import com.facebook.common.build.BuildConstants;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.spec.ModuleSpecification;
import com.facebook.search.keyword.spec.ModuleSpecificationRegistry;
import com.facebook.search.keyword.spec.UnsupportedModuleSpecification;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules$Edges;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns a page of keyword search results from the server into the result units the list shows:
 * each module fragment becomes the modules its specification builds, in order, and the page's
 * cursor and next-page flag are kept. A module no specification handles is shown as an
 * unsupported module in debug builds and left out otherwise.
 */
@Singleton
public class KeywordSearchResultsCollectionGraphQLConverter {
  /**
   * Shared instance; getInstance creates it once under the class lock.
   */
  private static KeywordSearchResultsCollectionGraphQLConverter instance;

  private final ModuleSpecificationRegistry specificationRegistry;
  private final UnsupportedModuleSpecification unsupportedModuleSpecification;

  @Inject
  public KeywordSearchResultsCollectionGraphQLConverter(
      ModuleSpecificationRegistry specificationRegistry,
      UnsupportedModuleSpecification unsupportedModuleSpecification) {
    this.specificationRegistry = specificationRegistry;
    this.unsupportedModuleSpecification = unsupportedModuleSpecification;
  }

  public static KeywordSearchResultsCollectionGraphQLConverter getInstance(
      @Nullable InjectorLike injector) {
    synchronized (KeywordSearchResultsCollectionGraphQLConverter.class) {
      // Until the first call with a non-null injector, getInstance returns null.
      if (instance == null && injector != null) {
        instance = new KeywordSearchResultsCollectionGraphQLConverter(
            ModuleSpecificationRegistry.getInstance(injector),
            UnsupportedModuleSpecification.getInstance(injector));
      }
    }
    return instance;
  }

  /**
   * @throws GraphSearchException FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL when the response lacks
   *     its modules, or a module lacks its node or results
   */
  public KeywordSearchFetchedResults convert(
      @Nullable FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults results) {
    // A null response or filtered query is treated like null modules and ends in the same
    // exception.
    FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules modules =
        results == null || results.getFilteredQuery() == null
            ? null
            : results.getFilteredQuery().getModules();
    if (modules == null) {
      throw new GraphSearchException(
          GraphSearchError.FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL, "filtered_query.modules was null");
    }
    ImmutableList.Builder<FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment> fragments =
        ImmutableList.builder();
    // Null edges mean no fragments. The result is then zero units with the page info's paging
    // state.
    if (modules.getEdges() != null) {
      for (FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules$Edges edge :
          modules.getEdges()) {
        // validate throws on the first bad node, so one broken edge fails the whole page before
        // any module is built.
        fragments.add(validate(edge.getNode()));
      }
    }
    return convertModules(fragments.build(), modules.getPageInfo());
  }

  /**
   * The result units of the module fragments, and the paging state of the page info.
   */
  public KeywordSearchFetchedResults convertModules(
      List<FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment> fragments,
      @Nullable GraphQLPageInfo pageInfo) {
    // A fragment may add several units or none, so the unit count need not match the fragment
    // count.
    ImmutableList.Builder<Object> units = ImmutableList.builder();
    for (FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment : fragments) {
      // Validated again because callers such as the batch converter pass fragments that have not
      // been through validate. A fragment without results throws here, before the registry lookup.
      ModuleSpecification specification = specificationRegistry.getSpecification(validate(fragment));
      if (specification != null) {
        units.addAll(specification.buildModules(fragment));
      } else if (BuildConstants.isDebugBuild()) {
        units.addAll(unsupportedModuleSpecification.buildModules(fragment));
      }
    }
    // Without page info the page gets a null cursor and no next page. For example, a null pageInfo
    // gives (units, null, false), so a collection that takes this page stops paging.
    return new KeywordSearchFetchedResults(
        units.build(),
        pageInfo == null ? null : pageInfo.getEndCursor(),
        pageInfo != null && pageInfo.hasNextPage());
  }

  /**
   * Returns its argument unchanged so it can be used inline. Null nodes and nodes with null
   * results both throw FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL, with messages naming the missing
   * field.
   */
  private static FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment validate(
      @Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment) {
    if (fragment == null) {
      throw new GraphSearchException(
          GraphSearchError.FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL, "modules.edges.node was null");
    }
    if (fragment.getResults() == null) {
      throw new GraphSearchException(
          GraphSearchError.FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL,
          "modules.edges.node.results was null");
    }
    return fragment;
  }
}
