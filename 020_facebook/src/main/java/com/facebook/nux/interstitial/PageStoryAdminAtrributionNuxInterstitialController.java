/*
 * Singleton interstitial controller for the page story admin attribution NUX. It inherits the
 * history-based eligibility and the ten-minute delay of the feed bubble controller but can fire on
 * two triggers. getInstance and createInstance follow the same pattern as the music preview
 * controller: build once under a class lock, inside the singleton scope, from the application
 * injector.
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
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PageStoryAdminAtrributionNuxInterstitialController extends FeedNuxBubbleInterstitialController {
  private static PageStoryAdminAtrributionNuxInterstitialController instance;

  @Inject
  public PageStoryAdminAtrributionNuxInterstitialController(
      Clock clock,
      ObjectMapper objectMapper,
      FbErrorReporter errorReporter,
      FbSharedPreferences prefs) {
    super(clock, objectMapper, errorReporter, prefs);
  }

  public static PageStoryAdminAtrributionNuxInterstitialController getInstance(@Nullable InjectorLike injector) {
    synchronized (PageStoryAdminAtrributionNuxInterstitialController.class) {
      // Returns null while no instance exists and the injector is null; otherwise the first built
      // instance is kept and returned on every later call.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          // Scopes are unwound in finally blocks in reverse order, so an exception while creating
          // the instance leaves both scopes restored and instance still null.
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

  private static PageStoryAdminAtrributionNuxInterstitialController createInstance(InjectorLike injector) {
    return new PageStoryAdminAtrributionNuxInterstitialController(
        SystemClockMethodAutoProvider.getInstance(injector),
        FbObjectMapper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class));
  }

  @Override
  public ImmutableList<InterstitialTrigger> getTriggers() {
    // Adds the page trigger to the inherited feed-story-loaded trigger, so either event can offer
    // this NUX.
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_LOADED),
        new InterstitialTrigger(InterstitialTrigger.Action.PAGE));
  }
}
