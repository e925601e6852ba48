/*
 * Reuses the header, text and attachment parts for the story a story holds. Each one is wrapped by
 * PartDefinitions.map with a function that turns the outer story into its held story. The group is
 * accepted only when the outer story has a held story. One instance is created lazily and shared.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinitions;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The rows of the story a story holds (the one it shares, or the one an edge story is about):
 * that story's header, text and attachments, drawn under the outer story's own rows.
 */
@Singleton
public class FeedAttachedStoryPartDefinition implements GroupPartDefinition<GraphQLStory> {
  /**
   * The mapping function given to each wrapped part; it returns the outer story's
   * getAttachedStory.
   */
  private static final Function<GraphQLStory, GraphQLStory> TO_ATTACHED_STORY =
      new Function<GraphQLStory, GraphQLStory>() {
        @Override
        public GraphQLStory apply(GraphQLStory story) {
          return story.getAttachedStory();
        }
      };

  /**
   * Volatile for the double-checked lock in getInstance.
   */
  private static volatile FeedAttachedStoryPartDefinition instance;
  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  @Inject
  public FeedAttachedStoryPartDefinition(
      HeaderSelectorPartDefinition headerSelectorPartDefinition,
      ContentTextPartDefinition contentTextPartDefinition,
      AttachmentsPartDefinition attachmentsPartDefinition) {
    // The same shared header, text and attachment part instances used elsewhere are passed in
    // here. The list keeps the order header, text, attachments.
    this.parts = ImmutableList.of(
        PartDefinitions.map(headerSelectorPartDefinition, TO_ATTACHED_STORY),
        PartDefinitions.map(contentTextPartDefinition, TO_ATTACHED_STORY),
        PartDefinitions.map(attachmentsPartDefinition, TO_ATTACHED_STORY));
  }

  /**
   * The injector is only passed on to the three child parts' getInstance calls.
   */
  public static FeedAttachedStoryPartDefinition getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (FeedAttachedStoryPartDefinition.class) {
        if (instance == null) {
          instance = new FeedAttachedStoryPartDefinition(
              HeaderSelectorPartDefinition.getInstance(injector),
              ContentTextPartDefinition.getInstance(injector),
              AttachmentsPartDefinition.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    // The same three wrapped parts are returned for every story.
    return parts;
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    // A story with no held story gets none of these rows.
    return story.hasAttachedStory();
  }
}
