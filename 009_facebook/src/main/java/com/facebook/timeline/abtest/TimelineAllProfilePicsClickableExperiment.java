/*
 * Declares the quick experiment "android_timeline_all_profile_pics_clickable", whose config is one
 * boolean read from the "enabled" parameter. getConfig passes parameters to parseConfig.
 * getInstance builds one shared object lazily under the class lock, with the singleton scope
 * entered and the thread's scope set restored afterwards. getProvider and getLazy both wrap the
 * injector in the same provider class, differing only in the boolean they pass.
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
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TimelineAllProfilePicsClickableExperiment implements QuickExperiment<TimelineAllProfilePicsClickableExperiment$Config> {
  private final static String KEY = "enabled";
  /**
   * Marked volatile so that the unsynchronized null check in getInstance sees an object fully
   * written by another thread.
   */
  private static volatile TimelineAllProfilePicsClickableExperiment instance = null;

  private static TimelineAllProfilePicsClickableExperiment createInstance() {
    return new TimelineAllProfilePicsClickableExperiment();
  }

  public final Object getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  @Inject
  public TimelineAllProfilePicsClickableExperiment() {
  }

  /**
   * Uses double-checked locking. The outer test skips the lock once instance is set, and the inner
   * test stops two racing threads from both creating it. With a null injector and no instance yet,
   * nothing is created: getInstance(null) before any non-null call returns null.
   */
  public static TimelineAllProfilePicsClickableExperiment getInstance(@Nullable InjectorLike injector) {
    if(instance == null) {
      synchronized(TimelineAllProfilePicsClickableExperiment.class) {
        if(instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Saves the thread's scope byte here; the outer finally restores it, so entering the
          // singleton scope leaves the caller's scopes unchanged even if creation throws.
          byte previousScopes = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            // The returned stack goes back to SingletonScope.exitScope in the inner finally, which
            // closes the singleton scope before the outer finally restores the saved scope byte.
            InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.enterScope(previousScopes);
          }
        }
      }
    }
    return instance;
  }

  private static TimelineAllProfilePicsClickableExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    // A missing "enabled" key gives false, so parameters without it produce a disabled config.
    boolean enabled = parameters.getBoolean(KEY, false);
    return new TimelineAllProfilePicsClickableExperiment$Config(enabled);
  }

  public final String getExperimentName() {
    return "android_timeline_all_profile_pics_clickable";
  }

  public static Provider<TimelineAllProfilePicsClickableExperiment> getProvider(InjectorLike injector) {
    // Passes false, while getLazy passes true; otherwise both build the same provider class around
    // the injector.
    return new Provider_TimelineAllProfilePicsClickableExperiment__com_facebook_timeline_abtest_TimelineAllProfilePicsClickableExperiment__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Lazy<TimelineAllProfilePicsClickableExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineAllProfilePicsClickableExperiment__com_facebook_timeline_abtest_TimelineAllProfilePicsClickableExperiment__INJECTED_BY_TemplateInjector(injector, true);
  }
}
