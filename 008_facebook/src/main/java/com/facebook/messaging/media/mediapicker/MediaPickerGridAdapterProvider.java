/*
 * Builds a MediaPickerGridAdapter for a given list view and environment. The remaining constructor
 * arguments come from the injector: the context, an on-demand MediaGridItemControllerProvider, an
 * ImageGridPhotoManager, a PerformanceLogger and a PhotoFlowLogger.
 */
package com.facebook.messaging.media.mediapicker;

import android.content.Context;
import android.widget.AbsListView;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.DelegatingPerformanceLogger;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.photos.base.analytics.DefaultPhotoFlowLogger;
import com.facebook.photos.base.analytics.PhotoFlowLogger;

public class MediaPickerGridAdapterProvider extends AbstractAssistedProvider<MediaPickerGridAdapter> {
    public final MediaPickerGridAdapter create(AbsListView absListView, MediaPickerEnvironment mediaPickerEnvironment) {
        // Creating the adapter installs its scroll listener on absListView straight away.
        return new MediaPickerGridAdapter(getInstance(Context.class), ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(MediaGridItemControllerProvider.class), ImageGridPhotoManager.fromInjector(this), getInstance(PerformanceLogger.class), getInstance(PhotoFlowLogger.class), absListView, mediaPickerEnvironment);
    }
}
