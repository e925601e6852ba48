/*
 * Low-priority push initializer pass that decides from the after-UI gatekeeper which pass does the
 * work. When the gatekeeper is on it stores true in shared preferences and disables itself,
 * leaving the work to PushInitializerAfterUi, which reads and consumes that flag. When it is off
 * it stores false and runs the base initialization itself.
 */
package com.facebook.push;

import android.content.Context;

import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class PushInitializerLowPri extends PushInitializer {
  private static final Class<?> TAG = PushInitializerLowPri.class;

  @Inject
  public PushInitializerLowPri(
      Context context,
      FbAlarmManager alarmManager,
      @DefaultExecutorService ExecutorService executorService,
      Lazy<Set<PushManager>> pushManagerSetLazy,
      FbSharedPreferences fbSharedPreferences,
      @PushInitAfterUIGateKeeper Provider<TriState> gk) {
    super(context, alarmManager, executorService, pushManagerSetLazy, fbSharedPreferences, gk);
    isEnabled = false;
  }

  @Override
  public void init() {
    // An unset gatekeeper counts as false, so by default this pass is the one that runs.
    boolean enable = initAfterUiGatekeeper.get().asBoolean(false);
    fbSharedPreferences.edit().putBoolean(initAfterUiPrefKey, enable).commit();

    // The two passes are exclusive: true stored here means disabled here and enabled in the
    // after-UI pass.
    isEnabled = !enable;
    BLog.debug(TAG, "IsEnabled %b", isEnabled);

    super.init();
  }
}
