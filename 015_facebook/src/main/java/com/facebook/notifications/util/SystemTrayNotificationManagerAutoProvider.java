package com.facebook.notifications.util;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.apptab.state.TabBarStateManager;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.notifications.abtest.SystemTrayNoAggregationExperiment;
import com.facebook.notifications.lockscreen.db.PushNotificationDbHelper;
import com.facebook.notifications.lockscreen.util.LockScreenUtil;
import com.facebook.notifications.logging.NotificationsLogger;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class SystemTrayNotificationManagerAutoProvider extends AbstractProvider<SystemTrayNotificationManager> {
    @Override
    public SystemTrayNotificationManager get() {
        return create();
    }

    public SystemTrayNotificationManager create() {
        return new SystemTrayNotificationManager((Context) getInjector().getInstance(Context.class), (NotificationManager) getInstance(NotificationManager.class), (NotificationsLogger) getInstance(NotificationsLogger.class), (FbSharedPreferences) getInstance(FbSharedPreferences.class), (ViewPermalinkIntentFactory) getInstance(ViewPermalinkIntentFactory.class), (MonotonicClock) getInstance(MonotonicClock.class), (UriIntentMapper) getInstance(UriIntentMapper.class), (TabBarStateManager) getInstance(TabBarStateManager.class), (SecureContextHelper) getInstance(SecureContextHelper.class), (KeyguardManager) getInstance(KeyguardManager.class), (AndroidThreadUtil) getInstance(AndroidThreadUtil.class), (LockScreenUtil) getInstance(LockScreenUtil.class), (PushNotificationDbHelper) getInstance(PushNotificationDbHelper.class), (QuickExperimentController) getInstance(QuickExperimentController.class), (SystemTrayNoAggregationExperiment) getInstance(SystemTrayNoAggregationExperiment.class));
    }
}
