/*
 * Builds a new PushInitializerLowPri on every get(), pulling the context, alarm manager,
 * default-qualified ExecutorService, a lazy set of every bound PushManager, the preferences and
 * the gatekeeper TriState provider from the injector.
 */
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

  public PushInitializerLowPri create() {
    // Arguments are passed in the constructor's order; the gatekeeper provider is what init reads
    // to choose between passes.
    return new PushInitializerLowPri(
        getInstance(Context.class),        getInstance(FbAlarmManager.class),        getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class),        getSetLazy(PushManager.class),        getInstance(FbSharedPreferences.class),        getProviderWithAnnotation(TriState.class, PushInitAfterUIGateKeeper.class));
  }
}
