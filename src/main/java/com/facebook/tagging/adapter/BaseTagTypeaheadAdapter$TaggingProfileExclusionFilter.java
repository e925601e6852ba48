package com.facebook.tagging.adapter;

/**
 * Keeps profiles out of a typeahead's results, by id (for example those already tagged).
 */
public interface BaseTagTypeaheadAdapter$TaggingProfileExclusionFilter {
  boolean isExcluded(long profileId);
}
