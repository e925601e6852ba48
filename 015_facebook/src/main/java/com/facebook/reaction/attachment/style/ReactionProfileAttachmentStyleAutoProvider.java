package com.facebook.reaction.attachment.style;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.reaction.attachment.handler.ReactionProfileHandlerProvider;

public final class ReactionProfileAttachmentStyleAutoProvider
    extends AbstractProvider<ReactionProfileAttachmentStyle> {

  @Override
  public Object provide() {
    return createStyle();
  }

  /**
   * Each call builds a new style, with both dependencies taken from the injector.
   */
  public ReactionProfileAttachmentStyle createStyle() {
    return new ReactionProfileAttachmentStyle(
        (GraphQLProtocolHelper) getInstance(GraphQLProtocolHelper.class),
        (ReactionProfileHandlerProvider) getInstance(ReactionProfileHandlerProvider.class));
  }
}
