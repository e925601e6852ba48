/*
 * Creates a new base PushInitializer on each get() call, from the same six injected dependencies
 * that the subclass providers use, including the TriState provider qualified by
 * PushInitAfterUIGateKeeper.
 */
package com.facebook.push;

import android.content.Context;

import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.util.concurrent.ExecutorService;

public final class PushInitializerAutoProvider extends AbstractProvider<PushInitializer> {
  @Override
  public PushInitializer get() {
    return create();
  }

  public PushInitializer create() {
    // Argument order must match the PushInitializer constructor, which both subclasses also pass
    // through via super.
    return new PushInitializer(
        getInstance(Context.class),        getInstance(FbAlarmManager.class),        getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class),        getSetLazy(PushManager.class),        getInstance(FbSharedPreferences.class),        getProviderWithAnnotation(TriState.class, PushInitAfterUIGateKeeper.class));
  }
}
