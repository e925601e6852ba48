package com.facebook.reaction.attachment.style;

import com.facebook.inject.AbstractProvider;
import com.facebook.reaction.attachment.handler.ReactionProfileHandler;

public final class ReactionProfileAttachmentStyleAutoProvider
    extends AbstractProvider<ReactionProfileAttachmentStyle> {

  @Override
  public Object provide() {
    return createStyle();
  }

  /**
   * Each call builds a new style around the injector's provider of its handler.
   */
  public ReactionProfileAttachmentStyle createStyle() {
    return new ReactionProfileAttachmentStyle(
        getProvider(ReactionProfileHandler.class));
  }
}
