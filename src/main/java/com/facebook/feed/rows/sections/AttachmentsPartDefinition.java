/*
 * Groups a story's attachment rows under one part, used only when the story has attachments. Its
 * single child is the fallback attachment part, so every attachment is drawn through that one part
 * whatever its style. One instance is created lazily and kept in a static field for all callers.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.attachments.FallbackAttachmentPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The rows of a story's attachments: the attachments section draws each attachment in its style.
 */
@Singleton
public class AttachmentsPartDefinition implements GroupPartDefinition<GraphQLStory> {
  /**
   * Volatile so that, with the double-checked lock in getInstance, a thread that reads a non-null
   * value sees a fully built object.
   */
  private static volatile AttachmentsPartDefinition instance;
  private final ImmutableList<PartDefinition<GraphQLStory>> parts;

  @Inject
  public AttachmentsPartDefinition(
      FallbackAttachmentPartDefinition fallbackAttachmentPartDefinition) {
    // A one-element list built once; it never changes after construction.
    this.parts = ImmutableList.<PartDefinition<GraphQLStory>>of(fallbackAttachmentPartDefinition);
  }

  /**
   * The injector may be null; it is only passed on to the fallback part's getInstance.
   */
  public static AttachmentsPartDefinition getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AttachmentsPartDefinition.class) {
        if (instance == null) {
          instance = new AttachmentsPartDefinition(
              FallbackAttachmentPartDefinition.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    // The same list is returned for every story; the story argument is not read.
    return parts;
  }

  /**
   * Stories without attachments get no attachment rows.
   */
  @Override
  public boolean isNeeded(GraphQLStory story) {
    return story.hasAttachments();
  }
}
