package com.facebook.search.keyword.rows.sections.common;

import com.facebook.graphql.model.GraphQLStory;

/**
 * A result part whose story may be laid out as sliding stories, which bring their own spacing.
 */
public interface OptionalGapDefinition {
  /**
   * Whether the story is shown in the sliding layout.
   */
  boolean hasSlidingLayout(GraphQLStory story);
}
