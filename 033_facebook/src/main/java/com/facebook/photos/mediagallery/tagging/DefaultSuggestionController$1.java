/*
 * Receives the fetched default tag suggestions for its controller. Null entries are dropped, the
 * rest are cached on the controller, and then every queued listener is notified and the queue is
 * emptied. A null or empty result changes nothing, so the cache stays null and the listeners
 * remain queued for a later fetch.
 */
package com.facebook.photos.mediagallery.tagging;

import com.facebook.photos.data.method.FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.ImmutableList;

import java.util.List;

class DefaultSuggestionController$1 implements FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback {
    final DefaultSuggestionController controller;

    DefaultSuggestionController$1(DefaultSuggestionController defaultSuggestionController) {
        this.controller = defaultSuggestionController;
    }

    public void onDefaultTagSuggestionsFetched(List<TaggingProfile> results) {
        if (results != null && !results.isEmpty()) {
            ImmutableList.Builder<TaggingProfile> resultsBuilder = ImmutableList.builder();
            for (TaggingProfile result : results) {
                if (result != null) {
                    resultsBuilder.add(result);
                }
            }
            // The cache is set before listeners run, so a listener that calls requestSuggestions
            // again is answered from the cache rather than added to the list being iterated.
            this.controller.suggestions = resultsBuilder.build();
            for (DefaultSuggestionController$DefaultTagSuggestionsListener listener : this.controller.listeners) {
                listener.onDefaultTagSuggestions(this.controller.suggestions);
            }
            this.controller.listeners.clear();
        }
    }
}
