/*
 * Builds a new ImageQualityController on each get call. It passes a provider of the TriState bound
 * under IsAutomaticLowDataModeAvailable, so the flag is re-read for every URL, plus the
 * AutomaticLDMServices and error reporter instances.
 */
package com.facebook.lowdatamode.automatic.gk;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.lowdatamode.automatic.gk.annotations.IsAutomaticLowDataModeAvailable;

public final class ImageQualityControllerAutoProvider extends AbstractProvider<ImageQualityController> {
    @Override
    public ImageQualityController get() {
        return createController();
    }

    public ImageQualityController createController() {
        return new ImageQualityController(getProviderWithAnnotation(TriState.class, IsAutomaticLowDataModeAvailable.class), getInstance(AutomaticLDMServices.class), getInstance(FbErrorReporter.class));
    }
}
