/*
 * Returns a new ComposerLargeThumbnailQE from each get call; the experiment's constructor takes no
 * arguments.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for ComposerLargeThumbnailQE
 */
public final class ComposerLargeThumbnailQEAutoProvider extends AbstractProvider<ComposerLargeThumbnailQE> {
  @Override
  public ComposerLargeThumbnailQE get() {
    return new ComposerLargeThumbnailQE();
  }
}
