/*
 * Registers the feed curation settings experiment under the name feed_curation_settings so the
 * quick experiment registry can find it. The set holds one specification, built once per holder
 * instance and returned as the same immutable set on every getSpecifications call.
 */
package com.facebook.feedcuration.experiment;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedCurationSettingsQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("feed_curation_settings")
          .setQuickExperimentClass(FeedCurationSettingsExperiment.class)
          .build());

  @Inject
  public FeedCurationSettingsQuickExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
