package com.facebook.reaction.attachment.style;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.reaction.attachment.handler.ReactionProfileStoryHandlerProvider;

public final class ReactionProfileStoryAttachmentStyleAutoProvider
    extends AbstractProvider<ReactionProfileStoryAttachmentStyle> {

  @Override
  public Object provide() {
    return createStyle();
  }

  /**
   * Each call builds a new style. Both the protocol helper and the story handler provider come
   * from the injector.
   */
  public ReactionProfileStoryAttachmentStyle createStyle() {
    return new ReactionProfileStoryAttachmentStyle(
        (GraphQLProtocolHelper) getInstance(GraphQLProtocolHelper.class),
        (ReactionProfileStoryHandlerProvider) getInstance(ReactionProfileStoryHandlerProvider.class));
  }
}
