package com.facebook.reaction.attachment.style;

import com.facebook.inject.AbstractProvider;
import com.facebook.reaction.attachment.handler.ReactionProfileStoryHandler;

public final class ReactionProfileStoryAttachmentStyleAutoProvider
    extends AbstractProvider<ReactionProfileStoryAttachmentStyle> {

  @Override
  public Object provide() {
    return createStyle();
  }

  /**
   * Each call builds a new style. The story handler provider comes from the injector.
   */
  public ReactionProfileStoryAttachmentStyle createStyle() {
    return new ReactionProfileStoryAttachmentStyle(getProvider(ReactionProfileStoryHandler.class));
  }
}
