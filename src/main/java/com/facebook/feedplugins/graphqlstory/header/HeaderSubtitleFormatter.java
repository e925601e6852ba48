package com.facebook.feedplugins.graphqlstory.header;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Builds the subtitle line under a story's header from the story and its already formatted
 * creation time.
 */
public interface HeaderSubtitleFormatter {
  /**
   * The full subtitle: the time and whatever else the story's info line shows.
   */
  CharSequence formatSubtitle(GraphQLStory story, String timestamp);

  /**
   * A shorter subtitle, shown where the full one does not fit.
   */
  CharSequence formatFallbackSubtitle(GraphQLStory story, String timestamp);
}
