/*
 * Runs as a named background task that walks the given videos, looks each one up in the ad
 * database by its id, and sets a local file path on the video object in place when a usable
 * downloaded file exists. After the loop it posts the listener's callback through the thread
 * utility, so the listener is told once per run however many videos matched.
 */
package com.facebook.feed.video.util;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.NamedRunnable;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.videoads.database.LocalVideoAdUnit;
import com.facebook.videoads.database.VideoAdsDatabase;
import com.facebook.videoads.database.VideoAdsDatabase$VideoAdStatus;

import java.io.File;
import java.util.List;

/**
 * Points videos whose ads are already downloaded at their local files, then notifies the listener.
 */
class VideoLocalPathUpdater$VideoLocalCacheUpdater extends NamedRunnable {

  private final VideoAdsDatabase adsDatabase;
  private final AndroidThreadUtil threadUtil;
  private final List<GraphQLVideo> videos;
  final VideoLocalPathUpdateListener listener;

  public VideoLocalPathUpdater$VideoLocalCacheUpdater(
      VideoAdsDatabase adsDatabase,
      AndroidThreadUtil threadUtil,
      List<GraphQLVideo> videos,
      VideoLocalPathUpdateListener listener) {
    super("VideoLocalPathUpdater", "VideoLocalCacheUpdater");
    this.adsDatabase = adsDatabase;
    this.threadUtil = threadUtil;
    this.videos = videos;
    this.listener = listener;
  }

  @Override
  public void run() {
    for (GraphQLVideo video: videos) {
      // One database lookup per video; a null result means nothing is stored for this id and the
      // video is left as it is.
      LocalVideoAdUnit localVideoAdUnit = adsDatabase.getVideoAdByVideoId(video.getId());
      // All three tests must pass: a stored unit, a status equal to the downloaded status value,
      // and a non-empty path; any other status leaves the local path unset.
      if (localVideoAdUnit != null &&
          localVideoAdUnit.status.equals(VideoAdsDatabase$VideoAdStatus.DOWNLOADED.value) &&
          !StringUtil.isEmpty(localVideoAdUnit.filePath)) {
        try {
          File file = new File(localVideoAdUnit.filePath);
          // A path can be stored yet point to a file that no longer exists, so only an existing
          // file is used.
          if (file.exists()) {
            video.setLocalFilePath(localVideoAdUnit.filePath);
          }
        } catch (Exception e) {
          BLog.debug("Debug", "Falling back to streamed video: " + video.getId());
        }
      }
    }

    // Posted after every video is processed, even for an empty list or no matches.
    threadUtil.post(new Runnable() {
          @Override
          public void run() {
            listener.onLocalPathsUpdated();
          }
        });
  }
}
