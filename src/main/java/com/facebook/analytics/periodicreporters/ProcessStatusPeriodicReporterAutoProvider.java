/*
 * Resolves the reporter through getInstance, passing itself as the injector, so repeated gets with
 * one application injector share an instance.
 */
package com.facebook.analytics.periodicreporters;

import com.facebook.inject.AbstractProvider;

public final class ProcessStatusPeriodicReporterAutoProvider
    extends AbstractProvider<ProcessStatusPeriodicReporter> {
  @Override
  public ProcessStatusPeriodicReporter get() {
    return ProcessStatusPeriodicReporter.getInstance(this);
  }
}
