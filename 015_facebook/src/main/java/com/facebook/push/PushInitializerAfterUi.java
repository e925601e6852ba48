/*
 * Push initializer pass that runs only if an earlier pass left a flag in shared preferences under
 * initAfterUiPrefKey; PushInitializerLowPri is the pass that writes that flag. On init the flag is
 * read into isEnabled and then removed before the base initialization runs.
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

public class PushInitializerAfterUi extends PushInitializer {
  private static final Class<?> TAG = PushInitializerAfterUi.class;

  @Inject
  public PushInitializerAfterUi(
      Context context,
      FbAlarmManager alarmManager,
      @DefaultExecutorService ExecutorService executorService,
      Lazy<Set<PushManager>> pushManagerSetLazy,
      FbSharedPreferences fbSharedPreferences,
      @PushInitAfterUIGateKeeper Provider<TriState> gk) {
    super(context, alarmManager, executorService, pushManagerSetLazy, fbSharedPreferences, gk);
    // Stays disabled until init reads the stored flag.
    isEnabled = false;
  }

  @Override
  public void init() {
    isEnabled = fbSharedPreferences.getBoolean(initAfterUiPrefKey, false);
    // Removing the key consumes the flag, so a later init with no fresh write from the
    // low-priority pass leaves this pass disabled.
    fbSharedPreferences.edit().remove(initAfterUiPrefKey).commit();

    BLog.debug(TAG, "IsEnabled %b", isEnabled);

    super.init();
  }
}
