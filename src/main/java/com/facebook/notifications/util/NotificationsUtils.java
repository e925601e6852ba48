/*
 * Serves the notifications kept on the device through the content provider helper, and starts the
 * server operations that change them. Story lookups and seen-state writes run on the background
 * executor and hand back futures. Server work goes out as BlueService operations:
 * FETCH_GRAPHQL_NOTIFICATIONS for syncs and GRAPH_NOTIF_UPDATE_SEEN_STATE for seen states, with
 * parameters under the key constants. getInstance keeps one shared instance per application
 * injector and rebuilds it whenever a different application injector asks.
 */
package com.facebook.notifications.util;

import android.os.Bundle;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.notifications.annotations.IsNotificationDeferredSyncEnabled;
import com.facebook.notifications.preferences.NotificationsPreferenceConstants;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.notifications.server.OperationTypes;
import com.facebook.perf.StartupPerfLogger;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Works on the notifications kept on the device: reads stories and cache ids, changes seen
 * states, and starts the sync that fetches new notifications from the server.
 */
@Singleton
public class NotificationsUtils {
  /**
   * syncNotifications and updateSeenState put their operation parameters under these keys. Enum
   * values are stored as their name() strings.
   */
  public static final String SYNC_TYPE_PARAM = "syncType";
  public static final String SYNC_SOURCE_PARAM = "syncSource";
  public static final String STORY_IDS_PARAM = "storyIds";
  public static final String SEEN_STATE_PARAM = "seenState";
  /**
   * Key for the viewer context an operation runs as. updateSeenState sets it only when the caller
   * passes a non-null context, while syncNotifications always sets it.
   */
  private static final String VIEWER_CONTEXT_PARAM = "overridden_viewer_context";

  /**
   * The cached instance and the application injector it was built from. Both are read and written
   * only under the class lock in getInstance.
   */
  private static NotificationsUtils sInstance;
  private static InjectorLike sInstanceInjector;

  private final BlueServiceOperationFactory operationFactory;
  private final GraphQLNotificationsContentProviderHelper contentProviderHelper;
  /**
   * Runs the device reads and writes, so that callers such as the UI thread aren't blocked by
   * content provider access.
   */
  private final ListeningExecutorService backgroundExecutor;
  private final ListeningExecutorService foregroundExecutor;
  private final AndroidThreadUtil threadUtil;
  private final FbErrorReporter errorReporter;
  private final AppChoreographer appChoreographer;
  private final Provider<TriState> deferredSyncEnabled;
  private final StartupPerfLogger startupPerfLogger;
  private final PerformanceLogger performanceLogger;
  private final FbSharedPreferences sharedPreferences;
  private final Clock clock;

  @Inject
  public NotificationsUtils(
      BlueServiceOperationFactory operationFactory,
      GraphQLNotificationsContentProviderHelper contentProviderHelper,
      @DefaultExecutorService ListeningExecutorService backgroundExecutor,
      @ForegroundExecutorService ListeningExecutorService foregroundExecutor,
      AndroidThreadUtil threadUtil,
      FbErrorReporter errorReporter,
      AppChoreographer appChoreographer,
      @IsNotificationDeferredSyncEnabled Provider<TriState> deferredSyncEnabled,
      StartupPerfLogger startupPerfLogger,
      PerformanceLogger performanceLogger,
      FbSharedPreferences sharedPreferences,
      Clock clock) {
    this.operationFactory = operationFactory;
    this.contentProviderHelper = contentProviderHelper;
    this.backgroundExecutor = backgroundExecutor;
    this.foregroundExecutor = foregroundExecutor;
    this.threadUtil = threadUtil;
    this.errorReporter = errorReporter;
    this.appChoreographer = appChoreographer;
    this.deferredSyncEnabled = deferredSyncEnabled;
    this.startupPerfLogger = startupPerfLogger;
    this.performanceLogger = performanceLogger;
    this.sharedPreferences = sharedPreferences;
    this.clock = clock;
  }

