/*
 * Combines the internal and external image FileCache singletons into one SwitchingFileCache.
 * ImageModule binds it under ImageMainFileCache, and the main ImageCache uses it as its file
 * layer.
 */
package com.facebook.ui.images.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.SwitchingFileCache;

class ImageModule$ImageMainFileCacheProvider extends AbstractProvider<FileCache<ImageCacheKey>> {
    ImageModule$ImageMainFileCacheProvider() {
    }

    @Override
    public FileCache<ImageCacheKey> get() {
        return getFileCache();
    }

    public FileCache<ImageCacheKey> getFileCache() {
        // The internal cache comes first and the external cache second, the same order
        // ImageModule$ImagePhysicalFileCacheProvider uses.
        return new SwitchingFileCache<>(getInstanceWithAnnotation(FileCache.class, ImageInternalFileCache.class), getInstanceWithAnnotation(FileCache.class, ImageExternalFileCache.class));
    }
}
