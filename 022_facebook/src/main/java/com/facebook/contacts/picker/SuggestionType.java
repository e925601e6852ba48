/*
 * Kinds of suggestion lists, used as keys for cached suggestions in SuggestionsCache.
 */
package com.facebook.contacts.picker;

public enum SuggestionType {
  RECENT_CALLS,
  TOP_PUSHABLE,
  TOP,
  TOP_CONTACT,
  NEARBY
}
