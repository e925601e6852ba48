package com.facebook.reaction.attachment.style;

import com.facebook.inject.AbstractProvider;
import com.facebook.reaction.attachment.handler.ReactionPhotosHandler;

public final class ReactionPhotosAttachmentStyleAutoProvider
    extends AbstractProvider<ReactionPhotosAttachmentStyle> {

  @Override
  public Object provide() {
    return createStyle();
  }

  /**
   * Each call builds a new style around the injector's provider of its handler.
   */
  public ReactionPhotosAttachmentStyle createStyle() {
    return new ReactionPhotosAttachmentStyle(
        getProvider(ReactionPhotosHandler.class));
  }
}
