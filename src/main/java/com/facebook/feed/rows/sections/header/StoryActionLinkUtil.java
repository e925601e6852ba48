package com.facebook.feed.rows.sections.header;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;

import javax.annotation.Nullable;

/**
 * The action link a story's header acts on.
 */
public class StoryActionLinkUtil {

  /**
   * The story's primary action link (a page's like link on a page's story), or null.
   */
  @Nullable
  public static GraphQLStoryActionLink getActionLink(GraphQLStory story) {
    return story.getPrimaryActionLink();
  }
}
