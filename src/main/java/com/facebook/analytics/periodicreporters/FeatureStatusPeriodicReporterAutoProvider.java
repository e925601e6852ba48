/*
 * Constructs a new FeatureStatusPeriodicReporter on each get, handing it the injector's set of all
 * bound FeatureStatusReporter instances.
 */
package com.facebook.analytics.periodicreporters;

import com.facebook.analytics.feature.FeatureStatusReporter;
import com.facebook.inject.AbstractProvider;

public final class FeatureStatusPeriodicReporterAutoProvider
    extends AbstractProvider<FeatureStatusPeriodicReporter> {
  @Override
  public FeatureStatusPeriodicReporter get() {
    return new FeatureStatusPeriodicReporter(getSet(FeatureStatusReporter.class));
  }
}
