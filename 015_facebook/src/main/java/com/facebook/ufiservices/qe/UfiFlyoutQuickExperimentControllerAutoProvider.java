package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.ufiservices.qe.AddCommentExperiment;
import com.facebook.api.ufiservices.qe.FetchCommentsEarlierExperiment;
import com.facebook.common.devicesegment.DeviceSegment;
import com.facebook.inject.AbstractProvider;
import com.facebook.offlinemode.qe.OfflineGraphQlMutationsQuickExperiment;

/**
 * Supplies the flyout controller with its five dependencies from the injector.
 */
public final class UfiFlyoutQuickExperimentControllerAutoProvider extends AbstractProvider<UfiFlyoutQuickExperimentController> {
	@Override
	public Object provide() {
		return createController();
	}

	public UfiFlyoutQuickExperimentController createController() {
		// The argument order must match the constructor: device segment, add-comment experiment,
		// experiment controller, offline mutations experiment, then fetch-comments experiment.
		return new UfiFlyoutQuickExperimentController(getInstance(DeviceSegment.class), getInstance(AddCommentExperiment.class), getInstance(QuickExperimentController.class), getInstance(OfflineGraphQlMutationsQuickExperiment.class), getInstance(FetchCommentsEarlierExperiment.class));
	}

}
