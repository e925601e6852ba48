/*
 * Queues work that updates local paths for a list of videos. Each call to updateLocalPaths wraps
 * the ad-video database, the thread helper, the list and the listener in a
 * VideoLocalPathUpdater$VideoLocalCacheUpdater task, hands it to the background executor and
 * returns at once.
 */
package com.facebook.feed.video.util;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.inject.InjectorLike;
import com.facebook.videoads.database.VideoAdsDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class VideoLocalPathUpdater {
    private final VideoAdsDatabase database;
    private final ExecutorService executor;
    private final AndroidThreadUtil threadUtil;

    private static VideoLocalPathUpdater createFromInjector(InjectorLike injector) {
        return new VideoLocalPathUpdater(VideoAdsDatabase.getInstance(injector), ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector));
    }

    /**
     * Builds a new updater on every call; no instance is cached here.
     */
    public static VideoLocalPathUpdater getInstance(InjectorLike injector) {
        return createFromInjector(injector);
    }

    @Inject
    public VideoLocalPathUpdater(VideoAdsDatabase database, @BackgroundExecutorService ExecutorService executor, AndroidThreadUtil threadUtil) {
        this.database = database;
        this.executor = executor;
        this.threadUtil = threadUtil;
    }

    /**
     * Does no work on the calling thread. The list and listener go to the task as given, with no
     * copy or null check here, so the task may read the list after this method returns.
     */
    public void updateLocalPaths(List<GraphQLVideo> videoList, VideoLocalPathUpdateListener listener) {
        this.executor.execute(new VideoLocalPathUpdater$VideoLocalCacheUpdater(this.database, this.threadUtil, videoList, listener));
    }
}
