/*
 * Creates a LayeredFileCache over the internal and external image file caches, passed in that
 * order, along with the default executor service and the error reporter. A new layered cache is
 * built on each get().
 */
package com.facebook.ui.images.cache;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.LayeredFileCache;

import java.util.concurrent.ExecutorService;

class ImageCacheModule$ImagePhysicalFileCacheProvider extends AbstractProvider<FileCache>
{
    @Override
    public FileCache get()
    {
        // Internal comes before external here, the same order used for the SwitchingFileCache.
        return new LayeredFileCache(getInstanceWithAnnotation(FileCache.class, ImageInternalFileCache.class), getInstanceWithAnnotation(FileCache.class, ImageExternalFileCache.class), getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class), getInstance(FbErrorReporter.class));
    }

    ImageCacheModule$ImagePhysicalFileCacheProvider()
    {
    }
}
