/*
 * Injects a UrlImage by resolving seventeen dependencies from the injector and passing them to
 * injectDependencies. The arguments are positional, so their order must follow that method's
 * parameter list. Two values are looked up by qualifier annotation: the UI-thread executor and the
 * wasteful-load logging TriState. The new-pipeline flag is passed as a provider, so UrlImage reads
 * its Boolean value only when it calls get on it, not at injection time.
 */
package com.facebook.widget.images;

import android.app.Activity;
import android.view.LayoutInflater;

import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.util.TriState;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.performancelogger.PerformanceLoggerConfig;
import com.facebook.ui.images.abtest.loadwhilescrolling.LoadImageWhileScrollingController;
import com.facebook.ui.images.abtest.logwastefulloads.IsLogWastefulImageLoadsEnabled;
import com.facebook.ui.images.abtest.newpipeline.IsNewPipelineEnabledForUrlImage;
import com.facebook.ui.images.fetch.FetchImageCoordinator;
import com.facebook.ui.images.fetch.FetchImagePerfLogger;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.facebook.ui.images.fetch.retry.UrlImageRetryManager;

import java.util.concurrent.Executor;

public final class UrlImageAutoProvider extends AbstractComponentProvider<UrlImage> {
  @Override
  public void inject(UrlImage image) {
    // Each inject call resolves every dependency again; whether several images end up sharing
    // instances depends on how each type is bound.
    image.injectDependencies(getInstance(DrawableUtil.class), getInstance(UrlImageFetcher.class), getInstance(LayoutInflater.class),
        getInstanceWithAnnotation(Executor.class, ForUiThread.class), getInstance(FetchImageCoordinator.class), getInstance(FetchImagePerfLogger.class),
        getInstance(AnalyticsTagger.class), getInstance(UrlImageRetryManager.class), getInstance(PerformanceLoggerConfig.class),
        getInstance(LoadImageWhileScrollingController.class), getInstanceWithAnnotation(TriState.class, IsLogWastefulImageLoadsEnabled.class),
        getInstance(Activity.class), getInstance(UserInteractionController.class),
        getProviderWithAnnotation(Boolean.class, IsNewPipelineEnabledForUrlImage.class), getInstance(ImageRequestBuilderFactory.class),
        getInstance(Orchestrator.class), getInstance(ImageCacheReader.class));
  }

  @Override
  public boolean equals(Object o) {
    // Equality is by type alone because the provider has no fields of its own, so any two
    // UrlImageAutoProvider objects compare equal.
    return o instanceof UrlImageAutoProvider;
  }
}
