package com.facebook.ui.typeahead;

import com.google.common.collect.ImmutableList;

/**
 * The suggestions fetched for one normalized query text, and where they came from.
 */
public class SuggestionsForText<T> {
  public final ImmutableList<T> suggestions;
  public final String text;
  public final FetchSource fetchSource;

  public SuggestionsForText(ImmutableList<T> suggestions, String text, FetchSource fetchSource) {
    this.suggestions = suggestions;
    this.text = text;
    this.fetchSource = fetchSource;
  }
}
