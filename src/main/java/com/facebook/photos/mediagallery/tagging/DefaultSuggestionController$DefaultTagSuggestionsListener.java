package com.facebook.photos.mediagallery.tagging;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.ImmutableList;

/**
 * Hears the default tag suggestions once DefaultSuggestionController has them.
 */
public interface DefaultSuggestionController$DefaultTagSuggestionsListener {
  void onDefaultTagSuggestions(ImmutableList<TaggingProfile> suggestions);
}
