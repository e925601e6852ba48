/*
 * Intent service that handles the PendingIntents attached to the notifications. A tap opens the
 * target screen, clears all notifications, marks a single story as seen and read, and logs a
 * click. A dismissal clears all notifications, stores the current notification count as the seen
 * count, and logs the clear. Dependencies are injected in onCreate, before any intent is handled.
 * A null intent, or one with any other action, is ignored.
 */
package com.facebook.notifications.systemnotifications;

import android.content.Context;
import android.content.Intent;

import com.facebook.apptab.state.TabTag;
import com.facebook.auth.module.LoggedInUserModule$ViewerContextProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.service.FbIntentService;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.notifications.util.NotificationsUtils;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class SystemNotificationService extends FbIntentService {

  private static final Class<?> TAG = SystemNotificationService.class;

  public SystemNotificationService() {
    super(TAG.getSimpleName());
  }

  @Inject
  public final void inject(Context context,
      NotificationsUtils notificationsUtils,
      Provider<ViewerContext> viewerContextProvider,
      SecureContextHelper secureContextHelper,
      SystemNotification systemNotification,
      SystemNotificationsUtils systemNotificationsUtils,
      UriIntentMapper uriIntentMapper,
      ViewPermalinkIntentFactory viewPermalinkIntentFactory) {
    this.context = context;
    this.notificationsUtils = notificationsUtils;
    this.viewerContextProvider = viewerContextProvider;
    this.secureContextHelper = secureContextHelper;
    this.systemNotification = systemNotification;
    this.systemNotificationsUtils = systemNotificationsUtils;
    this.uriIntentMapper = uriIntentMapper;
    this.viewPermalinkIntentFactory = viewPermalinkIntentFactory;
  }

  private SecureContextHelper secureContextHelper;
  private Context context;
  private NotificationsUtils notificationsUtils;
  private Provider<ViewerContext> viewerContextProvider;
  private SystemNotification systemNotification;
  private SystemNotificationsUtils systemNotificationsUtils;
  private UriIntentMapper uriIntentMapper;
  private ViewPermalinkIntentFactory viewPermalinkIntentFactory;

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before handleIntent, which uses every injected field.
    inject(SystemNotificationService.class, this);
  }

  @Override
  protected void handleIntent(Intent intent) {
    if (intent != null && (isClickedIntent(intent) || isDeletedIntent(intent))) {

      if (isClickedIntent(intent)) {
        // The target activity is started before the notifications and their stored state are
        // cleared.
        secureContextHelper.startFacebookActivity(
            createTargetIntent(intent),
            context);
      }

      AppInitLockHelper.initialize(this);
      systemNotification.clearNotifications();

      if (isClickedIntent(intent)) {
        // Only a single-story intent carries a story id extra, so only that case updates the seen
        // state.
        if (isSingleNotification(intent)) {
          notificationsUtils.updateSeenState(
              ImmutableList.of(
                  intent.getStringExtra(
                      SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_ID_KEY)),
              GraphQLStorySeenState.SEEN_AND_READ,
              true,
              viewerContextProvider.get());
        }
        systemNotificationsUtils.logEvent("aggregated_notification_clicked");
      } else if (isDeletedIntent(intent)) {
        // Dismissal marks the current count as seen.
        systemNotificationsUtils.setSeenCount(systemNotificationsUtils.getNotificationCount());
        systemNotificationsUtils.logEvent("aggregated_notification_cleared");
      }
    }
  }

  /**
   * Picks the screen to open. A single story opens its fallback URL when that extra is present and
   * otherwise a permalink built from the id and cache id; several stories open the notifications
   * list. NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
   * replaces any existing task.
   */
  private Intent createTargetIntent(Intent intent) {
    Intent targetIntent;
    if (isSingleNotification(intent)) {
      if (intent.hasExtra(SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_FALLBACK_URL_KEY)) {
        targetIntent = uriIntentMapper.getIntentForUri(
            context,
            intent.getStringExtra(
                SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_FALLBACK_URL_KEY));
      } else {
        PermalinkStoryIdParams params = new PermalinkStoryIdParams(
            intent.getStringExtra(
                SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_ID_KEY),
            intent.getStringExtra(
                SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_CACHE_ID_KEY));
        targetIntent = viewPermalinkIntentFactory.createIntent(params);
      }
    } else {
      targetIntent = systemNotificationsUtils.getNotificationsIntent();
    }
    targetIntent.putExtra("target_tab_name", TabTag.Notifications.name());
    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return targetIntent;
  }

  private boolean isClickedIntent(Intent intent) {
    return StringUtil.equal(
        intent.getAction(), SystemNotificationConstants.NOTIFICATION_CLICKED_ACTION);
  }

  private boolean isDeletedIntent(Intent intent) {
    return StringUtil.equal(
        intent.getAction(), SystemNotificationConstants.NOTIFICATION_DELETED_ACTION);
  }

  /**
   * A missing count reads as 0, so an intent without it is handled as the multi-story case.
   */
  private boolean isSingleNotification(Intent intent) {
    final int notifCount = intent.getIntExtra(
        SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_STORIES_COUNT_KEY, 0);
    return notifCount == 1;
  }

  private static <T extends Context>  void inject(Class<T> clazz, T instance) {
    injectMembers(clazz, instance, instance);
  }

  /**
   * Resolves each dependency from the injector for this context and passes them to the public
   * inject method, in its parameter order.
   */
  private static void injectMembers(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((SystemNotificationService) instance).inject(
        injector.getInstance(Context.class),
        NotificationsUtils.getInstance(injector),
        LoggedInUserModule$ViewerContextProvider.injectViewerContextProvider(injector),
        DefaultSecureContextHelper.getInstance(injector),
        SystemNotification.getInstance(injector),
        SystemNotificationsUtils.getInstance(injector),
        DefaultUriIntentMapper.getInstance(injector),
        ViewPermalinkIntentFactory.getInstance(injector)
    );
  }
}
