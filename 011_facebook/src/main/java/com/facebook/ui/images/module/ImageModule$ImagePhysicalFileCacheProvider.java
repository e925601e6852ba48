/*
 * Wraps the same internal and external image FileCache singletons in a LayeredFileCache bound
 * under ImagePhysicalFileCache, together with the default ExecutorService and the FbErrorReporter.
 * The main ImageCache takes the ImageMainFileCache binding instead, so the two wrappers share the
 * same two underlying disk caches.
 */
package com.facebook.ui.images.module;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.LayeredFileCache;

import java.util.concurrent.ExecutorService;

class ImageModule$ImagePhysicalFileCacheProvider extends AbstractProvider<FileCache<ImageCacheKey>> {
    ImageModule$ImagePhysicalFileCacheProvider() {
    }

    @Override
    public FileCache<ImageCacheKey> get() {
        return getFileCache();
    }

    public FileCache<ImageCacheKey> getFileCache() {
        return new LayeredFileCache<>(getInstanceWithAnnotation(FileCache.class, ImageInternalFileCache.class), getInstanceWithAnnotation(FileCache.class, ImageExternalFileCache.class), getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class), getInstance(FbErrorReporter.class));
    }
}
