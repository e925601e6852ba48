package com.facebook.push;

import android.content.Context;

import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.util.concurrent.ExecutorService;

public final class PushInitializerLowPriAutoProvider extends AbstractProvider<PushInitializerLowPri> {
  @Override
  public PushInitializerLowPri get() {
    return create();
  }

  /**
   * Same wiring as the after-UI provider. Both must read the same gatekeeper so their enable flags
   * stay complementary.
   */
  public PushInitializerLowPri create() {
    return new PushInitializerLowPri(
        (Context) getInstance(Context.class),        (FbAlarmManager) getInstance(FbAlarmManager.class),        (ExecutorService) getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class),        getSetLazy(PushManager.class),        (FbSharedPreferences) getInstance(FbSharedPreferences.class),        getProviderWithAnnotation(TriState.class, PushInitAfterUIGateKeeper.class));
  }
}
