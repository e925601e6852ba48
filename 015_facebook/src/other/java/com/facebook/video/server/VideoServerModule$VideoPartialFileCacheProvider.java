/*
 * Injection provider for the video partial-file cache. It uses chunked storage in a video-cache
 * directory under the app's files directory. A size policy built from storage stats and a fixed
 * byte limit bounds the cache. The cache is registered with the cache syndicator before it is
 * returned.
 */
package com.facebook.video.server;

import android.content.Context;

import com.facebook.cache.CacheSyndicator;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.media.cache.ChunkedPartialFileStorage;
import com.facebook.ui.media.cache.PartialFileCache;

import java.io.File;

class VideoServerModule$VideoPartialFileCacheProvider extends AbstractProvider<PartialFileCache<VideoCacheKey>> {
    final VideoServerModule module;

    VideoServerModule$VideoPartialFileCacheProvider(VideoServerModule videoServerModule) {
        this.module = videoServerModule;
    }

    @Override
    public PartialFileCache<VideoCacheKey> get() {
        return create();
    }

    /**
     * Each call creates and registers a new cache; the singleton binding keeps this to one
     * instance known to CacheSyndicator.
     */
    public PartialFileCache<VideoCacheKey> create() {
        ChunkedPartialFileStorage storage;
        // Context comes straight from the injector, while the other dependencies go through the
        // provider's getInstance.
        Context context = (Context) getInjector().getInstance(Context.class);
        File file = new File(context.getFilesDir(), "video-cache");
        Clock clock = (Clock) getInstance(Clock.class);
        FileUtil fileUtil = (FileUtil) getInstance(FileUtil.class);
        // Chunked storage uses the clock and file utilities it is given here. The directory is the
        // same on every call, so repeated create() calls share one location on disk.
        storage = new ChunkedPartialFileStorage(file, clock, fileUtil);
        // Cache size limit of 100 MiB
        PartialFileCache partialFileCache = new PartialFileCache(storage, new VideoCacheSizePolicy((StatFsHelper) getInstance(StatFsHelper.class), 104857600L));
        ((CacheSyndicator) getInstance(CacheSyndicator.class)).register(partialFileCache);
        // Registration has already happened, so the syndicator knows the cache before any caller
        // uses it.
        return partialFileCache;
    }
}
