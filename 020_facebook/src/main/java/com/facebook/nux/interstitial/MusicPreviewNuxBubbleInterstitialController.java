/*
 * Singleton interstitial controller for the music preview NUX bubble. It keeps every default of
 * the feed NUX bubble controller and adds only the dependency injection wiring. getInstance builds
 * the single instance lazily under a class lock, inside the injector's singleton scope, taking its
 * dependencies from the application injector.
 */
package com.facebook.nux.interstitial;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MusicPreviewNuxBubbleInterstitialController extends FeedNuxBubbleInterstitialController {
  private static MusicPreviewNuxBubbleInterstitialController instance;

  @Inject
  public MusicPreviewNuxBubbleInterstitialController(
      Clock clock,
      ObjectMapper objectMapper,
      FbErrorReporter errorReporter,
      FbSharedPreferences prefs) {
    super(clock, objectMapper, errorReporter, prefs);
  }

  public static MusicPreviewNuxBubbleInterstitialController getInstance(@Nullable InjectorLike injector) {
    synchronized (MusicPreviewNuxBubbleInterstitialController.class) {
      // With no instance yet and a null injector, the method returns null. Once the instance is
      // built, it is returned for any injector, including null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Both scopes are exited in finally blocks in reverse order of entry, so a failure in
        // createInstance still restores the previous scope state.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  /**
   * Dependencies are resolved from the application injector in the same order as the constructor's
   * parameters.
   */
  private static MusicPreviewNuxBubbleInterstitialController createInstance(InjectorLike injector) {
    return new MusicPreviewNuxBubbleInterstitialController(
        SystemClockMethodAutoProvider.getInstance(injector),
        FbObjectMapper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class));
  }
}
