/*
 * Gives preference screens the same split onCreate and the same listener ordering as
 * FbFragmentActivity: listeners after the framework on start and resume, and before it on pause,
 * stop and destroy. It has no overriders, disposables or property bag. The listener set is read
 * from the injector at the start of onCreate.
 */
package com.facebook.base.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.facebook.common.activitylistener.FbActivityListener;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * The base of the app's preference screens. Like {@link FbFragmentActivity}, it splits onCreate
 * into {@link #onBeforeActivityCreate} and {@link #onActivityCreate} and passes its lifecycle on
 * to the bound {@link FbActivityListener}s.
 */
public class FbPreferenceActivity extends PreferenceActivity {

  /**
   * Empty until onCreate fills it, so no listener is called before then.
   */
  private Set<FbActivityListener> activityListeners = ImmutableSet.of();

  /**
   * Final so subclasses use the two hooks instead.
   */
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    activityListeners = getInjector().getSet(FbActivityListener.class);
    // Runs before the framework's onCreate, so window setup done here takes effect.
    onBeforeActivityCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    for (FbActivityListener listener : activityListeners) {
      listener.onCreate(this, savedInstanceState);
    }
    onActivityCreate(savedInstanceState);
  }

  protected void onBeforeActivityCreate(@Nullable Bundle savedInstanceState) {
  }

  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
  }

  public FbInjector getInjector() {
    return FbInjector.get(this);
  }

  @Override
  protected void onStart() {
    // Listeners are told after the framework has started the screen.
    super.onStart();
    for (FbActivityListener listener : activityListeners) {
      listener.onStart(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    for (FbActivityListener listener : activityListeners) {
      listener.onResume(this);
    }
  }

  @Override
  protected void onPause() {
    // Listeners are told before the framework pauses the screen.
    for (FbActivityListener listener : activityListeners) {
      listener.onPause(this);
    }
    super.onPause();
  }

  @Override
  protected void onStop() {
    for (FbActivityListener listener : activityListeners) {
      listener.onStop(this);
    }
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // Only listeners are told; nothing else is disposed here.
    for (FbActivityListener listener : activityListeners) {
      listener.onDestroy(this);
    }
    super.onDestroy();
  }
}
