package com.facebook.tagging.model;

import java.util.List;

/**
 * Receives the tag suggestions fetched for a face box, in the order they were asked for.
 */
public interface SetTagSuggestionsCallback {
  void setTagSuggestions(List<TaggingProfile> profiles);
}
