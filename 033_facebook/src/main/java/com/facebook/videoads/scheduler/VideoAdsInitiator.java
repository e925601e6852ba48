/*
 * Startup hook that, when init runs, asks VideoAdsDownloadManager to fetch ads if a fetch is due,
 * but only on API level 14 (Ice Cream Sandwich) or later. getInstance builds a new instance from
 * the injector on each call.
 */
package com.facebook.videoads.scheduler;

import android.os.Build;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;
import com.facebook.videoads.manager.VideoAdsDownloadManager;

import javax.inject.Inject;

public class VideoAdsInitiator implements INeedInit {

    private VideoAdsDownloadManager downloadManager;

    private static VideoAdsInitiator createInstance(InjectorLike like) {
        return new VideoAdsInitiator(VideoAdsDownloadManager.getInstance(like));
    }

    @Inject
    public VideoAdsInitiator(VideoAdsDownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public static VideoAdsInitiator getInstance(InjectorLike like) {
        return createInstance(like);
    }

    public void init() {
        // Older releases skip the check entirely, so no fetch is started at startup there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            downloadManager.fetchAdsIfDue();
        }
    }
}
