/*
 * Result tabs for keyword search; each value's ordinal is its position in the tab pager.
 */
package com.facebook.search.keyword;

public enum KeywordSearchTabType {
  TOP,
  PEOPLE,
  PHOTOS,
  PAGES,
  POSTS,
  PLACES,
  GROUPS,
  APPS,
  EVENTS,
}
