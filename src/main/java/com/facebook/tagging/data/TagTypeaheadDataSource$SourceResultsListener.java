package com.facebook.tagging.data;

import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

/** Receives the profiles an asynchronous typeahead source found for a query. */
public interface TagTypeaheadDataSource$SourceResultsListener {

  void onResults(CharSequence query, List<TaggingProfile> results);
}
