package com.facebook.pages.common;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.collect.ImmutableSet;

/**
 * The performance sequences of a page's first stories and first posts by others: one each for
 * the cached and the network load, and one for the pages manager app (PAA).
 */
public final class PagesConstants$PageSequences {

  public static final PageSequence FIRST_STORIES_CACHED =
      new PageSequence("PageFirstStoriesCached");
  public static final PageSequence FIRST_STORIES_UNCACHED =
      new PageSequence("PageFirstStoriesUncached");
  public static final PageSequence PAA_FIRST_STORIES =
      new PageSequence("PagesManagerFirstStories");
  public static final PageSequence FIRST_POSTS_BY_OTHERS_CACHED =
      new PageSequence("PageFirstPostsByOthersCached");
  public static final PageSequence FIRST_POSTS_BY_OTHERS_UNCACHED =
      new PageSequence("PageFirstPostsByOthersUncached");
  public static final PageSequence PAA_FIRST_POSTS_BY_OTHERS =
      new PageSequence("PagesManagerFirstPostsByOthers");

  private PagesConstants$PageSequences() {
  }

  public static final class PageSequence extends AbstractSequenceDefinition {
    PageSequence(String name) {
      super(name, false, ImmutableSet.<String>of());
    }
  }
}
