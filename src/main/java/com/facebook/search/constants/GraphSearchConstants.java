package com.facebook.search.constants;

import java.util.Locale;

/**
 * Constants of search shared by its screens and loggers.
 */
public class GraphSearchConstants {

  /** The kind of search results a module or story belongs to. */
  public enum SearchType {
    KEYWORD_SEARCH,
    KEYWORD_SEARCH_EYEWITNESSES,
    KEYWORD_SEARCH_HEADLINES,
    KEYWORD_SEARCH_LIVE_CONVERSATIONS,
    KEYWORD_SEARCH_SOCIAL,
    KEYWORD_SEARCH_SPORTS,
    KEYWORD_SEARCH_TOP_ARTICLES,
    KEYWORD_SEARCH_TOP_VIDEO,
    KEYWORD_SEARCH_TOP_VOICES,
    UNKNOWN
  }

  private GraphSearchConstants() {
  }

  /** The name events of this search type are logged under. */
  public static String getLoggingName(SearchType searchType) {
    return searchType.name().toLowerCase(Locale.US);
  }
}
