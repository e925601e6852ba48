package com.facebook.graphql.story.util;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Questions about a story's shape that the feed renderers ask before choosing a layout.
 */
@Singleton
public class GraphQLStoryUtil {

  private static GraphQLStoryUtil sInstance;

  @Inject
  public GraphQLStoryUtil() {
  }

  public static GraphQLStoryUtil getInstance(InjectorLike injector) {
    synchronized (GraphQLStoryUtil.class) {
      if (sInstance == null) {
        sInstance = new GraphQLStoryUtil();
      }
      return sInstance;
    }
  }

  /**
   * True when the story's attachments have not been rendered for this story yet, so they must be
   * prepared before binding.
   */
  public static boolean shouldPrepareForRender(@Nullable GraphQLStory story) {
    return story != null
        && story.hasAttachments()
        && story.getRenderedAttachmentKeys().isEmpty();
  }

  /**
   * An attached story shows in the narrow box when it has no attachment of its own to show wide.
   */
  public static boolean isNarrowAttachedStory(GraphQLStory story) {
    GraphQLStory attached = story.getAttachedStory();
    return attached == null || !attached.hasAttachments();
  }

  /**
   * The comment count is hidden when the story carries no count of its top level comments.
   */
  public boolean shouldHideCount(@Nullable GraphQLStory story) {
    if (story == null) {
      return true;
    }
    GraphQLFeedback feedback = story.getFeedback();
    if (feedback == null) {
      return true;
    }
    GraphQLTopLevelCommentsConnection comments = feedback.getTopLevelComments();
    return comments == null || comments.getCount() <= 0;
  }
}
