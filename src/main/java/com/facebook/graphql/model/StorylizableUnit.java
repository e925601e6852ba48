package com.facebook.graphql.model;

/**
 * A feed unit that stands for a story (a life event, ...): the story it shows, and a copy of the
 * unit around a changed story, for mutations that change the story.
 */
public interface StorylizableUnit extends FeedUnit {
  GraphQLStory getStory();

  /**
   * A unit like this one that holds story instead, fetched at fetchTimeMs.
   */
  StorylizableUnit withUpdatedStory(GraphQLStory story, long fetchTimeMs);
}
