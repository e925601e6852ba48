/*
 * Supplies the injector with a ComposerFeedAttachmentManager through that class's getInstance,
 * passing this provider along.
 */
package com.facebook.composer.attachments.feed;

import com.facebook.inject.AbstractProvider;

public final class ComposerFeedAttachmentManagerAutoProvider extends AbstractProvider<ComposerFeedAttachmentManager> {
  @Override
  public ComposerFeedAttachmentManager get() {
    return ComposerFeedAttachmentManager.getInstance(this);
  }
}
