/*
 * Constructs a new LowDataModeLogger on every call from the injector's preferences, experiment
 * controller, automatic experiment and analytics logger. The user id comes as a provider bound to
 * LoggedInUserId, so the logger reads the id on every event rather than once at creation.
 */
package com.facebook.lowdatamode.interfaces;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.inject.AbstractProvider;
import com.facebook.lowdatamode.automatic.AutomaticLDMQuickExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class LowDataModeLoggerAutoProvider extends AbstractProvider<LowDataModeLogger> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public LowDataModeLogger createInstance() {
        return new LowDataModeLogger(getInstance(FbSharedPreferences.class), getInstance(QuickExperimentController.class), getInstance(AutomaticLDMQuickExperiment.class), getInstance(AnalyticsLogger.class), getProviderWithAnnotation(String.class, LoggedInUserId.class));
    }
}
