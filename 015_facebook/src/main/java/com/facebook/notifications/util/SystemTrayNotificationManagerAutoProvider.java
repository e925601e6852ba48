/*
 * Supplies SystemTrayNotificationManager for dependency injection. get() and create() both
 * construct a new manager from fifteen injected dependencies, passed in the order of the
 * constructor's parameters.
 */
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
        // Context is fetched through getInjector().getInstance, while the other fourteen arguments
        // use this provider's getInstance shortcut. Because the arguments are positional, any
        // change to the manager's constructor parameters must be matched here in the same order.
        return new SystemTrayNotificationManager(getInjector().getInstance(Context.class), getInstance(NotificationManager.class), getInstance(NotificationsLogger.class), getInstance(FbSharedPreferences.class), getInstance(ViewPermalinkIntentFactory.class), getInstance(MonotonicClock.class), getInstance(UriIntentMapper.class), getInstance(TabBarStateManager.class), getInstance(SecureContextHelper.class), getInstance(KeyguardManager.class), getInstance(AndroidThreadUtil.class), getInstance(LockScreenUtil.class), getInstance(PushNotificationDbHelper.class), getInstance(QuickExperimentController.class), getInstance(SystemTrayNoAggregationExperiment.class));
    }
}