  /** One instance per application injector. */
  public static NotificationsUtils getInstance(InjectorLike injector) {
    // The cache is keyed by the application injector, not by the one passed in, so all injectors
    // under the same application share one instance.
    InjectorLike app = injector.getApplicationInjector();
    synchronized (NotificationsUtils.class) {
      // The instance is rebuilt when none exists yet or a different application injector asks. The
      // earlier instance is then dropped from the cache, but callers that hold it keep using it.
      if (sInstance == null || sInstanceInjector != app) {
        sInstance = new NotificationsUtils(
            app.getInstance(BlueServiceOperationFactory.class),
            GraphQLNotificationsContentProviderHelper.getInstance(app),
            app.getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class),
            app.getInstanceWithAnnotation(ListeningExecutorService.class, ForegroundExecutorService.class),
            app.getInstance(AndroidThreadUtil.class),
            app.getInstance(FbErrorReporter.class),
            app.getInstance(AppChoreographer.class),
            app.getProviderWithAnnotation(TriState.class, IsNotificationDeferredSyncEnabled.class),
            StartupPerfLogger.getInstance(app),
            app.getInstance(PerformanceLogger.class),
            app.getInstance(FbSharedPreferences.class),
            app.getInstance(Clock.class));
        // The injector is recorded only after construction succeeds, so a constructor that throws
        // leaves the earlier instance and injector pair in place.
        sInstanceInjector = app;
      }
      return sInstance;
    }
  }

  /** Starts fetching new notifications for the viewer; they are kept when the sync succeeds. */
  public ListenableFuture<OperationResult> syncNotifications(
      ViewerContext viewerContext,
      NotificationsUtils$SyncType syncType,
      NotificationsUtils$SyncSource syncSource) {
    Bundle params = new Bundle();
    params.putParcelable(VIEWER_CONTEXT_PARAM, viewerContext);
    // For example, NEW_NOTIFICATIONS and PULL_TO_REFRESH go into the bundle as the strings
    // "NEW_NOTIFICATIONS" and "PULL_TO_REFRESH".
    params.putString(SYNC_TYPE_PARAM, syncType.name());
    params.putString(SYNC_SOURCE_PARAM, syncSource.name());
    // The returned future is the caller's only view of the outcome. Nothing here waits on it or
    // reports a failure.
    return this.operationFactory.newInstance(OperationTypes.FETCH_GRAPHQL_NOTIFICATIONS, params).start();
  }

  /** Keeps when the push server sent the last notification, in ms. */
  public void updatePushServerTime(long pushServerTime) {
    // Overwrites the single kept value. It is not compared with the earlier time, so an older time
    // replaces a newer one.
    this.sharedPreferences.edit()
        .putLong(NotificationsPreferenceConstants.LAST_PUSH_SERVER_TIME_KEY, pushServerTime)
        .commit();
  }

  /**
   * Reads the whole cache-id list on the calling thread only to count it.
   */
  public int getCacheIdCount(long viewerId) {
    return this.contentProviderHelper.getCacheIds(viewerId).size();
  }

  public ImmutableList<String> getCacheIds(long viewerId) {
    return this.contentProviderHelper.getCacheIds(viewerId);
  }

  /** Reads the kept story of this id off the UI thread; the future holds null when it isn't kept. */
  public ListenableFuture<GraphQLStory> fetchNotificationStory(final String storyId) {
    // If the lookup throws, the future completes with that failure instead of the exception
    // surfacing here.
    return this.backgroundExecutor.submit(new Callable<GraphQLStory>() {
      @Override
      public GraphQLStory call() {
        return contentProviderHelper.getStory(storyId);
      }
    });
  }

  /**
   * Sets the seen state of the notifications of these stories on the device and, when
   * updateServer is set, tells the server too. The future is done when the device's copy is.
   */
  public ListenableFuture<?> updateSeenState(
      List<String> storyIds, GraphQLStorySeenState seenState, boolean updateServer) {
    // Passing null leaves the viewer context out of the server parameters.
    return updateSeenState(storyIds, seenState, updateServer, null);
  }

  public ListenableFuture<?> updateSeenState(
      final List<String> storyIds,
      final GraphQLStorySeenState seenState,
      boolean updateServer,
      @Nullable ViewerContext viewerContext) {
    // Writes one content provider update per id, in list order. An empty list makes the local step
    // a no-op, but the server request is still sent when updateServer is set.
    ListenableFuture<?> localUpdate = this.backgroundExecutor.submit(new Runnable() {
      @Override
      public void run() {
        // The list is read on the executor thread after this method has returned, so callers must
        // not change it afterwards. The server bundle gets its own copy.
        for (String storyId : storyIds) {
          contentProviderHelper.updateSeenStateByStoryId(storyId, seenState);
        }
      }
    });
    // The server request starts right after the local task is queued and does not wait for it, so
    // the two can finish in either order. The server result is not returned.
    if (updateServer) {
      Bundle params = new Bundle();
      // Copied into an ArrayList because putStringArrayList accepts only that type.
      params.putStringArrayList(STORY_IDS_PARAM, new java.util.ArrayList<String>(storyIds));
      params.putString(SEEN_STATE_PARAM, seenState.name());
      if (viewerContext != null) {
        params.putParcelable(VIEWER_CONTEXT_PARAM, viewerContext);
      }
      this.operationFactory.newInstance(OperationTypes.GRAPH_NOTIF_UPDATE_SEEN_STATE, params).start();
    }
    // Only the local write's future is returned, so a caller waiting on it, such as the fragment's
    // reload, waits for the device copy and not the server.
    return localUpdate;
  }
}
