/*
 * Builds a new PickerSelectionController on each create call, combining the three values the
 * caller supplies with dependencies looked up through this provider acting as the injector.
 */
package com.facebook.photos.simplepicker.controller;

import android.content.res.Resources;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.composer.abtest.UnderwoodCacheQuickExperimentManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.photos.simplepicker.PrefilledTaggingCallback;
import com.facebook.photos.simplepicker.SimplePickerConfiguration;
import com.facebook.photos.simplepicker.SimplePickerFlowLogger;
import com.facebook.photos.thumbnailsource.ThumbnailSource;

public class PickerSelectionControllerProvider extends com.facebook.inject.AbstractAssistedProvider<PickerSelectionController> {
	public PickerSelectionController create(final SimplePickerConfiguration config,
			final PrefilledTaggingCallback prefilledTaggingCallback,
			final ThumbnailSource thumbnailSource) {
		// The argument order must match the controller's constructor; the toaster is passed as a
		// lazy handle, and the detailed-logging gatekeeper and the maximum photos per upload as
		// providers rather than resolved values.
		return new PickerSelectionController(config, prefilledTaggingCallback, thumbnailSource,
				com.facebook.ui.toaster.Toaster.getLazy(this),
				com.facebook.photos.simplepicker.SimplePickerFlowLogger.getInstance(this),
				com.facebook.photos.gating.TriState_SimplePickerShouldLogDetailedInfoGatekeeperAutoProvider.getSimplePickerShouldLogDetailedInfoProvider(this),
				com.facebook.photos.experiments.Integer_MaxNumberPhotosPerUploadMethodAutoProvider.getProvider(this),
				com.facebook.composer.abtest.UnderwoodCacheQuickExperimentManager.getInstance(this),
				com.facebook.composer.abtest.UnderwoodQuickExperimentManager.getInstance(this),
				com.facebook.common.android.ResourcesMethodAutoProvider.getInstance(this),
				com.facebook.bitmaps.BitmapUtils.getInstance(this));
	}
}
