/*
 * Builds a ComposerLargeThumbnailQEManager from the injector's QuickExperimentController and
 * ComposerLargeThumbnailQE, in the same argument order as the manager's inject constructor, on
 * each get call.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for ComposerLargeThumbnailQEManager
 */
public final class ComposerLargeThumbnailQEManagerAutoProvider extends AbstractProvider<ComposerLargeThumbnailQEManager> {
  @Override
  public ComposerLargeThumbnailQEManager get() {
    return new ComposerLargeThumbnailQEManager(
        getInstance(com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController.class),
        getInstance(com.facebook.composer.abtest.ComposerLargeThumbnailQE.class));
  }
}
