package com.facebook.ui.typeahead;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Suggestions of a typeahead by normalized query text, shared by the typeahead controllers.
 */
public class TypeaheadQueryCache {
  private final Map<String, SuggestionsForText<?>> entries = Maps.newHashMap();

  @SuppressWarnings("unchecked")
  public synchronized <T> SuggestionsForText<T> get(String text) {
    return (SuggestionsForText<T>) entries.get(text);
  }

  public synchronized <T> void put(String text, SuggestionsForText<T> suggestions) {
    entries.put(text, suggestions);
  }

  /**
   * The entry of the longest cached prefix of the text (the text itself first). Never null: with
   * no such entry it gives an empty one from the memory cache.
   */
  @SuppressWarnings("unchecked")
  public synchronized <T> SuggestionsForText<T> lookup(String text) {
    for (int end = text.length(); end > 0; end--) {
      SuggestionsForText<?> entry = entries.get(text.substring(0, end));
      if (entry != null) {
        return (SuggestionsForText<T>) entry;
      }
    }
    return new SuggestionsForText<T>(ImmutableList.<T>of(), "", FetchSource.MEMORY_CACHE);
  }

  public synchronized void clear() {
    entries.clear();
  }
}
