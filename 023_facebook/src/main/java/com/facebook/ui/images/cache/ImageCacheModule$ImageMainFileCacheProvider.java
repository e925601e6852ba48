/*
 * Combines the internal and external image file caches into one SwitchingFileCache, passing
 * internal first and external second. A new wrapper is built on each get(), and SwitchingFileCache
 * decides which cache serves a request.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.SwitchingFileCache;

class ImageCacheModule$ImageMainFileCacheProvider extends AbstractProvider<FileCache>
{
    @Override
    public FileCache get()
    {
        return new SwitchingFileCache(getInstanceWithAnnotation(FileCache.class, ImageInternalFileCache.class), getInstanceWithAnnotation(FileCache.class, ImageExternalFileCache.class));
    }

    ImageCacheModule$ImageMainFileCacheProvider()
    {
    }
}
