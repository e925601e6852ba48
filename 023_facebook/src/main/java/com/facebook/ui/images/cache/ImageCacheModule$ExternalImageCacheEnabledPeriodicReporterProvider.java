/*
 * Supplies an ExternalImageCacheEnabledPeriodicReporter built around the disk storage supplier
 * bound under the ImageExternalFileCache annotation, and constructs a new reporter on every call
 * to get().
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.ImageExternalFileCache;

class ImageCacheModule$ExternalImageCacheEnabledPeriodicReporterProvider extends AbstractProvider<ExternalImageCacheEnabledPeriodicReporter>
{
    final ImageCacheModule module;

    @Override
    public ExternalImageCacheEnabledPeriodicReporter get()
    {
        // The supplier is the storage layer used by the external image file cache.
        return new ExternalImageCacheEnabledPeriodicReporter(getInstanceWithAnnotation(DiskStorageSupplier.class, ImageExternalFileCache.class));
    }

    ImageCacheModule$ExternalImageCacheEnabledPeriodicReporterProvider(ImageCacheModule module)
    {
        this.module = module;
    }
}
