/*
 * Sets each injected field of a MediaGalleryFooterView from the injector's bindings.
 * MediaGalleryFooterView.init triggers this through FbInjector.inject.
 */
package com.facebook.photos.mediagallery.widget;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.common.executors.ForUiThread;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ufiservices.analytics.UFIServicesAnalyticsEventBuilder;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;

import java.util.concurrent.ExecutorService;

public final class MediaGalleryFooterViewAutoProvider extends AbstractComponentProvider<MediaGalleryFooterView> {
  @Override
  public boolean equals(Object o) {
    // Any two instances of this provider count as equal, since it holds no state of its own.
    return o instanceof MediaGalleryFooterViewAutoProvider;
  }

  @Override
  public void injectComponent(MediaGalleryFooterView instance) {
    instance.feedbackGraphQLGenerator = getInstance(FeedbackGraphQLGenerator.class);
    // The UI executor is looked up by its ForUiThread qualifier.
    instance.uiExecutor = getInstanceWithAnnotation(ExecutorService.class, ForUiThread.class);
    instance.flyoutAnimationHandler = getInstance(IFlyoutAnimationHandler.class);
    instance.menuOptions = getInstance(MediaGalleryMenuOptions.class);
    instance.attributionControllerProvider = getInstance(MediaGalleryAttributionControllerProvider.class);
    instance.analyticsLogger = getInstance(AnalyticsLogger.class);
    instance.analyticsEventBuilder = getInstance(UFIServicesAnalyticsEventBuilder.class);
    // A Provider is stored rather than a cache instance, so the like listener resolves the actor
    // cache each time it runs.
    instance.actorCacheProvider = getProvider(GraphQLActorCache.class);
  }
}
