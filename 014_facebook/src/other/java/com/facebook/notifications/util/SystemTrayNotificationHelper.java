/*
 * Builds and posts system tray notifications for pushed notifications, as a singleton created
 * through the injector. fetchNotification starts a push-sourced sync and registers a listener that
 * later calls showNotification with a resolved intent. showNotification fills a fresh builder with
 * text, title, time, alert options and a tray tag, then goes through showWithImage when a stored
 * story exists or straight to displayNotification otherwise. showWithImage swaps in the story's
 * display text and fetches an image whose subscriber also ends in displayNotification, which may
 * store the notification for the lock screen before the display manager posts it.
 */
package com.facebook.notifications.util;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.notifications.abtest.NotificationBeeperExperiment;
import com.facebook.notifications.lockscreen.db.PushNotificationDatabaseSupplier;
import com.facebook.notifications.lockscreen.db.PushNotificationsDbSchemaPart$PushNotificationsTable$Columns;
import com.facebook.notifications.lockscreen.util.LockScreenUtil;
import com.facebook.notifications.lockscreen.util.PushNotificationIntentHelper;
import com.facebook.notifications.logging.NotificationsLogger;
import com.facebook.notifications.logging.NotificationsLogger$Component;
import com.facebook.notifications.logging.NotificationsLogger$NotificationLogObject;
import com.facebook.notifications.model.SystemTrayNotification;
import com.facebook.notifications.model.SystemTrayNotification$NotificationType;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;
import com.facebook.notifications.module.PushNotificationIntentHelperMethodAutoProvider;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.notifications.sync.NotificationsSyncConstants$SyncSource;
import com.facebook.notifications.sync.NotificationsSyncManager;
import com.facebook.pages.app.c2dm.PagesManagerSystemTrayManager;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SystemTrayNotificationHelper {
  /**
   * Tag for error reports from this class and from the fetch listener.
   */
  final static String logTag = SystemTrayNotificationHelper.class.getSimpleName();
  /**
   * One caller context shared by every image request built and fetched here, tagged with the
   * notifications module.
   */
  private static final CallerContext callerContext = new CallerContext(
      SystemTrayNotificationHelper.class,
      AnalyticsTag.MODULE_NOTIFICATIONS);

  /**
   * Volatile so the double-checked locking in getInstance only ever publishes a fully constructed
   * helper to other threads.
   */
  private static volatile SystemTrayNotificationHelper instance;

  private final ImageRequestBuilderFactory imageRequestBuilderFactory;
  private final Orchestrator orchestrator;
  private final ListeningExecutorService executorService;
  private final PushNotificationIntentHelper intentHelper;
  private final Provider<SystemTrayNotificationBuilder> builderProvider;
  private final Context context;
  /**
   * Package-private so the fetch listener and the image subscriber can use these collaborators
   * directly.
   */
  final NotificationsLogger logger;
  final GraphQLNotificationsContentProviderHelper contentProviderHelper;
  final SystemTrayDisplayManager displayManager;
  final FbErrorReporter errorReporter;
  private final NotificationStoryHelper storyHelper;
  private final NotificationsSyncManager syncManager;
  private final Provider<String> loggedInUserIdProvider;
  private final PushNotificationDatabaseSupplier databaseSupplier;
  private final LockScreenUtil lockScreenUtil;
  final FbBroadcastManager broadcastManager;
  final NotificationBeeperExperiment beeperExperiment;
  final QuickExperimentController quickExperimentController;

  /**
   * Fallback tray tags by notification type, consulted only when the notification has no tag of
   * its own; several types share one tag (MENTION and WALL both map to WALL, COMMENT_MENTION to
   * COMMENT), and unlisted types yield null.
   */
  private static final ImmutableMap<SystemTrayNotification$NotificationType, SystemTrayNotificationHelper$JewelNotifSystemTrayTag>
      notificationTypeTags =
          ImmutableMap.<SystemTrayNotification$NotificationType, SystemTrayNotificationHelper$JewelNotifSystemTrayTag>builder()
          .put(SystemTrayNotification$NotificationType.WALL, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.WALL)
          .put(SystemTrayNotification$NotificationType.MENTION, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.WALL)
          .put(SystemTrayNotification$NotificationType.FRIEND_CONFIRMED, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.FRIEND_CONFIRM)
          .put(SystemTrayNotification$NotificationType.PHOTO_TAG, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.PHOTO_TAG)
          .put(SystemTrayNotification$NotificationType.PHOTO_TAGGED_BY_NON_OWNER, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.PHOTO_TAG)
          .put(SystemTrayNotification$NotificationType.PHOTO_TAG_REQUEST, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.PHOTO_TAG_REQUEST)
          .put(SystemTrayNotification$NotificationType.EVENT, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.EVENT_INVITE)
          .put(SystemTrayNotification$NotificationType.PLACE_TAG, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.PLACE_TAG)
          .put(SystemTrayNotification$NotificationType.NEARBY, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.NEARBY)
          .put(SystemTrayNotification$NotificationType.COMMENT, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.COMMENT)
          .put(SystemTrayNotification$NotificationType.COMMENT_MENTION, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.COMMENT)
          .put(SystemTrayNotification$NotificationType.LIKE, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.LIKE)
          .put(SystemTrayNotification$NotificationType.APP_REQUEST, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.APP_REQUEST)
          .put(SystemTrayNotification$NotificationType.GROUP_ACTIVITY, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.GROUP_ACTIVITY)
          .put(SystemTrayNotification$NotificationType.CLOSE_FRIEND_ACTIVITY, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.CLOSE_FRIEND_ACTIVITY)
          .put(SystemTrayNotification$NotificationType.TAGGED_WITH_STORY, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.TAGGED_WITH_STORY)
          .put(SystemTrayNotification$NotificationType.SHARE_WALL_CREATE, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.WALL_SHARE)
          .put(SystemTrayNotification$NotificationType.GIFT_RECIPIENT, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.GIFT_RECIPIENT)
          .build();

  /**
   * Builds the shared helper at most once under the class lock; if no instance exists yet and the
   * injector is null, nothing is built and null is returned, so the first caller must pass an
   * injector.
   */
  public static SystemTrayNotificationHelper getInstance(
      @Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (SystemTrayNotificationHelper.class) {
        if (instance == null && injector != null) {
          // The previous scope set and the singleton scope are both exited in finally blocks, so
          // construction cannot leave the calling thread in the wrong scope even if createInstance
          // throws.
          ScopeSet $previousScopeSet = ScopeSet.get();
          byte $calculatedScopeSet = $previousScopeSet.getScope();
          try {
            InjectorThreadStack $threadStack =
                ((SingletonScope) injector
                         .getInstance(SingletonScope.class))
                         .enterScope();
            try {
              // Dependencies are drawn from the application injector rather than the injector
              // passed in.
              instance = createInstance((injector.getApplicationInjector()));
            } finally {
              SingletonScope.exitScope($threadStack);
            }
          } finally {
            $previousScopeSet.exitScope($calculatedScopeSet);
          }
        }
      }
    }
    return instance;
  }

  private static SystemTrayNotificationHelper createInstance(InjectorLike injector) {
    InjectorLike acquired$injector = (injector);
    // Arguments must stay in the constructor's parameter order; the display manager is supplied by
    // PagesManagerSystemTrayManager, and the intent helper comes from a provider that takes no
    // injector.
    return new SystemTrayNotificationHelper(
        ((Context) acquired$injector.getApplicationInjector()
            .getInstance(Context.class)),
        ((FbErrorReporter) FbErrorReporterImpl.getInstance(acquired$injector)),
        ((ImageRequestBuilderFactory) ImageRequestBuilderFactory.getInstance(acquired$injector)),
        ((Orchestrator) Orchestrator.getInstance(acquired$injector)),
        ((GraphQLNotificationsContentProviderHelper) GraphQLNotificationsContentProviderHelper.getInstance(
            acquired$injector)),
        (ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(
            acquired$injector)),
        ((NotificationsLogger) NotificationsLogger.getInstance(acquired$injector)),
        ((NotificationStoryHelper) NotificationStoryHelper.getInstance(acquired$injector)),
        (String_LoggedInUserIdMethodAutoProvider.getProvider(acquired$injector)),
        ((SystemTrayDisplayManager) PagesManagerSystemTrayManager.getInstance(acquired$injector)),
        SystemTrayNotificationBuilder.getProvider(acquired$injector),
        ((PushNotificationDatabaseSupplier) acquired$injector.getInstance(
            PushNotificationDatabaseSupplier.class)),
        ((PushNotificationIntentHelper) PushNotificationIntentHelperMethodAutoProvider.getInstance()),
        ((LockScreenUtil) LockScreenUtil.getInstance(acquired$injector)),
        ((NotificationBeeperExperiment) NotificationBeeperExperiment.getInstance(acquired$injector)),
        ((QuickExperimentController) QuickExperimentControllerImpl.getInstance(acquired$injector)),
        ((FbBroadcastManager) LocalFbBroadcastManager.getInstance(acquired$injector)),
        ((NotificationsSyncManager) NotificationsSyncManager.getInstance(acquired$injector)));
  }

  /**
   * Only stores its collaborators; no work happens until one of the public methods is called.
   */
  @Inject
  public SystemTrayNotificationHelper(
      Context context,
      FbErrorReporter errorReporter,
      ImageRequestBuilderFactory imageRequestBuilderFactory,
      Orchestrator orchestrator,
      GraphQLNotificationsContentProviderHelper contentProviderHelper,
      @DefaultExecutorService ListeningExecutorService executorService,
      NotificationsLogger logger,
      NotificationStoryHelper storyHelper,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      SystemTrayDisplayManager displayManager,
      Provider<SystemTrayNotificationBuilder> builderProvider,
      PushNotificationDatabaseSupplier databaseSupplier,
      PushNotificationIntentHelper intentHelper,
      LockScreenUtil lockScreenUtil,
      NotificationBeeperExperiment beeperExperiment,
      QuickExperimentController quickExperimentController,
      @LocalBroadcast FbBroadcastManager broadcastManager,
      NotificationsSyncManager syncManager) {
    this.context = context;
    this.errorReporter = errorReporter;
    this.imageRequestBuilderFactory = imageRequestBuilderFactory;
    this.orchestrator = orchestrator;
    this.contentProviderHelper = contentProviderHelper;
    this.executorService = executorService;
    this.logger = logger;
    this.storyHelper = storyHelper;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.displayManager = displayManager;
    this.builderProvider = builderProvider;
    this.databaseSupplier = databaseSupplier;
    this.intentHelper = intentHelper;
    this.lockScreenUtil = lockScreenUtil;
    this.beeperExperiment = beeperExperiment;
    this.quickExperimentController = quickExperimentController;
    this.broadcastManager = broadcastManager;
    this.syncManager = syncManager;
  }

  /**
   * Shows a pushed notification once the sync future completes, running the listener on the
   * default executor; the listener receives a null intent, so it resolves one from the story's
   * seen state, and it still shows after a failed sync.
   */
  public final void fetchNotification(SystemTrayNotification notification, int requestCode, int flags, ViewerContext context) {
    // We first sync all the notifications of the app to the front.
    ListenableFuture<OperationResult> syncFuture =
        syncManager.syncNotifications(context, NotificationsSyncConstants$SyncSource.PUSH);
    // The refresh is started without being awaited; only the sync future gates the display.
    syncManager.refreshNotifications(context);

    // After we have the notification in front, display the push notification.
    Futures.addCallback(
          syncFuture,
        new SystemTrayNotificationHelper$FetchNotificationListener(
            this,
            notification,
            requestCode,
            flags,
            null),
        executorService);
  }

  /**
   * Needs a non-null intent: a null one is reported as an error naming the notification type, and
   * nothing is shown.
   */
  public final void showNotification(
      SystemTrayNotification notification,
      int requestCode,
      int flags,
      @Nullable Intent intent) {

    if (intent == null) {
      errorReporter.reportError(logTag, "intent is null for notification type: " + notification.getType());
      return;
    }

    // The app name is the default title; a story-specific title may replace it further down.
    String title = context.getString(R.string.app_name);
    // A new builder comes from the provider on each call, and the message serves as both content
    // and ticker text until showWithImage replaces it with story text.
    SystemTrayNotificationBuilder builder = builderProvider.get()
        .setContentText(notification.mMessage)
        .setTickerText(notification.mMessage)
        .setContentTitle(title)
        .setFlags(flags)
        .setWhen(getNotificationTimeMillis(notification))
        .setNotification(notification);

    // Vibration, sound and lights are each enabled independently from the notification's own
    // flags.
    if (notification.shouldVibrate()) {
      builder.enableVibration();
    }

    if (notification.shouldPlaySound()) {
      builder.enableSound();
    }

    if (notification.shouldShowLights()) {
      builder.enableLights();
    }

    NotificationsLogger$NotificationLogObject logObject = notification.getLogObject();

    // The notification's own tray tag takes priority; otherwise the type table supplies one, and
    // an unmapped type leaves the tag null, which saveNotificationToDb later stores as notag.
    Optional<String> nativeTag = notification.getSystemTrayTag();
    if (nativeTag.isPresent()) {
      logObject.setSystemTrayTag(nativeTag.get());
    } else {
      SystemTrayNotificationHelper$JewelNotifSystemTrayTag tag = notificationTypeTags.get(notification.getType());
      logObject.setSystemTrayTag(tag == null ? null : tag.mTagValue);
    }

    // Story details are used only with a non-empty logged-in user id and a story id; the story
    // comes from the local content provider and may be null.
    if (!StringUtil.isEmpty((CharSequence) loggedInUserIdProvider.get()) &&
        notification.getStoryId().isPresent()) {
      String storyId = notification.getStoryId().get();
      GraphQLStory story = contentProviderHelper.getStory(storyId);
      // getStoryTitle returns null for a null story or for any type other than GROUP_ACTIVITY,
      // which leaves the app name as the title.
      String storyTitle = getStoryTitle(notification, story);
      if (storyTitle != null) {
        builder.setContentTitle(storyTitle);
      }
      // Try to display the notification with an image.
      if (story != null) {
        // showWithImage takes over display from here, possibly later from the image callback, so
        // this path must not also call displayNotification.
        showWithImage(story, notification, requestCode, intent, logObject, builder);
        return;
      }
    }

    // No logged-in user, story id or stored story. Display without an image.
    displayNotification(notification, requestCode, intent, logObject, builder);
  }

  /**
   * Only GROUP_ACTIVITY notifications get a title, the object name from getStoryObjectName; a null
   * story or notification, or any other type, gives null.
   */
  private static String getStoryTitle(SystemTrayNotification notification, GraphQLStory story) {
    if (story == null || notification == null) {
      return null;
    }

    String title = null;

    switch (notification.getType()) {
      case GROUP_ACTIVITY:
        // A null object name leaves title as null, the same result as assigning it.
        if (getStoryObjectName(story) == null) {
          break;
        }
        title = getStoryObjectName(story);
        break;
    }
    return title;
  }

  // Returns the group name from the story, its attached story or its first substory
  private static String getStoryObjectName(GraphQLStory story) {
    if (story == null) {
      return null;
    }

    // Checks three targets in order and returns the first whose object type tag is 361: the
    // story's own target, then its attached story's target, then the first substory's target only;
    // later substories are never examined.
    if (story.getTo() != null &&
        story.getTo().getObjectType() != null &&
        story.getTo().getObjectType().getTypeTag() == 361) {
      return story.getTo().getName();
    } else if (story.hasAttachedStory() &&
        story.getAttachedStory().getTo() != null &&
        story.getAttachedStory().getTo().getObjectType() != null &&
        story.getAttachedStory().getTo().getObjectType().getTypeTag() == 361) {
      return story.getAttachedStory().getTo().getName();
    } else if (!story.getAllSubstories().getNodes().isEmpty() &&
        story.getAllSubstories().getNodes().get(0).getTo() != null &&
        story.getAllSubstories().getNodes().get(0).getTo().getObjectType() != null &&
        story.getAllSubstories().getNodes().get(0).getTo().getObjectType().getTypeTag() == 361) {
      return story.getAllSubstories().getNodes().get(0).getTo().getName();
    }

    return null;
  }

  /**
   * The server time is used only when strictly between the two bounds, converted to milliseconds
   * by multiplying by 1000; anything else, such as 0 or 1000 seconds, falls back to the device's
   * current time.
   */
  public static long getNotificationTimeMillis(SystemTrayNotification notification) {
    if (notification.mServerUtcSecs > 1072944000 // 2004/1/1
          && notification.mServerUtcSecs < 1577865600) { // 2020/1/1
        return notification.mServerUtcSecs * 1000;
    }
    return System.currentTimeMillis();
  }

  /**
   * Replaces the builder text with the story's system-tray display text, then loads the image the
   * display manager picks for this notification before displaying.
   */
  private void showWithImage(
      GraphQLStory story,
      final SystemTrayNotification notification,
      final int requestCode,
      final Intent intent,
      final NotificationsLogger$NotificationLogObject logObject,
      final SystemTrayNotificationBuilder builder) {

    String message = storyHelper.getDisplayText(story,
        NotificationStoryHelper$NotificationLocation.SYSTEM_TRAY).getText();

    builder.setContentText(message);
    builder.setTickerText(message);

    String imageUrl = displayManager.getImageUrl(notification);
    // With a null or empty URL no fetch starts, and the notification is shown at once with the
    // story text.
    if (Strings.isNullOrEmpty(imageUrl)) {
      displayNotification(notification, requestCode, intent, logObject, builder);
      return;
    }
    Request request = imageRequestBuilderFactory.newBuilder(
        Uri.parse(imageUrl),
        callerContext).build();

    // The direct executor runs the subscriber on whatever thread delivers the result; the
    // subscriber receives this same builder and finishes it, setting the large icon when a bitmap
    // arrives.
    orchestrator.fetchImage(request, Orchestrator.DEFAULT_OPTIONS, callerContext)
        .subscribe(
            new SystemTrayNotificationHelper$1(this, builder, logObject, notification, requestCode, intent),
            MoreExecutors.directExecutor());
  }

  /**
   * Common final step of the display paths: lock-screen notifications are written to the database
   * and marked for the lock screen before the display manager posts them.
   */
  final void displayNotification(SystemTrayNotification notification, int requestCode, Intent intent,
      NotificationsLogger$NotificationLogObject logObject, SystemTrayNotificationBuilder builder) {
    if (lockScreenUtil.shouldShowOnLockScreen(notification)) {
      saveNotificationToDb(logObject, notification);
      builder.enableLockScreen();
    }
    displayManager.display(requestCode, builder, intent, NotificationsLogger$Component.ACTIVITY, logObject);
  }

  /**
   * Inserts one row for the notification into push_notifications; CONFLICT_REPLACE makes SQLite
   * replace any existing row that conflicts with it instead of failing the insert.
   */
  @TargetApi(Build.VERSION_CODES.FROYO)
  private void saveNotificationToDb(NotificationsLogger$NotificationLogObject logObject,
      SystemTrayNotification notification) {
    // A missing tray tag is stored as the literal notag, so the tag column always receives a
    // value.
    String graphqlId = logObject.getSystemTrayTag() != null ? logObject.getSystemTrayTag() : "notag";
    ContentValues values = new ContentValues();
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.NOTIFICATION_ID.getName(),
        logObject.getNotificationId());
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.SYSTEM_TRAY_TAG.getName(), graphqlId);
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.MESSAGE.getName(), notification.mMessage);
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.TIME.getName(),
        getNotificationTimeMillis(notification));
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.TYPE.getName(),
        notification.getType().toString());
    // Story id and launch object id are written only when present; the other columns are always
    // set.
    if (notification.getStoryId().isPresent()) {
      values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.STORY_ID.getName(),
          notification.getStoryId().get());
    }
    String launchObjectId = intentHelper.getLaunchObjectId();
    if (launchObjectId != null) {
      values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.LAUNCH_OBJECT_ID.getName(),
          launchObjectId);
    }
    // The push id is read with get() without a presence check, so a notification reaching here
    // must carry one or the Optional throws.
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.PUSH_ID.getName(),
        notification.getPushId().get());
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.insertWithOnConflict(
        "push_notifications", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }
}
