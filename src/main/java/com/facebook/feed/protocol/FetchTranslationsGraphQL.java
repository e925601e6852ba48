package com.facebook.feed.protocol;

/**
 * The query that fetches a story's message translated for the viewer.
 */
public final class FetchTranslationsGraphQL {
  private FetchTranslationsGraphQL() {
  }

  /**
   * A new query on each call, so callers may set parameters without sharing state.
   */
  public static FetchTranslationsGraphQL$TranslatedStoryMessageString createQuery() {
    return new FetchTranslationsGraphQL$TranslatedStoryMessageString();
  }
}
