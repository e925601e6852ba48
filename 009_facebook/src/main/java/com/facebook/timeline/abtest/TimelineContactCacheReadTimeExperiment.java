/*
 * Declares the quick experiment "android_timeline_contact_cache_read_time", whose config is one of
 * two constants chosen from the "time" string parameter. getConfig delegates to parseConfig.
 * getInstance lazily creates a single shared instance under the class lock, entering the singleton
 * scope for creation and restoring the caller's scope set in finally. getLazy returns a provider
 * object built around the given injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelineContactCacheReadTimeExperiment implements QuickExperiment<TimelineContactCacheReadTimeExperiment$Config> {
  private final static String KEY = "time";

  /**
   * Volatile, so that the unlocked read at the top of getInstance observes the instance only after
   * it is fully constructed.
   */
  private static volatile TimelineContactCacheReadTimeExperiment instance = null;

  private static TimelineContactCacheReadTimeExperiment createInstance() {
    return new TimelineContactCacheReadTimeExperiment();
  }

  public final Object getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  /**
   * Returns null when nothing has been created yet and the injector is null. A non-null injector
   * triggers creation once, guarded by the inner recheck under the class lock.
   */
  public static TimelineContactCacheReadTimeExperiment getInstance(@Nullable InjectorLike injector) {
    if(instance == null) {
      synchronized(TimelineContactCacheReadTimeExperiment.class) {
        if(instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The saved scope byte is reapplied in the outer finally, so the singleton scope entered
          // below does not leak into the caller's scopes.
          byte previousScopes = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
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

  @Inject
  public TimelineContactCacheReadTimeExperiment() {
  }

  private static TimelineContactCacheReadTimeExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    // An absent key yields the empty string, which falls through to FRAGMENT_INFLATION.
    String timeString = parameters.getString(KEY, "");
    // Guava's Objects.equal compares null-safely. Only the exact, case-sensitive value
    // "early_fetcher" selects EARLY_FETCHER; "Early_Fetcher", "" or any other value selects
    // FRAGMENT_INFLATION.
    return (Objects.equal(timeString, "early_fetcher")) ? TimelineContactCacheReadTimeExperiment$Config.EARLY_FETCHER: TimelineContactCacheReadTimeExperiment$Config.FRAGMENT_INFLATION;
  }

  public final String getExperimentName() {
    return "android_timeline_contact_cache_read_time";
  }

  public static Lazy<TimelineContactCacheReadTimeExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineContactCacheReadTimeExperiment__com_facebook_timeline_abtest_TimelineContactCacheReadTimeExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
