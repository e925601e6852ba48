/*
 * Ties video ad downloads to the app's download machinery: at construction the singleton registers
 * five handlers on the download event bus, and the broadcast, error and info handlers call back
 * into private methods through the static handle* entry points. Download results become local
 * paths and statuses (DOWNLOADED or FAILED_DOWNLOAD) in the video ad database plus entries in the
 * video ads logger. A map from download id to ad id caches database lookups: getAdId fills it and
 * onDownloadSuccess removes entries. Fetching is separate: fetchAdsIfDue throttles by a stored
 * timestamp and startFetchService launches the fetch service.
 */
package com.facebook.videoads.manager;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.init.AppInitLock;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.downloader.DownloadRequest;
import com.facebook.downloader.FbDownloadManager;
import com.facebook.downloader.event.DownloadErrorEvent;
import com.facebook.downloader.event.DownloadEventBus;
import com.facebook.downloader.event.DownloadInfoEvent;
import com.facebook.downloader.event.DownloadSuccessEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.videoads.analytics.VideoAdsLogger;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdsLoggingParam;
import com.facebook.videoads.analytics.VideoAdsLogger$VideoAdsLoggingParam$Builder;
import com.facebook.videoads.database.LocalVideoAdUnit;
import com.facebook.videoads.database.VideoAdsDatabase;
import com.facebook.videoads.database.VideoAdsDatabase$VideoAdStatus;
import com.facebook.videoads.scheduler.VideoAdsFetchService;
import com.facebook.videoads.scheduler.VideoAdsSchedulerConstants;
import com.google.common.collect.Maps;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Schedules video ad fetches and handles the download events of video ads.
 */
@Singleton
public class VideoAdsDownloadManager {
  /**
   * Handlers are built in field initializers, so they exist before the constructor body registers
   * them; each keeps a reference to this manager.
   */
  private final VideoAdsDownloadManager$DownloadBroadcastEventHandler broadcastEventHandler =
      new VideoAdsDownloadManager$DownloadBroadcastEventHandler(this);
  private final VideoAdsDownloadManager$DownloadCleanupEventHandler cleanupEventHandler =
      new VideoAdsDownloadManager$DownloadCleanupEventHandler(this);
  private final VideoAdsDownloadManager$DownloadErrorEventHandler errorEventHandler =
      new VideoAdsDownloadManager$DownloadErrorEventHandler(this);
  private final VideoAdsDownloadManager$DownloadInfoEventHandler infoEventHandler =
      new VideoAdsDownloadManager$DownloadInfoEventHandler(this);
  private final VideoAdsDownloadManager$DownloadSuccessEventHandler successEventHandler =
      new VideoAdsDownloadManager$DownloadSuccessEventHandler(this);

  private final DownloadEventBus downloadEventBus;
  private final VideoAdsDatabase videoAdsDatabase;
  private final ExecutorService backgroundExecutor;
  private final FbDownloadManager downloadManager;
  private final VideoAdsLogger videoAdsLogger;
  private final FbSharedPreferences sharedPreferences;
  private final Context context;
  private final AppInitLock appInitLock;
  private final Clock clock;
  /**
   * Filled lazily by getAdId from the database and cleared per download in onDownloadSuccess; only
   * non-empty ad ids are stored.
   */
  private HashMap<Long, String> adIdsByDownloadId;

  /**
   * Created lazily in getInstance under the class lock; stays null until a call passes a non-null
   * injector.
   */
  private static VideoAdsDownloadManager instance;

