/*
 * Hands the injector a new TaggingQuickExperiment on every get(), built with the no-argument
 * constructor and its default values.
 */
package com.facebook.tagging.abtest;

import com.facebook.inject.AbstractProvider;

public final class TaggingQuickExperimentAutoProvider extends AbstractProvider<TaggingQuickExperiment> {
  @Override
  public TaggingQuickExperiment get() {
    return createExperiment();
  }

  public TaggingQuickExperiment createExperiment() {
    return new TaggingQuickExperiment();
  }
}
