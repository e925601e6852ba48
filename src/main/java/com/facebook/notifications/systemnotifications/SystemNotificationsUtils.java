package com.facebook.notifications.systemnotifications;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.notifications.preferences.NotificationsPreferenceConstants;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.ImageCacheReader;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * State and settings of the aggregated system tray notification: which kept notifications are
 * still to be shown, which were posted, how many the user already dismissed, and the alert
 * settings. Pending stories are the unseen ones the user has not dismissed yet, newest first.
 */
@Singleton
public class SystemNotificationsUtils {
  /** Size of the picture behind a wearable card. */
  private static final int WEARABLE_BACKGROUND_SIZE = 400;

  private static SystemNotificationsUtils sInstance;
  private static InjectorLike sInstanceInjector;

  private final Context context;
  private final FbSharedPreferences preferences;
  private final GraphQLNotificationsContentProviderHelper contentProviderHelper;
  private final ImageCacheReader imageCacheReader;
  private final AnalyticsLogger analyticsLogger;
  private final UriIntentMapper uriIntentMapper;

  /** Ids returned by the last getPendingNotifications, stored as posted by setLatestCacheId. */
  private ImmutableList<String> lastPendingIds = ImmutableList.of();

  @Inject
  public SystemNotificationsUtils(
      Context context,
      FbSharedPreferences preferences,
      GraphQLNotificationsContentProviderHelper contentProviderHelper,
      ImageCacheReader imageCacheReader,
      AnalyticsLogger analyticsLogger,
      UriIntentMapper uriIntentMapper) {
    this.context = context;
    this.preferences = preferences;
    this.contentProviderHelper = contentProviderHelper;
    this.imageCacheReader = imageCacheReader;
    this.analyticsLogger = analyticsLogger;
    this.uriIntentMapper = uriIntentMapper;
  }

