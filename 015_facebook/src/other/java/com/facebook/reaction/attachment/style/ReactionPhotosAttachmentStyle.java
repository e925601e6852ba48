/*
 * Registers the PHOTOS attachment style and turns handler requests into calls on an injected
 * ReactionPhotosHandlerProvider. The mapper looks styles up by the enum passed to the superclass,
 * so that enum must be unique among all registered styles.
 */
package com.facebook.reaction.attachment.style;

import android.view.ViewGroup;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionPhotosHandlerProvider;

import javax.inject.Inject;

public class ReactionPhotosAttachmentStyle extends ReactionAttachmentStyle {

  private final ReactionPhotosHandlerProvider handlerProvider;

  @Inject
  public ReactionPhotosAttachmentStyle(
      GraphQLProtocolHelper graphQLProtocolHelper,
      ReactionPhotosHandlerProvider handlerProvider) {
    // Unlike the profile styles, this one also passes 12 as a third superclass argument.
    super(graphQLProtocolHelper, GraphQLReactionStoryAttachmentsStyle.PHOTOS, 12);
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ReactionAttachmentHandler createHandler(
      ViewGroup parent,
      ReactionAttachmentListener reactionAttachmentListener) {
    // The caller's parent and listener are forwarded unchanged, and each call yields a new handler
    // from the provider.
    return handlerProvider.createHandler(parent, reactionAttachmentListener);
  }

}
