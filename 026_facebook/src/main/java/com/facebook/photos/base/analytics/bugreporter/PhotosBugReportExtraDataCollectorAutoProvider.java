/*
 * Injector provider that constructs a new PhotosBugReportExtraDataCollector with the injector's
 * Clock each time createPhotosBugReportExtraDataCollector runs, which get() calls directly.
 */
package com.facebook.photos.base.analytics.bugreporter;

import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;

public final class PhotosBugReportExtraDataCollectorAutoProvider extends AbstractProvider<PhotosBugReportExtraDataCollector> {
    @Override
    public PhotosBugReportExtraDataCollector get() {
        return createPhotosBugReportExtraDataCollector();
    }

    public PhotosBugReportExtraDataCollector createPhotosBugReportExtraDataCollector() {
        return new PhotosBugReportExtraDataCollector(getInstance(Clock.class));
    }
}
