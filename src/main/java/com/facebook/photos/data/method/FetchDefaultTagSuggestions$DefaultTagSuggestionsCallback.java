package com.facebook.photos.data.method;

import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

/**
 * Gets the default tag suggestions, on the UI thread.
 */
public interface FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback {
  void onDefaultTagSuggestionsFetched(List<TaggingProfile> suggestions);
}
