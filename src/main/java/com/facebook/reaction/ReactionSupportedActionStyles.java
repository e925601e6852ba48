package com.facebook.reaction;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentActionStyle;
import com.google.common.collect.ImmutableList;

/**
 * The attachment action styles the client can show, sent with reaction queries so the server
 * returns only those: every style this build knows (see ReactionIntentFactory.isSupportedStyle).
 */
public final class ReactionSupportedActionStyles {
  private ReactionSupportedActionStyles() {
  }

  public static ImmutableList<String> getSupportedStyles() {
    ImmutableList.Builder<String> styles = ImmutableList.builder();
    for (GraphQLReactionStoryAttachmentActionStyle style
        : GraphQLReactionStoryAttachmentActionStyle.values()) {
      if (style != GraphQLReactionStoryAttachmentActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) {
        styles.add(style.name());
      }
    }
    return styles.build();
  }
}
