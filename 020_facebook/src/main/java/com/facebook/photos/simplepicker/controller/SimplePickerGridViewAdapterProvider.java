/*
 * Builds a new SimplePickerGridViewAdapter on each create call: the six view and callback values
 * come from the caller, and the remaining dependencies are resolved here with this provider acting
 * as the injector.
 */
package com.facebook.photos.simplepicker.controller;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.photos.local.LocalMediaCursor;
import com.facebook.photos.simplepicker.view.PickerLongPressProgressBar;
import com.facebook.photos.taggablegallery.TaggableGalleryPhotoSourceCursorImpProvider;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListeningExecutorService;

public class SimplePickerGridViewAdapterProvider extends com.facebook.inject.AbstractAssistedProvider<SimplePickerGridViewAdapter> {
	public SimplePickerGridViewAdapter create(final android.view.View rootView,
			final PickerSelectionController selectionController,
			final ThumbnailSource thumbnailSource,
			final com.facebook.photos.simplepicker.SimplePickerFragment$BitmapRenderedCallback renderedCallback,
			final PickerLongPressProgressBar progressBar,
			final android.content.Context context) {
		// The cursor adapter and photo source providers are passed as on-demand assisted providers
		// that the adapter creates through later; the error reporter is passed as a raw Lazy and
		// the choreographer cast to AppChoreographer so both fit the constructor's parameter
		// types.
		return new SimplePickerGridViewAdapter(rootView, selectionController, thumbnailSource, renderedCallback, progressBar, context,
				getOnDemandAssistedProviderForStaticDi(SimplePickerGridViewCursorAdapterProvider.class),
				getOnDemandAssistedProviderForStaticDi(TaggableGalleryPhotoSourceCursorImpProvider.class),
				com.facebook.photos.local.LocalMediaCursorMethodAutoProvider.getInstance(this),
				com.facebook.ui.futures.TasksManager.getInstance(this),
				com.facebook.common.executors.ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.getInstance(this),
				(com.facebook.inject.Lazy) com.facebook.common.errorreporting.FbErrorReporterImpl.getLazy(this),
				(AppChoreographer) com.facebook.common.appchoreographer.DefaultAppChoreographer.getInstance(this),
				com.facebook.photos.simplepicker.controller.SimplePickerGridViewUtil.getInstance(this));
	}
}
