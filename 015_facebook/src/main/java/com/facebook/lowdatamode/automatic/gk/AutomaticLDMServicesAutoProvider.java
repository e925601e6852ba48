/*
 * Builds a new AutomaticLDMServices on each get call by fetching every constructor argument from
 * the injector. These are the analytics logger, the clock, the monotonic clock, the quick
 * experiment, its controller and the low data mode logger, passed in the constructor's parameter
 * order.
 */
package com.facebook.lowdatamode.automatic.gk;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;
import com.facebook.lowdatamode.automatic.AutomaticLDMQuickExperiment;
import com.facebook.lowdatamode.interfaces.LowDataModeLogger;

public final class AutomaticLDMServicesAutoProvider extends AbstractProvider<AutomaticLDMServices> {
    @Override
    public AutomaticLDMServices get() {
        return createServices();
    }

    public AutomaticLDMServices createServices() {
        return new AutomaticLDMServices(getInstance(AnalyticsLogger.class), getInstance(Clock.class), getInstance(MonotonicClock.class), getInstance(AutomaticLDMQuickExperiment.class), getInstance(QuickExperimentController.class), getInstance(LowDataModeLogger.class));
    }
}
