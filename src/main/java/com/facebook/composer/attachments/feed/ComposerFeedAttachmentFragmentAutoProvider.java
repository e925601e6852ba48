/*
 * Fills in a ComposerFeedAttachmentFragment that already exists. The ComposerFeedAttachmentManager
 * and TasksManager are fetched from the injector and handed to the fragment in a single
 * injectServices call.
 */
package com.facebook.composer.attachments.feed;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ui.futures.TasksManager;

/**
 * Injects a ComposerFeedAttachmentFragment.
 */
public final class ComposerFeedAttachmentFragmentAutoProvider
    extends AbstractComponentProvider<ComposerFeedAttachmentFragment> {
  @Override
  public void injectComponent(ComposerFeedAttachmentFragment instance) {
    instance.injectServices(
        getInstance(ComposerFeedAttachmentManager.class),
        getInstance(TasksManager.class));
  }

  /**
   * Equality goes by class alone, so any two of these providers are equal.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof ComposerFeedAttachmentFragmentAutoProvider;
  }
}
