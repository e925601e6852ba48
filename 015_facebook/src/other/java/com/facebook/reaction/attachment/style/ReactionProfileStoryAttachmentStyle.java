/*
 * Registers the FEED_STORY_PROFILE_BLOCKS attachment style and delegates handler creation to
 * ReactionProfileStoryHandlerProvider, which produces ReactionProfileStoryHandler. The mapper keys
 * styles by the enum given to the superclass, so no other registered style may use
 * FEED_STORY_PROFILE_BLOCKS.
 */
package com.facebook.reaction.attachment.style;

import android.view.ViewGroup;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionProfileStoryHandlerProvider;

import javax.inject.Inject;

public class ReactionProfileStoryAttachmentStyle extends ReactionAttachmentStyle {

  private final ReactionProfileStoryHandlerProvider handlerProvider;

  @Inject
  public ReactionProfileStoryAttachmentStyle(
      GraphQLProtocolHelper graphQLProtocolHelper,
      ReactionProfileStoryHandlerProvider handlerProvider) {
    super(graphQLProtocolHelper, GraphQLReactionStoryAttachmentsStyle.FEED_STORY_PROFILE_BLOCKS);
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ReactionAttachmentHandler createHandler(
      ViewGroup parent,
      ReactionAttachmentListener reactionAttachmentListener) {
    // The provider supplies the intent factory itself, so only the caller's parent and listener
    // are needed here.
    return handlerProvider.createHandler(parent, reactionAttachmentListener);
  }

}
