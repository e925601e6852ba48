/*
 * Wires LDMAdaptiveFeatureController from the injector, creating a new controller on every call.
 * Availability arrives as a provider bound to IsLowDataModeAvailable, so the flag is read on each
 * isLowDataModeEnabled check rather than once at construction. The other five dependencies are
 * resolved as instances.
 */
package com.facebook.lowdatamode.interfaces;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.util.TriState;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.lowdatamode.interfaces.annotations.IsLowDataModeAvailable;
import com.facebook.lowdatamode.interfaces.experiments.LDMQuickExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class LDMAdaptiveFeatureControllerAutoProvider extends AbstractProvider<LDMAdaptiveFeatureController> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public LDMAdaptiveFeatureController createInstance() {
        return new LDMAdaptiveFeatureController(getInstance(FbSharedPreferences.class), getProviderWithAnnotation(TriState.class, IsLowDataModeAvailable.class), getInstance(DeviceConditionHelper.class), getInstance(QuickExperimentController.class), getInstance(LDMQuickExperiment.class), getInstance(LowDataModeLogger.class));
    }
}
