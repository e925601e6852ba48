/*
 * Provides a new ShareComposerTaggingQuickExperiment on each get call by its no-argument
 * constructor, asking the injector for nothing.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for ShareComposerTaggingQuickExperiment
 */
public final class ShareComposerTaggingQuickExperimentAutoProvider extends AbstractProvider<ShareComposerTaggingQuickExperiment> {
  @Override
  public ShareComposerTaggingQuickExperiment get() {
    return new ShareComposerTaggingQuickExperiment();
  }
}
