/*
 * Carries one query and the profiles it produced to the filter of the listener that ran it, so
 * both arrive there together.
 */
package com.facebook.photos.tagging.shared;

import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

/**
 * Publishes the results of an async typeahead query on the UI thread.
 */
class TagTypeaheadFilterListenerRunnable implements Runnable {
  final TagTypeaheadFilterListener listener;
  final CharSequence query;
  final List<TaggingProfile> results;

  TagTypeaheadFilterListenerRunnable(TagTypeaheadFilterListener listener,
                                     CharSequence query,
                                     List<TaggingProfile> results) {
    this.listener = listener;
    this.query = query;
    this.results = results;
  }

  @Override
  public void run() {
    // The query goes with its results, so the filter knows which query these results answer.
    listener.outerFilter.publishAsyncResults(query, results);
  }
}