  private static VideoAdsDownloadManager createInstance(InjectorLike injector) {
    return new VideoAdsDownloadManager(
        injector.getInstance(Context.class),
        AppInitLock.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        DownloadEventBus.getInstance(injector),
        VideoAdsLogger.getInstance(injector),
        VideoAdsDatabase.getInstance(injector),
        FbDownloadManager.getInstance(injector),
        ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class));
  }

  /**
   * Creates the manager on the first call that supplies an injector; a null injector before
   * creation returns null, and once created the injector argument is ignored.
   */
  public static VideoAdsDownloadManager getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoAdsDownloadManager.class) {
      if (instance == null && injector != null) {
        // Build the singleton inside the singleton scope and restore the scope state afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is kept so the outer finally restores it even if creation throws.
        byte previousScope = scopeSet.enterSingletonScope();

        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();

          try {
            instance = createInstance(injector.getInjector());
          } finally {
            // The singleton scope is exited before the scope set is restored, unwinding in reverse
            // order of entry.
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }

    return instance;
  }

  // Entry points for the download event handlers.
  static void handleDownloadComplete(VideoAdsDownloadManager manager, long downloadId) {
    manager.onDownloadComplete(downloadId);
  }

  static void handleDownloadError(VideoAdsDownloadManager manager, DownloadErrorEvent errorEvent) {
    manager.onDownloadError(errorEvent);
  }

  static void handleDownloadInfo(VideoAdsDownloadManager manager, DownloadInfoEvent downloadInfoEvent) {
    manager.onDownloadInfo(downloadInfoEvent);
  }

  @Inject
  public VideoAdsDownloadManager(
      Context context,
      AppInitLock appInitLock,
      Clock clock,
      DownloadEventBus downloadEventBus,
      VideoAdsLogger videoAdsLogger,
      VideoAdsDatabase videoAdsDatabase,
      FbDownloadManager downloadManager,
      @BackgroundExecutorService ExecutorService backgroundExecutor,
      FbSharedPreferences sharedPreferences) {

    this.adIdsByDownloadId = Maps.newHashMap();
    this.context = context;
    this.appInitLock = appInitLock;
    this.clock = clock;
    this.downloadEventBus = downloadEventBus;
    this.videoAdsDatabase = videoAdsDatabase;
    this.videoAdsLogger = videoAdsLogger;
    this.downloadManager = downloadManager;
    this.backgroundExecutor = backgroundExecutor;
    this.sharedPreferences = sharedPreferences;
    // Registration follows the field assignments, so any event delivered after registering finds
    // every dependency in place.
    this.downloadEventBus.register(this.broadcastEventHandler);
    this.downloadEventBus.register(this.cleanupEventHandler);
    this.downloadEventBus.register(this.errorEventHandler);
    this.downloadEventBus.register(this.infoEventHandler);
    this.downloadEventBus.register(this.successEventHandler);
  }

  /**
   * Logs the error, then marks the video FAILED_DOWNLOAD, keyed by the event's identifier rather
   * than its download id; the id cache is left untouched.
   */
  private void onDownloadError(DownloadErrorEvent errorEvent) {
    this.videoAdsLogger.logDownloadError(errorEvent);
    this.videoAdsDatabase.updateStatusByVideoId(
        errorEvent.getIdentifier(), VideoAdsDatabase$VideoAdStatus.FAILED_DOWNLOAD.value);
  }

  /**
   * When no ad id is found, nothing is logged or cancelled. Otherwise completion is logged with
   * the size the download manager reports, and the cancel call is handed to the background
   * executor instead of running on the calling thread.
   */
  private void onDownloadComplete(final long downloadId) {
    final String adId = this.getAdId(downloadId);
    if (adId != null) {
      VideoAdsLogger$VideoAdsLoggingParam loggingParam =
          this.videoAdsLogger.createLoggingParam(
              (new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(adId));
      long fileSize =
          this.downloadManager.getFileSize(
              downloadId, DownloadRequest.DownloadType.VIDEOAD, adId);
      this.videoAdsLogger.logDownloadCompleted(loggingParam, fileSize);
      this.backgroundExecutor.execute(new Runnable() {
        @Override
        public void run() {
          VideoAdsDownloadManager.this.cancelDownload(downloadId, adId);
        }
      });
    }
  }

  /**
   * Synchronized on the manager, so cancels queued from several completions run one at a time.
   */
  final synchronized void cancelDownload(long downloadId, String videoId) {
    this.downloadManager.cancelDownload(downloadId, DownloadRequest.DownloadType.VIDEOAD, videoId);
  }

  /**
   * QUEUE_DOWNLOAD is skipped; only DOWNLOAD_AT_EXTERNAL_DESTINATION and CREATED_FILE produce log
   * entries, tagged with the event's identifier as the video id, and any other kind does nothing.
   */
  private void onDownloadInfo(DownloadInfoEvent downloadInfoEvent) {
    DownloadInfoEvent.InfoEvent infoEvent = downloadInfoEvent.getInfoEvent();
    if (infoEvent != DownloadInfoEvent.InfoEvent.QUEUE_DOWNLOAD) {
      if (infoEvent == DownloadInfoEvent.InfoEvent.DOWNLOAD_AT_EXTERNAL_DESTINATION) {
        VideoAdsLogger$VideoAdsLoggingParam loggingParam =
            this.videoAdsLogger.createLoggingParam(
                (new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(downloadInfoEvent.getIdentifier()));
        this.videoAdsLogger.logDownloadAtExternalDestination(loggingParam);
      } else if (infoEvent == DownloadInfoEvent.InfoEvent.CREATED_FILE) {
        VideoAdsLogger$VideoAdsLoggingParam loggingParam =
            this.videoAdsLogger.createLoggingParam(
                (new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(downloadInfoEvent.getIdentifier()));
        this.videoAdsLogger.logFileCreated(loggingParam);
      }
    }

  }

  /**
   * A non-null destination stores the path and marks the video DOWNLOADED; a null one only logs
   * the file as missing and leaves the status unchanged. Any exception is logged, deletes the
   * destination file if it was already resolved (for example when a database update fails after
   * getDestinationFile returned) and marks the video FAILED_DOWNLOAD.
   */
  protected void onDownloadSuccess(DownloadSuccessEvent downloadSuccessEvent) {
    String videoId = downloadSuccessEvent.getIdentifier();
    String sourceLocation = downloadSuccessEvent.getSourceLocation();
    long downloadId = downloadSuccessEvent.getDownloadId();
    File downloadDestFile = null;

    try {
      downloadDestFile =
          this.downloadManager.getDestinationFile(
              sourceLocation, downloadId, DownloadRequest.DownloadType.VIDEOAD, videoId);
      if (downloadDestFile != null) {
        String localFilePath = downloadDestFile.getPath();
        // The path is written before the status, so a row marked DOWNLOADED already has its local
        // path.
        this.videoAdsDatabase.updateLocalPathByVideoId(videoId, localFilePath);
        this.videoAdsDatabase.updateStatusByVideoId(
            videoId, VideoAdsDatabase$VideoAdStatus.DOWNLOADED.value);
      } else {
        VideoAdsLogger$VideoAdsLoggingParam loggingParam =
            this.videoAdsLogger.createLoggingParam(
                (new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(videoId));
        long fileSize =
            this.downloadManager.getFileSize(
                downloadId, DownloadRequest.DownloadType.VIDEOAD, videoId);
        this.videoAdsLogger.logDownloadFileMissing(loggingParam, fileSize);
      }
    } catch (Exception e) {
      VideoAdsLogger$VideoAdsLoggingParam loggingParam =
          this.videoAdsLogger.createLoggingParam(
              (new VideoAdsLogger$VideoAdsLoggingParam$Builder()).setVideoId(videoId));
      this.videoAdsLogger.logDownloadException(loggingParam, e);
      if (downloadDestFile != null) {
        downloadDestFile.delete();
      }

      this.videoAdsDatabase.updateStatusByVideoId(
          videoId, VideoAdsDatabase$VideoAdStatus.FAILED_DOWNLOAD.value);
      this.videoAdsLogger.logDownloadFailed(loggingParam);
    }

    // Runs after each outcome handled above, so a later lookup for this download id goes back to
    // the database.
    if (this.adIdsByDownloadId.containsKey(downloadId)) {
      this.adIdsByDownloadId.remove(downloadId);
    }

  }

  /**
   * Checks the cache, then the database; a missing unit or an empty id is neither cached nor
   * returned, so the result is null and the next call queries again. Example: download 42 with row
   * id "a1" caches 42 -> "a1" and later calls skip the database.
   */
  private String getAdId(long downloadId) {
    String adId = null;
    if (this.adIdsByDownloadId.containsKey(downloadId)) {
      adId = this.adIdsByDownloadId.get(downloadId);
    } else {
      LocalVideoAdUnit videoAdUnit = this.videoAdsDatabase.getVideoAdByDownloadId(downloadId);
      if (videoAdUnit != null && !StringUtil.isEmpty(videoAdUnit.id)) {
        this.adIdsByDownloadId.put(downloadId, videoAdUnit.id);
        adId = videoAdUnit.id;
      }
    }

    return adId;
  }

  /**
   * Waits for app init, then fetches only when the gap since the stored schedule time exceeds the
   * stored interval; an equal gap does not fetch. With no stored time the default 0 makes the gap
   * the whole clock value, which normally fetches. Math.abs treats a clock behind the stored time
   * like one ahead: stored 5000, now 2000 gives 3000.
   */
  public void fetchAdsIfDue() {
    this.appInitLock.block();
    this.downloadManager.initialize();
    long scheduledTime =
        this.sharedPreferences.getLong(VideoAdsSchedulerConstants.scheduledTimeKey, 0L);
    long scheduledInterval =
        this.sharedPreferences.getLong(
            VideoAdsSchedulerConstants.scheduleIntervalKey, 10800000L);
    long currentTime = this.clock.now();
    long timeSinceLastFetch = Math.abs(currentTime - scheduledTime);
    if (timeSinceLastFetch > scheduledInterval) {
      // The new time is committed before the service starts, so a call right after sees a small
      // gap and does not start a second fetch.
      this.sharedPreferences.edit().putLong(VideoAdsSchedulerConstants.scheduledTimeKey, currentTime).commit();
      this.startFetchService(false);
    }

  }

  /**
   * Initializes the download manager itself, since this can be called directly, and passes the
   * force flag to the service as the videoads_force_update extra.
   */
  public void startFetchService(boolean autoDownloadForced) {
    this.downloadManager.initialize();
    Intent intent = new Intent(this.context, VideoAdsFetchService.class);
    intent.putExtra("videoads_force_update", autoDownloadForced);
    this.context.startService(intent);
  }
}
