package com.facebook.composer.minutiae.protocol;

import javax.annotation.Nullable;

/**
 * Loads the minutiae verbs ahead of time, so the minutiae picker opens with them. With a tagged
 * page, the suggestions for that page are loaded too.
 */
public interface MinutiaeVerbsFetcher {
  /** The page the post is tagged at, or null. */
  void setPageId(@Nullable Long pageId);

  void fetchVerbs();

  /** Loads the verbs again for the tagged page; does nothing without one. */
  void fetchSuggestions();
}
