/*
 * Injector provider that builds a new PhotosBugReportExtraDataMapProvider on every get() call,
 * passing it the collector obtained from the injector.
 */
package com.facebook.photos.base.analytics.bugreporter;

import com.facebook.inject.AbstractProvider;

public final class PhotosBugReportExtraDataMapProviderAutoProvider extends AbstractProvider<PhotosBugReportExtraDataMapProvider> {
    @Override
    public PhotosBugReportExtraDataMapProvider get() {
        return createPhotosBugReportExtraDataMapProvider();
    }

    public PhotosBugReportExtraDataMapProvider createPhotosBugReportExtraDataMapProvider() {
        return new PhotosBugReportExtraDataMapProvider(getInstance(PhotosBugReportExtraDataCollector.class));
    }
}
