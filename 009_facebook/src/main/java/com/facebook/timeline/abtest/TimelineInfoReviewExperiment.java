/*
 * Declares a singleton experiment definition: its name identifies it to the QuickExperiment
 * framework, and getConfig turns the framework's parameters into a config holding one boolean.
 * getInstance builds the single shared instance on first use inside the singleton injection
 * scopes, and getLazy returns a deferred provider for it.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelineInfoReviewExperiment implements QuickExperiment<TimelineInfoReviewExperiment$Config> {
  public final String getExperimentName() {
    return "fb4a_plutonium_info_review";
  }
  
  @Inject 
  public TimelineInfoReviewExperiment() {}
  
  /**
   * Reads only the "enabled" parameter with false as its fallback, so a parameter set without that
   * key yields a disabled config.
   */
  private static TimelineInfoReviewExperiment$Config parseConfig(QuickExperimentParameters params) {
    return new TimelineInfoReviewExperiment$Config(
        params.getBoolean("enabled", false));
  }

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    return TimelineInfoReviewExperiment.parseConfig(params);
  }
  
  private static volatile TimelineInfoReviewExperiment instance;

  /**
   * Double-checked locking: the unlocked read of the volatile field skips the lock once the
   * instance exists, and the second check inside the lock stops two threads that both saw null
   * from each building one.
   */
  public static TimelineInfoReviewExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TimelineInfoReviewExperiment.class) {
        if (instance == null) {
          // With a null injector nothing is built, so this returns null until some call passes an
          // injector.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The two scopes are entered before create() and left in reverse order by the nested
            // finally blocks, so both are restored even when construction throws.
            byte previousScope = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = create();
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<TimelineInfoReviewExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineInfoReviewExperiment__com_facebook_timeline_abtest_TimelineInfoReviewExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  private static TimelineInfoReviewExperiment create() {
    return new TimelineInfoReviewExperiment();
  }
}
