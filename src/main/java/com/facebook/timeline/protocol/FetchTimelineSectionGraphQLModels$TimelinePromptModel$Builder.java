package com.facebook.timeline.protocol;

import com.facebook.graphql.model.GraphQLTimelinePrompt;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePromptModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelinePromptModel$Builder {
  @Nullable
  public GraphQLTimelinePrompt timelinePrompt;
}
