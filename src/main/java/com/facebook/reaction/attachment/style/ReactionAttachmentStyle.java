package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;

/**
 * One attachment style of reaction stories, with the handler that shows attachments of that
 * style. The mapper keys each style by its value, so every subclass names a different one.
 */
public abstract class ReactionAttachmentStyle {
  private final GraphQLReactionStoryAttachmentsStyle style;

  protected ReactionAttachmentStyle(GraphQLReactionStoryAttachmentsStyle style) {
    this.style = style;
  }

  public GraphQLReactionStoryAttachmentsStyle getStyle() {
    return style;
  }

  public abstract ReactionAttachmentHandler getHandler();
}
