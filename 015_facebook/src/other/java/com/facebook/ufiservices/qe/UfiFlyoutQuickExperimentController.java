/*
 * Answers the flyout's UI questions: whether to show it, whether it starts hidden, and which
 * actions it offers. A device counts as low end when it is in the low-end segment or the
 * full-screen player experiment is enabled. Low-end devices get fixed answers, and other devices
 * get the low-end experiment's config.
 */
package com.facebook.ufiservices.qe;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.devicesegment.DeviceSegment;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerUfiExperiment;

import javax.inject.Inject;

public class UfiFlyoutQuickExperimentController {
	private final DeviceSegment deviceSegment;
	private final UfiFlyoutLowEndQuickExperiment lowEndExperiment;
	private final QuickExperimentController quickExperimentController;
	private final FullScreenPlayerUfiExperiment fullScreenPlayerExperiment;

	@Inject
	public UfiFlyoutQuickExperimentController(
			DeviceSegment deviceSegment,
			UfiFlyoutLowEndQuickExperiment lowEndExperiment,
			FullScreenPlayerUfiExperiment fullScreenPlayerExperiment,
			QuickExperimentController quickExperimentController) {
		this.deviceSegment = deviceSegment;
		this.lowEndExperiment = lowEndExperiment;
		this.quickExperimentController = quickExperimentController;
		this.fullScreenPlayerExperiment = fullScreenPlayerExperiment;
	}

	private UfiFlyoutLowEndQuickExperiment.Config getLowEndConfig() {
		// Requested from the controller on every call; nothing is cached in this class.
		return (UfiFlyoutLowEndQuickExperiment.Config) quickExperimentController.getConfig(lowEndExperiment);
	}

	public boolean shouldShowFlyout(Context context) {
		// Low-end devices always show the flyout and return before any exposure is logged, so only
		// other devices are recorded.
		if (isLowEndDevice()) {
			return true;
		}
		quickExperimentController.logExposure(lowEndExperiment);
		return getLowEndConfig().showFlyout;
	}

	public boolean isSupported() {
		return true;
	}

	public boolean isDefaultHidden() {
		// A low-end device counts as hidden by default even though shouldShowFlyout returns true
		// for it.
		return isLowEndDevice() || !getLowEndConfig().showByDefault;
	}

	public boolean shouldShowShareAction() {
		return isLowEndDevice() ? false : getLowEndConfig().showShareAction;
	}

	public boolean shouldShowLikeAction() {
		return isLowEndDevice() ? false : getLowEndConfig().showLikeAction;
	}

	public boolean shouldShowCommentAction() {
		// Low-end devices keep only the comment action: share and like return false, comment
		// returns true.
		return isLowEndDevice() ? true : getLowEndConfig().showCommentAction;
	}

	private boolean isLowEndDevice() {
		// The segment check runs first, so the full-screen player config is read only for devices
		// outside the low-end segment.
		return deviceSegment.isInSegment(DeviceSegment.LOW_END)
				|| ((FullScreenPlayerUfiExperiment.Config) quickExperimentController.getConfig(fullScreenPlayerExperiment)).enabled;
	}
}
