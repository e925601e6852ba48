package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.devicesegment.DeviceSegment;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerUfiExperiment;
import com.facebook.inject.AbstractProvider;

/**
 * Supplies the flyout controller with its four dependencies from the injector.
 */
public final class UfiFlyoutQuickExperimentControllerAutoProvider extends AbstractProvider<UfiFlyoutQuickExperimentController> {
	@Override
	public Object provide() {
		return createController();
	}

	public UfiFlyoutQuickExperimentController createController() {
		// The argument order must match the constructor: device segment, low-end experiment,
		// full-screen player experiment, then experiment controller.
		return new UfiFlyoutQuickExperimentController((DeviceSegment)getInstance(DeviceSegment.class), (UfiFlyoutLowEndQuickExperiment)getInstance(UfiFlyoutLowEndQuickExperiment.class), (FullScreenPlayerUfiExperiment)getInstance(FullScreenPlayerUfiExperiment.class), (QuickExperimentController)getInstance(QuickExperimentController.class));
	}

}
