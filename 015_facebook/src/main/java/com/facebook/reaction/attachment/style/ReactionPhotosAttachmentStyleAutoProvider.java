package com.facebook.reaction.attachment.style;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.reaction.attachment.handler.ReactionPhotosHandlerProvider;

public final class ReactionPhotosAttachmentStyleAutoProvider
    extends AbstractProvider<ReactionPhotosAttachmentStyle> {

  @Override
  public Object provide() {
    return createStyle();
  }

  /**
   * Each call builds a new style, with both dependencies taken from the injector.
   */
  public ReactionPhotosAttachmentStyle createStyle() {
    return new ReactionPhotosAttachmentStyle(
        (GraphQLProtocolHelper) getInstance(GraphQLProtocolHelper.class),
        (ReactionPhotosHandlerProvider) getInstance(ReactionPhotosHandlerProvider.class));
  }
}
