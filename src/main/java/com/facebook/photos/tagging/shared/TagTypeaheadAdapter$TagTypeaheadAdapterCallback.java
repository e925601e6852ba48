package com.facebook.photos.tagging.shared;

/**
 * Lets the screen that shows the tag typeahead leave out people and free-text tags that are
 * already on the photo.
 */
public interface TagTypeaheadAdapter$TagTypeaheadAdapterCallback {
  /** True when a free-text tag with this text must not be offered. */
  boolean isTextExcluded(String text);

  /** True when the profile with this id must not be offered. */
  boolean isIdExcluded(String id);
}