  /** One instance per application injector. */
  public static SystemNotificationsUtils getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (SystemNotificationsUtils.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new SystemNotificationsUtils(
            applicationInjector.getInstance(Context.class),
            FbSharedPreferencesImpl.getInstance(applicationInjector),
            GraphQLNotificationsContentProviderHelper.getInstance(applicationInjector),
            ImageCacheReader.getInstance(applicationInjector),
            DefaultAnalyticsLogger.getInstance(applicationInjector),
            DefaultUriIntentMapper.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /** The kept notifications whose story is still unseen, newest first. */
  private ImmutableList<GraphQLNotificationStoriesEdge> getUnseenNotifications() {
    ImmutableList.Builder<GraphQLNotificationStoriesEdge> unseen = ImmutableList.builder();
    for (GraphQLNotificationStoriesEdge edge : contentProviderHelper.getCachedEdges()) {
      if (edge != null && edge.node != null
          && edge.node.getSeenState() == GraphQLStorySeenState.UNSEEN_AND_UNREAD) {
        unseen.add(edge);
      }
    }
    return unseen.build();
  }

  /**
   * The unseen notifications that came after the user last dismissed the tray notification,
   * newest first: with 5 unseen and 3 dismissed, the 2 newest.
   */
  public synchronized ImmutableList<GraphQLNotificationStoriesEdge> getPendingNotifications() {
    ImmutableList<GraphQLNotificationStoriesEdge> unseen = getUnseenNotifications();
    int pendingCount = Math.max(0, unseen.size() - getSeenCount());
    ImmutableList<GraphQLNotificationStoriesEdge> pending = unseen.subList(0, pendingCount);
    ImmutableList.Builder<String> ids = ImmutableList.builder();
    for (GraphQLNotificationStoriesEdge edge : pending) {
      ids.add(edge.node.getId());
    }
    lastPendingIds = ids.build();
    return pending;
  }

  /** How many kept notifications are unseen. */
  public int getNotificationCount() {
    return getUnseenNotifications().size();
  }

  private int getSeenCount() {
    return preferences.getInt(SystemNotificationConstants.SEEN_EVENT_COUNT, 0);
  }

  /** Records how many unseen notifications the user has dismissed from the tray. */
  public void setSeenCount(int seenCount) {
    preferences.edit().putInt(SystemNotificationConstants.SEEN_EVENT_COUNT, seenCount).commit();
  }

  /**
   * An alert only sounds when the newest pending story is not the one posted last, so showing
   * the same stories again stays silent.
   */
  public synchronized boolean isAlertEnabled() {
    ImmutableList<GraphQLNotificationStoriesEdge> pending = getPendingNotifications();
    if (pending.isEmpty()) {
      return false;
    }
    String latestPosted = preferences.getString(SystemNotificationConstants.LATEST_CACHE_ID, null);
    return !StringUtil.equal(pending.get(0).node.getCacheId(), latestPosted);
  }

  /** No ringtone set means no sound. */
  public boolean isSoundEnabled() {
    return !StringUtil.isEmpty(getRingtoneUri());
  }

  @Nullable
  public String getRingtoneUri() {
    return preferences.getString(NotificationsPreferenceConstants.RINGTONE_URI, null);
  }

  public boolean isVibrateEnabled() {
    return preferences.getBoolean(NotificationsPreferenceConstants.VIBRATE_ENABLED, true);
  }

  public boolean isLightsEnabled() {
    return preferences.getBoolean(NotificationsPreferenceConstants.LIGHTS_ENABLED, true);
  }

  /** Expanded styles exist from Jelly Bean on. */
  public boolean isBigTextStyleEnabled() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }

  /** The story ids of the per-story notifications posted last. */
  public Set<String> getPostedNotificationIds() {
    String posted = preferences.getString(SystemNotificationConstants.POSTED, null);
    if (StringUtil.isEmpty(posted)) {
      return ImmutableSet.of();
    }
    return ImmutableSet.copyOf(Splitter.on(',').omitEmptyStrings().split(posted));
  }

  /**
   * Called once the pending stories are posted: keeps the newest one's cache id and the ids of
   * the stories just posted.
   */
  public synchronized void setLatestCacheId(String cacheId) {
    preferences.edit()
        .putString(SystemNotificationConstants.LATEST_CACHE_ID, cacheId)
        .putString(SystemNotificationConstants.POSTED, Joiner.on(',').join(lastPendingIds))
        .commit();
  }

  /** Forgets what was posted and dismissed. */
  public synchronized void clearState() {
    lastPendingIds = ImmutableList.of();
    preferences.edit()
        .remove(SystemNotificationConstants.LATEST_CACHE_ID)
        .remove(SystemNotificationConstants.POSTED)
        .remove(SystemNotificationConstants.SEEN_EVENT_COUNT)
        .commit();
  }

  /**
   * The profile picture of the newest story's actor, if the image cache holds it: icon sized for
   * the tray, or a larger square behind a wearable card. Null when it is not cached.
   */
  @Nullable
  public Bitmap getNotificationImage(
      ImmutableList<GraphQLNotificationStoriesEdge> notifications, boolean forWearable) {
    if (notifications.isEmpty() || notifications.get(0).node == null) {
      return null;
    }
    GraphQLStory story = notifications.get(0).node;
    GraphQLActor actor = story.getPrimaryActor();
    if (actor == null || actor.getProfilePicture() == null
        || StringUtil.isEmpty(actor.getProfilePicture().uriString)) {
      return null;
    }
    Drawable drawable = imageCacheReader.getDrawable(
        FetchImageParams.fromUri(Uri.parse(actor.getProfilePicture().uriString)));
    if (drawable == null) {
      return null;
    }
    int width;
    int height;
    if (forWearable) {
      width = WEARABLE_BACKGROUND_SIZE;
      height = WEARABLE_BACKGROUND_SIZE;
    } else {
      width = context.getResources().getDimensionPixelSize(
          android.R.dimen.notification_large_icon_width);
      height = context.getResources().getDimensionPixelSize(
          android.R.dimen.notification_large_icon_height);
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(new Canvas(bitmap));
    return bitmap;
  }

  /** The screen that lists the notifications. */
  public Intent getNotificationsIntent() {
    Intent intent = uriIntentMapper.getIntentForUri(context, "fb://notifications");
    if (intent == null) {
      intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
    return intent != null ? intent : new Intent();
  }

  public void logEvent(String eventName) {
    analyticsLogger.reportEvent(
        new HoneyClientEvent(eventName).setAnalyticsTag(AnalyticsTag.MODULE_NOTIFICATIONS));
  }
}
