/*
 * Injector provider that creates a new TaggablePhotoGalleryFlowLogger on every get() call, handing
 * it the AnalyticsLogger obtained from the injector; the provider itself keeps no state.
 */
package com.facebook.photos.base.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.AbstractProvider;

public final class TaggablePhotoGalleryFlowLoggerAutoProvider extends AbstractProvider<TaggablePhotoGalleryFlowLogger> {
    @Override
    public TaggablePhotoGalleryFlowLogger get() {
        return createTaggablePhotoGalleryFlowLogger();
    }

    public TaggablePhotoGalleryFlowLogger createTaggablePhotoGalleryFlowLogger() {
        return new TaggablePhotoGalleryFlowLogger(getInstance(AnalyticsLogger.class));
    }
}
