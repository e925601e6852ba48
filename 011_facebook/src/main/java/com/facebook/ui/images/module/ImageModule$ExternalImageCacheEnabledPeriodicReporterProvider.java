/*
 * Builds the ExternalImageCacheEnabledPeriodicReporter that ImageModule binds as a singleton and
 * adds to the DeviceInfoPeriodicReporterAdditionalInfo set. The reporter gets the
 * DiskStorageSupplier bound under ImageExternalFileCache, which
 * ImageModule$ImageExternalDiskStorageSupplierProvider creates.
 */
package com.facebook.ui.images.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.cache.ExternalImageCacheEnabledPeriodicReporter;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.ImageExternalFileCache;

class ImageModule$ExternalImageCacheEnabledPeriodicReporterProvider extends AbstractProvider<ExternalImageCacheEnabledPeriodicReporter> {
    final ImageModule module;

    ImageModule$ExternalImageCacheEnabledPeriodicReporterProvider(ImageModule imageModule) {
        this.module = imageModule;
    }

    @Override
    public ExternalImageCacheEnabledPeriodicReporter get() {
        return getReporter();
    }

    public ExternalImageCacheEnabledPeriodicReporter getReporter() {
        // Each call builds a new reporter; only the asSingleton binding in ImageModule makes
        // callers share one instance.
        return new ExternalImageCacheEnabledPeriodicReporter(getInstanceWithAnnotation(DiskStorageSupplier.class, ImageExternalFileCache.class));
    }
}
