package com.facebook.search.logging;

/**
 * How the viewer got to a results page, logged with what they do there: by searching
 * (DEFAULT), or from a "see more" link, a related news story or the speller's escape link.
 */
public enum SearchResultsSource {
  DEFAULT,
  SEE_MORE,
  RELATED_NEWS,
  SPELL_CORRECTION_ESCAPE
}
