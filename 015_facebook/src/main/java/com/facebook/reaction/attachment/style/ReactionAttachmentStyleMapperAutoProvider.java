/*
 * Builds the attachment style mapper from the injector's whole set of ReactionAttachmentStyle
 * bindings, creating a new mapper on each call.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.inject.AbstractProvider;

public final class ReactionAttachmentStyleMapperAutoProvider extends AbstractProvider<ReactionAttachmentStyleMapper> {

  @Override
  public Object provide() {
    return createMapper();
  }

  public ReactionAttachmentStyleMapper createMapper() {
    return new ReactionAttachmentStyleMapper(getSet(ReactionAttachmentStyle.class));
  }
}
