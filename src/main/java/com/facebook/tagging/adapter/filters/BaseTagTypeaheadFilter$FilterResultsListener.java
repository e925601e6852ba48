package com.facebook.tagging.adapter.filters;

import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

/** Receives the profiles a typeahead filter published for a constraint. */
public interface BaseTagTypeaheadFilter$FilterResultsListener {

  void onFilterResults(CharSequence constraint, List<TaggingProfile> results);
}
