/*
 * Declares the quick experiment "android_timeline_contact_cache_experiment", whose config holds
 * two booleans read from "enabled" and "use_redirect". Both default to true. getConfig routes
 * parameters through parseConfig. A shared instance is created lazily in getInstance under the
 * class lock and inside the singleton scope, with the thread's earlier scope set restored
 * afterwards. getLazy wraps an injector in a provider object for deferred lookup.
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
public class TimelineContactCacheExperiement implements QuickExperiment<TimelineContactCacheExperiement$Config> {
  /**
   * Defaults used when a key is absent; with both set to true, empty parameters yield a config
   * with both features on.
   */
  private final static boolean DEFAULT_CACHE_ENABLED = true;

  private final static boolean DEFAULT_REDIRECTS_ENABLED = true;

  private final static String ENABLED_KEY = "enabled";

  private final static String USE_REDIRECT_KEY = "use_redirect";

  /**
   * Written only inside getInstance's synchronized block. Volatile lets the lock-free first check
   * see a completed object.
   */
  private static volatile TimelineContactCacheExperiement instance = null;

  private static TimelineContactCacheExperiement createInstance() {
    return new TimelineContactCacheExperiement();
  }

  public final Object getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  @Inject
  public TimelineContactCacheExperiement() {
  }

  /**
   * Returns the existing instance without locking once it is set. With no instance and a null
   * injector it returns null; otherwise the inner recheck ensures only one thread creates it.
   */
  public static TimelineContactCacheExperiement getInstance(@Nullable InjectorLike injector) {
    if(instance == null) {
      synchronized(TimelineContactCacheExperiement.class) {
        if(instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Kept so that the outer finally can put the thread's scope set back exactly as it was,
          // whether or not creation succeeds.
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

  private static TimelineContactCacheExperiement$Config parseConfig(QuickExperimentParameters parameters) {
    boolean enabled = parameters.getBoolean(ENABLED_KEY, DEFAULT_CACHE_ENABLED);
    // Each key falls back on its own default. For example, parameters with only "enabled" set to
    // false give Config(false, true), and parameters with neither key give Config(true, true).
    boolean redirect = parameters.getBoolean(USE_REDIRECT_KEY, DEFAULT_REDIRECTS_ENABLED);
    return new TimelineContactCacheExperiement$Config(enabled, redirect);
  }

  public final String getExperimentName() {
    return "android_timeline_contact_cache_experiment";
  }

  public static Lazy<TimelineContactCacheExperiement> getLazy(InjectorLike injector) {
    return new Provider_TimelineContactCacheExperiement__com_facebook_timeline_abtest_TimelineContactCacheExperiement__INJECTED_BY_TemplateInjector(injector);
  }
}
