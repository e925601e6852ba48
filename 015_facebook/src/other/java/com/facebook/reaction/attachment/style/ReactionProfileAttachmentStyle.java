/*
 * Registers the PROFILE_BLOCKS attachment style and delegates handler creation to an injected
 * ReactionProfileHandlerProvider. The mapper keys styles by the enum given to the superclass, so a
 * second style using PROFILE_BLOCKS would make mapper construction throw.
 */
package com.facebook.reaction.attachment.style;

import android.view.ViewGroup;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionProfileHandlerProvider;

import javax.inject.Inject;

public class ReactionProfileAttachmentStyle extends ReactionAttachmentStyle {

  private final ReactionProfileHandlerProvider handlerProvider;

  @Inject
  public ReactionProfileAttachmentStyle(
      GraphQLProtocolHelper graphQLProtocolHelper,
      ReactionProfileHandlerProvider handlerProvider) {
    super(graphQLProtocolHelper, GraphQLReactionStoryAttachmentsStyle.PROFILE_BLOCKS);
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ReactionAttachmentHandler createHandler(
      ViewGroup parent,
      ReactionAttachmentListener reactionAttachmentListener) {
    // Parent and listener are passed straight through, so the handler builds its views under the
    // caller's parent.
    return handlerProvider.createHandler(parent, reactionAttachmentListener);
  }

}
