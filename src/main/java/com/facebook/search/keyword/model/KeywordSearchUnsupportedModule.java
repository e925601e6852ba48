package com.facebook.search.keyword.model;

import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;

import javax.annotation.concurrent.Immutable;

/**
 * A result module that no specification knows how to show; it is shown as a line of text naming
 * the module.
 */
@Immutable
public class KeywordSearchUnsupportedModule {
  private final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment;

  public KeywordSearchUnsupportedModule(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    this.moduleFragment = moduleFragment;
  }

  /**
   * The module's role and title, e.g. "NEWS_TOP_VIDEO: Top videos".
   */
  public final String getText() {
    String title = moduleFragment.getTitle();
    return moduleFragment.getRole() + (title == null ? "" : ": " + title);
  }
}
