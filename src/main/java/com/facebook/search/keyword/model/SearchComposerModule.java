package com.facebook.search.keyword.model;

import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;

import javax.annotation.concurrent.Immutable;

/**
 * The composer module of a keyword search result page: a prompt to post about the searched topic.
 */
@Immutable
public class SearchComposerModule {
  private final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment;

  private SearchComposerModule(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    this.moduleFragment = moduleFragment;
  }

  public static SearchComposerModule fromFragment(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    return new SearchComposerModule(moduleFragment);
  }
}
