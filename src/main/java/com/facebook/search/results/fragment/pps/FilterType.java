package com.facebook.search.results.fragment.pps;

/**
 * The kinds of entity a people/pages/places results page filters on. Its name is the "type"
 * the simple search query is sent with; each filter pages through its own results.
 */
public enum FilterType {
  USER,
  PAGE,
  PLACE,
  GROUP,
  EVENT,
  APP
}
