package com.facebook.push;

import android.content.Context;

import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.component.AuthenticationResult;
import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.init.INeedInit;
import com.facebook.common.util.TriState;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Starts push: when enabled, asks every push service to make sure this device is registered,
 * on the background executor; registers again on login (when enabled) and unregisters on logout. The
 * low-priority and after-UI subclasses decide whether the app start does the work.
 */
public class PushInitializer implements INeedInit, AuthComponent {
  /**
   * Set by the low-priority step when the gatekeeper defers the work to the after-UI step.
   */
  protected static final PrefKey INIT_AFTER_UI_PREF_KEY = SharedPrefKeys.ROOT.extend("push/init_after_ui");

  protected final Context context;
  protected final FbAlarmManager alarmManager;
  protected final ExecutorService executorService;
  protected final Lazy<Set<PushManager>> pushManagerSetLazy;
  protected final FbSharedPreferences fbSharedPreferences;
  protected final Provider<TriState> initAfterUiGatekeeper;
  protected final PrefKey initAfterUiPrefKey = INIT_AFTER_UI_PREF_KEY;
  protected boolean isEnabled = true;

  @Inject
  public PushInitializer(
      Context context,
      FbAlarmManager alarmManager,
      @DefaultExecutorService ExecutorService executorService,
      Lazy<Set<PushManager>> pushManagerSetLazy,
      FbSharedPreferences fbSharedPreferences,
      @PushInitAfterUIGateKeeper Provider<TriState> initAfterUiGatekeeper) {
    this.context = context;
    this.alarmManager = alarmManager;
    this.executorService = executorService;
    this.pushManagerSetLazy = pushManagerSetLazy;
    this.fbSharedPreferences = fbSharedPreferences;
    this.initAfterUiGatekeeper = initAfterUiGatekeeper;
  }

  @Override
  public void init() {
    if (isEnabled) {
      ensureRegistrations();
    }
  }

  @Override
  public void onLogin(@Nullable AuthenticationResult authenticationResult) {
    if (isEnabled) {
      ensureRegistrations();
    }
  }

  @Override
  public void onLogout() {
    for (PushManager pushManager : pushManagerSetLazy.get()) {
      pushManager.unregister();
    }
  }

  private void ensureRegistrations() {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        for (PushManager pushManager : pushManagerSetLazy.get()) {
          pushManager.ensureRegistration();
        }
      }
    });
  }
}
