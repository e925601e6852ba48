/*
 * Posts notifications to the Android system tray and builds the intents they open.
 * displayNotification asks the logger to wrap the click intent and to create a delete intent. When
 * the sync gatekeeper preference is set, it routes both through RemoteClearNotificationsService,
 * then attaches them as service PendingIntents. It logs ADD_TO_TRAY, posts through
 * NotificationManager and may start the lock screen service. getNotificationIntent turns a
 * notification's href into a faceweb URI intent and falls back to the notifications screen.
 * clearUserData cancels all of the app's tray notifications.
 */
package com.facebook.notifications.util;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.apptab.state.TabBarStateManager;
import com.facebook.apptab.state.TabTag;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.SecureContextHelper;
import com.facebook.gk.GkPrefKeys;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.notifications.abtest.SystemTrayNoAggregationExperiment;
import com.facebook.notifications.abtest.SystemTrayNoAggregationExperiment$Config;
import com.facebook.notifications.lockscreen.db.PushNotificationDbHelper;
import com.facebook.notifications.lockscreen.util.LockScreenUtil;
import com.facebook.notifications.logging.NotificationsLogger;
import com.facebook.notifications.logging.NotificationsLogger$Component;
import com.facebook.notifications.logging.NotificationsLogger$Event;
import com.facebook.notifications.logging.NotificationsLogger$NotificationLogObject;
import com.facebook.notifications.model.SystemTrayNotification;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;
import com.facebook.notifications.service.RemoteClearNotificationsService;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemTrayNotificationManager implements IHaveUserData, SystemTrayDisplayManager {
    /**
     * Preference key for the fb4a_sync_notifs gatekeeper. displayNotification reads it with a
     * default of false, so when nothing is stored the intents are not wrapped for remote clearing.
     */
    private static final PrefKey syncNotifsPrefKey = GkPrefKeys.forGatekeeper("fb4a_sync_notifs");
    private final Context context;
    private final FbSharedPreferences fbSharedPreferences;
    private final KeyguardManager keyguardManager;
    private final LockScreenUtil lockScreenUtil;
    private final MonotonicClock monotonicClock;
    private final NotificationManager notificationManager;
    private final NotificationsLogger notificationsLogger;
    private final ViewPermalinkIntentFactory permalinkIntentFactory;
    private final QuickExperimentController quickExperimentController;
    private final SecureContextHelper secureContextHelper;
    private final TabBarStateManager tabBarStateManager;
    private final AndroidThreadUtil threadUtil;
    private final UriIntentMapper uriIntentMapper;
    private final PushNotificationDbHelper dbHelper;
    private final SystemTrayNoAggregationExperiment noAggregationExperiment;

    @Inject
    public SystemTrayNotificationManager(Context context, NotificationManager notificationManager, NotificationsLogger notificationsLogger, FbSharedPreferences fbSharedPreferences, ViewPermalinkIntentFactory permalinkIntentFactory, MonotonicClock monotonicClock, UriIntentMapper uriIntentMapper, TabBarStateManager tabBarStateManager, SecureContextHelper secureContextHelper, KeyguardManager keyguardManager, AndroidThreadUtil threadUtil, LockScreenUtil lockScreenUtil, PushNotificationDbHelper pushNotificationDbHelper, QuickExperimentController quickExperimentController, SystemTrayNoAggregationExperiment systemTrayNoAggregationExperiment) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.notificationsLogger = notificationsLogger;
        this.fbSharedPreferences = fbSharedPreferences;
        this.permalinkIntentFactory = permalinkIntentFactory;
        this.monotonicClock = monotonicClock;
        this.uriIntentMapper = uriIntentMapper;
        this.tabBarStateManager = tabBarStateManager;
        this.secureContextHelper = secureContextHelper;
        this.keyguardManager = keyguardManager;
        this.threadUtil = threadUtil;
        this.lockScreenUtil = lockScreenUtil;
        this.dbHelper = pushNotificationDbHelper;
        this.quickExperimentController = quickExperimentController;
        this.noAggregationExperiment = systemTrayNoAggregationExperiment;
    }

    @Override
    public void displayNotification(int notificationId, SystemTrayNotificationBuilder notificationBuilder, Intent clickIntent, NotificationsLogger$Component component, NotificationsLogger$NotificationLogObject notificationLogObject) {
        // The logger replaces the caller's click intent with its own wrapped intent and creates
        // the delete intent. The delete intent may be null, which the check before setDeleteIntent
        // handles.
        Intent pendingClickIntent = this.notificationsLogger.wrapClickIntent(notificationLogObject, clickIntent, component);
        Intent pendingCancelIntent = this.notificationsLogger.createDeleteIntent(notificationLogObject);
        String notificationTag = notificationLogObject.getNotificationTag();
        // With the gatekeeper on, RemoteClearNotificationsService wraps both intents again,
        // together with this notification's tag and id. With it off, they go out as the logger
        // built them.
        if (this.fbSharedPreferences.getBoolean(syncNotifsPrefKey, false)) {
            pendingClickIntent = RemoteClearNotificationsService.wrapIntent(pendingClickIntent, this.context, notificationTag, notificationId);
            pendingCancelIntent = RemoteClearNotificationsService.wrapIntent(pendingCancelIntent, this.context, notificationTag, notificationId);
        }
        // The monotonic clock value, cut to its low 32 bits by the cast, becomes the PendingIntent
        // request code, so each display normally gets a fresh code. The delete intent uses
        // requestId + 1 to stay distinct from the click intent of the same call; at
        // Integer.MAX_VALUE that sum wraps to Integer.MIN_VALUE.
        int requestId = (int) this.monotonicClock.now();
        // Cancels any existing PendingIntent for the same request code
        notificationBuilder.setContentIntent(PendingIntent.getService(this.context, requestId, pendingClickIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        if (pendingCancelIntent != null) {
            // Created with no flags, so unlike the click intent it is not set to cancel a matching
            // existing PendingIntent first.
            notificationBuilder.setDeleteIntent(PendingIntent.getService(this.context, requestId + 1, pendingCancelIntent, 0));
        }
        this.notificationsLogger.logEvent(notificationLogObject, NotificationsLogger$Event.ADD_TO_TRAY);
        // isNoAggregationEnabled is the left operand, so it runs, and logs an exposure, on every
        // display. With the experiment off, or for id 2 in any case, the notification is posted
        // under its tag and the given id, and a later post with the same pair replaces it. With
        // the experiment on and id 5, say, it is posted untagged under the log object's own id
        // instead.
        if (!isNoAggregationEnabled() || notificationId == 2) {
            this.notificationManager.notify(notificationTag, notificationId, notificationBuilder.build());
        } else {
            // The log object's id is a long, and the cast keeps only its low 32 bits.
            this.notificationManager.notify((int) notificationLogObject.getNotificationId(), notificationBuilder.build());
        }
        if (notificationBuilder.shouldLaunchLockScreen()) {
            startLockScreenService();
        }
    }

    // Starts the lock screen notifications service while the device is locked
    private void startLockScreenService() {
        // When keyguard input is not restricted, nothing is started, even though the builder asked
        // for the lock screen.
        if (this.keyguardManager.inKeyguardRestrictedInputMode()) {
            Intent lockScreenServiceIntent;
            try {
                // The service class is looked up by name at run time. If it is absent, the intent
                // has no component and carries only the action set next.
                lockScreenServiceIntent = new Intent(this.context.getApplicationContext(), Class.forName("com.facebook.notifications.lockscreenservice.LockScreenService"));
            } catch (ClassNotFoundException e) {
                lockScreenServiceIntent = new Intent();
            }
            lockScreenServiceIntent.setAction("com.facebook.notifications.lockscreen.ACTION_LAUNCH_LOCKSCREEN_NOTIFICATIONS");
            this.context.startService(lockScreenServiceIntent);
        }
    }

    private boolean isNoAggregationEnabled() {
        this.quickExperimentController.logExposure(this.noAggregationExperiment);
        return this.quickExperimentController.getConfig(this.noAggregationExperiment).enabled;
    }

    public void clearUserData() {
        this.notificationManager.cancelAll();
    }

    @Override
    public int getSmallIconResId() {
        return R.drawable.sysnotif_facebook;
    }

    @Override
    public String getProfilePictureUrl(GraphQLStory story, SystemTrayNotification systemTrayNotification) {
        // Returns the primary actor's profile picture URI string, or null when the story has no
        // primary actor or that actor has no picture. The tray notification argument plays no part
        // in the result.
        return (story.getPrimaryActor() == null || story.getPrimaryActor().getProfilePicture() == null) ? null : story.getPrimaryActor().getProfilePicture().uriString;
    }

    @Override
    public Intent getPermalinkIntent(PermalinkStoryIdParams permalinkStoryIdParams, SystemTrayNotification systemTrayNotification) {
        return this.permalinkIntentFactory.createIntent(permalinkStoryIdParams);
    }

    @Override
    public Intent getNotificationIntent(SystemTrayNotification notification) {
        Intent intent = null;
        if (notification.mHref != null) {
            intent = this.uriIntentMapper.getIntentForUri(this.context, StringLocaleUtil.format("fb://faceweb/f?href=%s", new Object[]{Uri.encode(notification.mHref)}));
        }
        // An intent mapped from the href gets the Notifications tab name only when the tab bar is
        // enabled.
        if (intent != null && this.tabBarStateManager.isTabBarEnabled()) {
            intent.putExtra("target_tab_name", TabTag.Notifications.name());
        }
        // Reached when there was no href or the mapper gave no intent for it. The fallback opens
        // the notifications tab, tagged with its name, when the tab bar is enabled, and the plain
        // notifications URI otherwise.
        if (intent == null) {
            if (this.tabBarStateManager.isTabBarEnabled()) {
                intent = this.uriIntentMapper.getIntentForUri(this.context, "fb://notifications_tab");
                intent.putExtra("target_tab_name", TabTag.Notifications.name());
            } else {
                intent = this.uriIntentMapper.getIntentForUri(this.context, "fb://notifications");
            }
        }
        return intent;
    }
}
