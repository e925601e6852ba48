package com.facebook.composer.minutiae.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.gating.AreLocalMusicPlayerSuggestionsEnabled;
import com.facebook.composer.minutiae.gating.IsRidgeWidgetEnabled;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class RidgeOptInControllerAutoProvider extends AbstractProvider<RidgeOptInController> {
  @Override
  public RidgeOptInController get() {
    return provideRidgeOptInController();
  }

  /**
   * Builds a new controller on every call. The gates are passed as providers, so their values are read
   * when used, not fixed at construction.
   */
  public RidgeOptInController provideRidgeOptInController() {
    return new RidgeOptInController(
        getInstance(FbSharedPreferences.class),
        getInstance(PackageManager.class),
        getInjector().getInstance(Context.class),
        getProviderWithAnnotation(TriState.class, AreLocalMusicPlayerSuggestionsEnabled.class),
        getProviderWithAnnotation(TriState.class, IsRidgeWidgetEnabled.class));
  }
}
