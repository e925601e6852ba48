/*
 * Singleton that turns a pushed SystemTrayNotification into a displayed Android notification.
 * fetchAndShowNotification starts a notification sync and, through FetchNotificationListener,
 * reaches showNotification once that sync completes. showNotification fills a builder from the
 * message, app name, priority and time, and tags the log object. For a story found locally, it
 * sets a group title and fetches the profile picture before displaying. The image callback and
 * display runnable share one builder and log object: the callback adds the icon, then the runnable
 * records eligible notifications for the lock screen and displays.
 */
package com.facebook.notifications.util;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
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
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.facebook.ui.images.fetch.FetchImageRequest;
import com.facebook.ui.images.fetch.FetchedImage;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SystemTrayNotificationHelper {

  static final String TAG = SystemTrayNotificationHelper.class.getSimpleName();

  /**
   * Fallback tag for types that bring no tag of their own. Several types share one tag, such as
   * MENTION and WALL both mapping to WALL, and a type absent from the map yields a null tag.
   */
  private static final ImmutableMap<SystemTrayNotification$NotificationType, SystemTrayNotificationHelper$JewelNotifSystemTrayTag> notificationTagMap =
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
          .put(
              SystemTrayNotification$NotificationType.CLOSE_FRIEND_ACTIVITY,
              SystemTrayNotificationHelper$JewelNotifSystemTrayTag.CLOSE_FRIEND_ACTIVITY)
          .put(
              SystemTrayNotification$NotificationType.TAGGED_WITH_STORY,
              SystemTrayNotificationHelper$JewelNotifSystemTrayTag.TAGGED_WITH_STORY)
          .put(SystemTrayNotification$NotificationType.SHARE_WALL_CREATE, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.WALL_SHARE)
          .put(SystemTrayNotification$NotificationType.GIFT_RECIPIENT, SystemTrayNotificationHelper$JewelNotifSystemTrayTag.GIFT_RECIPIENT)
          .build();

  /**
   * Fields without the private modifier are read directly by FetchNotificationListener and the
   * numbered anonymous helper classes in this package.
   */
  final FbErrorReporter errorReporter;
  final GraphQLNotificationsContentProviderHelper contentProviderHelper;
  final NotificationBeeperExperiment beeperExperiment;
  final FbBroadcastManager broadcastManager;
  final LockScreenUtil lockScreenUtil;
  final QuickExperimentController quickExperimentController;
  private final Context context;
  private final ListeningExecutorService executorService;
  private final Provider<String> loggedInUserIdProvider;
  private final NotificationsUtils notificationsUtils;
  private final PushNotificationIntentHelper intentHelper;
  private final Provider<SystemTrayNotificationBuilder> builderProvider;
  private final FetchImageExecutor fetchImageExecutor;
  private final FbSharedPreferences sharedPreferences;
  private final NotificationStoryHelper storyHelper;
  private final PushNotificationDatabaseSupplier databaseSupplier;

  final NotificationsLogger logger;
  final SystemTrayDisplayManager displayManager;

  /**
   * Pulls each dependency from the injector in constructor order; called only from getInstance
   * while the singleton scope is entered.
   */
  private static SystemTrayNotificationHelper create(final InjectorLike injector) {
    return new SystemTrayNotificationHelper(
        injector.getInjector().getInstance(Context.class),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        FetchImageExecutor.getInstance(injector),
        
            GraphQLNotificationsContentProviderHelper.getInstance(injector),
        
            ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(
                injector),
        NotificationsUtils.getInstance(injector),
        NotificationsLogger.getInstance(injector),
        NotificationStoryHelper.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        injector.getInstance(SystemTrayDisplayManager.class),
        SystemTrayNotificationBuilder.getProvider(injector),
        
            injector.getInstance(PushNotificationDatabaseSupplier.class),
        
            injector.getInstance(PushNotificationIntentHelper.class),
        LockScreenUtil.getInstance(injector),
        NotificationBeeperExperiment.getInstance(injector),
        (QuickExperimentController)
            QuickExperimentControllerImpl.getInstance(injector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        (FbBroadcastManager) LocalFbBroadcastManager.getInstance(injector));
  }

  /**
   * Declared volatile so the unlocked null check in getInstance sees a fully constructed object.
   */
  private static volatile SystemTrayNotificationHelper instance;

  /**
   * Double-checked locking builds the single instance on the first call with an injector. A null
   * injector before creation returns null and builds nothing; later calls return the stored
   * instance whatever injector is passed.
   */
  public static SystemTrayNotificationHelper getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (SystemTrayNotificationHelper.class) {
        if (instance == null && injector != null) {
          // The previous scope is saved and restored in finally blocks, so the thread's scope
          // state is put back even if construction throws.
          final ScopeSet scopeSet = ScopeSet.get();
          final byte previousScope = scopeSet.getScope();
          try {
            final InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = SystemTrayNotificationHelper.create(injector.getInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public SystemTrayNotificationHelper(
      Context context,
      FbErrorReporter errorReporter,
      FetchImageExecutor fetchImageExecutor,
      GraphQLNotificationsContentProviderHelper contentProviderHelper,
      @DefaultExecutorService ListeningExecutorService executorService,
      NotificationsUtils notificationsUtils,
      NotificationsLogger notificationsLogger,
      NotificationStoryHelper storyHelper,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      SystemTrayDisplayManager displayManager,
      Provider<SystemTrayNotificationBuilder> builderProvider,
      PushNotificationDatabaseSupplier databaseSupplier,
      PushNotificationIntentHelper intentHelper,
      LockScreenUtil lockScreenUtil,
      NotificationBeeperExperiment beeperExperiment,
      QuickExperimentController quickExperimentController,
      FbSharedPreferences sharedPreferences,
      @LocalBroadcast FbBroadcastManager broadcastManager) {
    this.context = context;
    this.errorReporter = errorReporter;
    this.fetchImageExecutor = fetchImageExecutor;
    this.contentProviderHelper = contentProviderHelper;
    this.executorService = executorService;
    this.notificationsUtils = notificationsUtils;
    this.logger = notificationsLogger;
    this.storyHelper = storyHelper;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.displayManager = displayManager;
    this.builderProvider = builderProvider;
    this.databaseSupplier = databaseSupplier;
    this.intentHelper = intentHelper;
    this.lockScreenUtil = lockScreenUtil;
    this.beeperExperiment = beeperExperiment;
    this.quickExperimentController = quickExperimentController;
    this.sharedPreferences = sharedPreferences;
    this.broadcastManager = broadcastManager;
  }

  /**
   * Starts a NEW_NOTIFICATIONS sync from PUSH, records the push server time, and shows the
   * notification once the sync finishes or fails. Passing a null intent makes the listener choose
   * the intent itself, and the callback runs on the default executor rather than the caller's
   * thread.
   */
  public final void fetchAndShowNotification(
      long pushServerUtcOfNotif,
      SystemTrayNotification notification,
      int backgroundResId,
      int priority,
      ViewerContext viewerContext) {
    ListenableFuture<OperationResult> syncFuture = notificationsUtils.
        syncNotifications(
            viewerContext,
            NotificationsUtils$SyncType.NEW_NOTIFICATIONS,
            NotificationsUtils$SyncSource.PUSH);

    notificationsUtils.updatePushServerTime(pushServerUtcOfNotif);

    Futures.addCallback(
        syncFuture,
        new SystemTrayNotificationHelper$FetchNotificationListener(
            this, notification, backgroundResId, priority, null /* ignore intent */),
        executorService);
  }

  /**
   * Shows a system tray notification
   *
   * @param originalIntent should always be present, even if the Intent is bad
   */
  public final void showNotification(
      SystemTrayNotification notification, @Nullable Intent originalIntent, int resId, int priority) {
    // Without an intent nothing is displayed or recorded; the error report carries the
    // notification type.
    if (originalIntent == null) {
      errorReporter.reportError(TAG, "intent is null for notification type: " + notification.getType());
      return;
    }

    String contentTitle;

    // The app name is the default title. If the resource is missing, the notification is dropped
    // with a soft error quoting its message.
    try {
      contentTitle = context.getString(R.string.app_name);
    } catch (Resources.NotFoundException rnfe) {
      errorReporter.reportSoftError(
          SoftError
              .newBuilder("SYSTEM_TRAY_NOTIFICATION_ERROR",
                  "Cannot get R.string.app_name for" +
                      "notification with content: '" + notification.mMessage + "'")
              .setCause(rnfe)
              .applyDefaults()
              .build()
      );

      return;
    }

    // Ticker and text both start as the raw message. The title may later become a group name, and
    // the ticker may become the story caption once an image arrives.
    SystemTrayNotificationBuilder builder = builderProvider.get()
        .setTicker(notification.mMessage)
        .setText(notification.mMessage)
        .setTitle(contentTitle)
        .setPriority(priority)
        .setWhen(getNotificationTimeMillis(notification))
        .setNotification(notification);

    // Vibration, sound and lights are each switched off only when the notification asks; otherwise
    // the builder is left as provided.
    if (!notification.shouldVibrate()) {
      builder.disableVibrate();
    }
    if (!notification.shouldPlaySound()) {
      builder.disableSound();
    }
    if (!notification.shouldShowLights()) {
      builder.disableLights();
    }

    NotificationsLogger$NotificationLogObject notificationLogObject = notification.getLogObject();
    // An explicit tag from the notification wins; otherwise the type is looked up in
    // notificationTagMap. An unmapped type sets a null tag, which saveNotificationRecord later
    // stores as notag.
    Optional<String> maybeTag = notification.getSystemTrayTag();
    if (maybeTag.isPresent()) {
      notificationLogObject.setNotificationTag(maybeTag.get());
    } else {
      SystemTrayNotificationHelper$JewelNotifSystemTrayTag tag = notificationTagMap.get(notification.getType());
      notificationLogObject.setNotificationTag(tag == null ? null : tag.mTagValue);
    }

    GraphQLStory story = null;

    // Looking up the story needs both a non-empty logged-in user id and a story id; missing either
    // goes straight to plain display.
    if (!StringUtil.isEmpty(loggedInUserIdProvider.get())
        && notification.getStoryId().isPresent()) {
      story = contentProviderHelper.getStory(notification.getStoryId().get());

      // For GROUP_ACTIVITY with a group target, the title becomes the group name instead of the
      // app name; a null story gives null and keeps the app name.
      String groupName = getNotificationGroupName(notification, story);
      if (groupName != null) {
        builder.setTitle(groupName);
      }

      // A story found locally takes the image path, which ends in its own display through the
      // runnable, so the method returns here to avoid showing twice.
      if (story != null) {
        showNotificationWithImage(
            story, builder, resId, originalIntent, notificationLogObject, notification);
        return;
      }
    }

    // Plain path: the same lock-screen record and mark as the runnable, done synchronously before
    // display.
    if (lockScreenUtil.shouldShowOnLockScreen(notification)) {
      saveNotificationRecord(resId, notificationLogObject, notification);
      builder.mark();
    }

    displayManager.displayNotification(
        resId,
        builder,
        originalIntent,
        NotificationsLogger$Component.ACTIVITY,
        notificationLogObject);
  }

  /**
   * Only GROUP_ACTIVITY notifications get a group name; every other type, and either argument
   * being null, yields null.
   */
  @Nullable
  private static String getNotificationGroupName(SystemTrayNotification notification, GraphQLStory story) {
    if (story == null || notification == null) {
      return null;
    }
    switch (notification.getType()) {
        case GROUP_ACTIVITY:
            if (getStoryGroupName(story) != null) {
                return getStoryGroupName(story);
            }
    }
    return null;
  }

  /**
   * Checks three targets in order and returns the name of the first that is a Group: the story's
   * own target, its attached story's target, then the first substory's target. For example, a
   * story whose own target is not a group but whose attached story targets a group returns that
   * group's name.
   */
  @Nullable private static String getStoryGroupName(GraphQLStory story) {
      if (story == null) {
          return null;
      }
      if (story.getTo() != null && story.getTo().getObjectType() != null && story.getTo().getObjectType() == GraphQLObjectType.ObjectType.Group) {
          return story.getTo().getName();
      } else {
          if (story.hasAttachedStory() == true && story.getAttachedStory().getTo() != null &&
                  story.getAttachedStory().getTo().getObjectType() != null && story.getAttachedStory().getTo().getObjectType() == GraphQLObjectType.ObjectType.Group) {
              return story.getAttachedStory().getTo().getName();
          } else {
              // Only the first substory is examined; later substories are ignored even if they
              // target a group.
              if (story.getAllSubstories().getNodes().isEmpty() == false && story.getAllSubstories().getNodes().get(0).getTo() != null &&
                      story.getAllSubstories().getNodes().get(0).getTo().getObjectType() != null &&
                      story.getAllSubstories().getNodes().get(0).getTo().getObjectType() == GraphQLObjectType.ObjectType.Group) {
                  return story.getAllSubstories().getNodes().get(0).getTo().getName();
              } else {
                  return null;
              }
          }
      }
  }

  /**
   * Get the server time of notification or the client time.
   */
  public static long getNotificationTimeMillis(SystemTrayNotification notification) {
    // Server seconds are used only when strictly between the two bounds, converted to
    // milliseconds. For example, 1400000000 gives 1400000000000, while 0, or a value equal to or
    // beyond either bound, falls back to the device clock.
    return (notification.mServerUtcSecs > 1072944000L && notification.mServerUtcSecs < 1577865600L) ?
        notification.mServerUtcSecs * 1000L : System.currentTimeMillis();
  }

  /**
   * Fetches at most one profile picture and delays display until that fetch settles; with no
   * picture URL it displays at once on the calling thread.
   */
  private void showNotificationWithImage(
          final GraphQLStory story,
          final SystemTrayNotificationBuilder finalBuilder,
          final int resId,
          final Intent originalIntent,
          final NotificationsLogger$NotificationLogObject notificationLogObject,
          final SystemTrayNotification notification) {
    final List<ListenableFuture<FetchedImage>> futures = new ArrayList<ListenableFuture<FetchedImage>>();
    // The caption is computed up front even when no image is fetched; the image callback applies
    // it, as the ticker, only on success.
    final String defaultCaption = storyHelper.getTextWithEntities(story, NotificationStoryHelper$NotificationLocation.SYSTEM_TRAY).getText();

    String imageUrl = displayManager.getProfilePictureUrl(story, notification);

    if (!Strings.isNullOrEmpty(imageUrl)) {
      ListenableFuture<FetchedImage> imageFuture = fetchImage(imageUrl);
      futures.add(imageFuture);

      // The icon callback is registered before the display listener. Both use the direct executor,
      // so they run on whichever thread completes the fetch.
      Futures.addCallback(
          imageFuture,
          new SystemTrayNotificationHelper$1(this, finalBuilder, defaultCaption, notificationLogObject),
          MoreExecutors.directExecutor());
    }

    final Runnable showNotificationRunnable = new SystemTrayNotificationHelper$2(
        this, notification, resId, notificationLogObject, finalBuilder, originalIntent);

    if (futures.size() > 0) {
      // successfulAsList completes even when a fetch fails, so a failed image never blocks
      // display; the runnable then shows the notification without the icon.
      ListenableFuture<?> allImageFutures = Futures.successfulAsList(futures);
      allImageFutures.addListener(showNotificationRunnable, MoreExecutors.directExecutor());
    } else {
      showNotificationRunnable.run();
    }
  }

  /**
   * Builds a request for the parsed URL tagged with this class as caller context; the returned
   * future is completed by the image executor.
   */
  private ListenableFuture<FetchedImage> fetchImage(String imageUrl) {
    FetchImageRequest request = FetchImageRequest.newBuilder(Uri.parse(imageUrl)).setCallerContext(
      new CallerContext(this.getClass())
    ).build();
    return fetchImageExecutor.fetchImage(request);
  }

  /**
   * Insert the notification record in the database.
   */
  @TargetApi(Build.VERSION_CODES.FROYO)
  final void saveNotificationRecord(
      int resId,
      NotificationsLogger$NotificationLogObject notificationLogObject,
      SystemTrayNotification notification) {
    // Writes one row describing the notification for the lock screen. A null tag is stored as the
    // literal notag, so the TAG column gets a value for every row.
    String tag = notificationLogObject.getNotificationTag() == null ? "notag" : notificationLogObject.getNotificationTag();
    ContentValues values = new ContentValues();
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.NOTIFICATION_ID.getColumnName() ,
        resId);
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.TAG.getColumnName() ,
        tag);
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.MESSAGE.getColumnName() ,
        notification.mMessage);
    // The timestamp follows the same server-or-device rule as the displayed notification time.
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.TIMESTAMP.getColumnName() ,
        getNotificationTimeMillis(notification));
    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.TYPE.getColumnName() ,
        notification.getType().toString());
    // STORY_ID and INTENT_URI are left out of the row when absent, while EXTRA_DATA is put
    // unconditionally.
    if (notification.getStoryId().isPresent()) {
      values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.STORY_ID.getColumnName() ,
          notification.getStoryId().get());
    }

    // The intent URI comes from the intent helper, not from the intent being displayed.
    String intentUri = intentHelper.getIntentUri();
    if (intentUri != null) {
      values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.INTENT_URI.getColumnName() ,
          intentUri);
    }

    values.put(PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.EXTRA_DATA.getColumnName() ,
        notification.getExtraData().get());

    // With CONFLICT_REPLACE, an insert that clashes with an existing row replaces that row instead
    // of failing.
    databaseSupplier.getDatabase().insertWithOnConflict(
        "push_notifications",
        null,
        values,
        SQLiteDatabase.CONFLICT_REPLACE);
  }
}
