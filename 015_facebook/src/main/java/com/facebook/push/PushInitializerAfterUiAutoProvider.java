/*
 * Builds a new PushInitializerAfterUi on every get(), resolving each constructor dependency from
 * the injector: the ExecutorService qualified as the default executor, a lazy set of all bound
 * PushManager instances, and a TriState provider qualified by PushInitAfterUIGateKeeper.
 */
package com.facebook.push;

import android.content.Context;

import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.util.concurrent.ExecutorService;

public final class PushInitializerAfterUiAutoProvider extends AbstractProvider<PushInitializerAfterUi> {
  @Override
  public PushInitializerAfterUi get() {
    return create();
  }

  public PushInitializerAfterUi create() {
    // Arguments follow the constructor's order: context, alarm manager, executor, manager set,
    // preferences, gatekeeper.
    return new PushInitializerAfterUi(
        getInstance(Context.class),        getInstance(FbAlarmManager.class),        getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class),        getSetLazy(PushManager.class),        getInstance(FbSharedPreferences.class),        getProviderWithAnnotation(TriState.class, PushInitAfterUIGateKeeper.class));
  }
}
