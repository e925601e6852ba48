package com.facebook.search.results.fragment.tabs;

/**
 * The result lists a search can be narrowed to, in the order the title bar's menu offers them.
 * Each has a fragment specification in the registry.
 */
public enum SearchResultsTab {
  TOP,
  PEOPLE,
  PHOTOS,
  PAGES,
  PLACES,
  GROUPS,
  APPS,
  EVENTS
}
