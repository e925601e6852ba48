package com.facebook.search.keyword;

/**
 * Which footer the keyword results list shows: none yet, the loading-more row, or the
 * end-of-results row.
 */
public enum KeywordResultsListController$FooterViewType {
  UNSET,
  LOADING_MORE,
  END_OF_RESULT
}
