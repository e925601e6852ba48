/*
 * Creates a new ComposerQuickExperimentSpecificationHolder on each get call; being in the same
 * package lets it reach the package-private constructor.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for ComposerQuickExperimentSpecificationHolder
 */
public final class ComposerQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<ComposerQuickExperimentSpecificationHolder> {
  @Override
  public ComposerQuickExperimentSpecificationHolder get() {
    return new ComposerQuickExperimentSpecificationHolder();
  }
}
