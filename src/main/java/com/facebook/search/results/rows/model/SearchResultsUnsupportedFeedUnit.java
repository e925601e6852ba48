package com.facebook.search.results.rows.model;

import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;

/**
 * A module no specification handles, shown in debug builds with what it was.
 */
public class SearchResultsUnsupportedFeedUnit extends SearchResultsBaseFeedUnit {
  private final String debugText;

  public SearchResultsUnsupportedFeedUnit(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
    this.debugText = "Unsupported module: role=" + module.getRole()
        + " styles=" + module.getDisplayStyles()
        + " title=" + module.getTitle();
  }

  public final String getDebugText() {
    return debugText;
  }
}
