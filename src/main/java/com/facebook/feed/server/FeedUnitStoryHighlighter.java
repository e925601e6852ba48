package com.facebook.feed.server;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Marks up a story before it is first rendered (for example spans to highlight in its text).
 * Every highlighter bound in the multibinding runs on every story of a fetched feed.
 */
public interface FeedUnitStoryHighlighter {
  void highlight(GraphQLStory story);
}
