/*
 * Builds a new ServicePeriodicEventReporterManager on each get call. It fetches four single
 * dependencies by type and the reporter set by the ServicePeriodicReporters annotation.
 */
package com.facebook.analytics.service;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.analytics.periodicreporters.ServicePeriodicReporters;
import com.facebook.analytics.util.EventAutoSetter;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class ServicePeriodicEventReporterManagerAutoProvider extends AbstractProvider<ServicePeriodicEventReporterManager> {
  @Override
  public ServicePeriodicEventReporterManager get() {
    return createServicePeriodicEventReporterManager();
  }

  public ServicePeriodicEventReporterManager createServicePeriodicEventReporterManager() {
    // Argument order must match the manager's constructor. Only reporters bound into the annotated
    // set reach the manager.
    return new ServicePeriodicEventReporterManager(getInstance(FbSharedPreferences.class), getInstance(FbErrorReporter.class), getInstance(AnalyticsConfig.class), getInstance(EventAutoSetter.class), getSetWithAnnotation(IAnalyticsPeriodicEventReporter.class, ServicePeriodicReporters.class));
  }
}
