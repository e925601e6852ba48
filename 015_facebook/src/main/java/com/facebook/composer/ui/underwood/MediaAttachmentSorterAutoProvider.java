/*
 * Builds a MediaAttachmentSorter from the experiment manager that the injector supplies; each call
 * to provide() constructs a new sorter through createSorter().
 */
package com.facebook.composer.ui.underwood;

import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link MediaAttachmentSorter}
 */
public final class MediaAttachmentSorterAutoProvider
  extends AbstractProvider<MediaAttachmentSorter> {
  @Override
  public Object provide() {
    return createSorter();
  }

  public MediaAttachmentSorter createSorter() {
    return new MediaAttachmentSorter(
      getInstance(
            UnderwoodQuickExperimentManager.class));
  }
}
