/*
 * Maps the navigation experiment's parameters onto one constant of an enum config that says which
 * timelines the scroll menu targets, with shimmering and enabled flags stored on that constant.
 * Parsing never fails outward: names that match no constant fall back to NEVER. The instance is a
 * lazily built singleton obtained through getInstance or getLazy, and the navigation controller
 * asks the framework for this config on every timeline update.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Backing QuickExperiment for Android Timeline Navigation
 */
@Singleton
public class TimelineNavigationExperiment implements QuickExperiment<TimelineNavigationExperiment$Config> {
  public final String getExperimentName() {
    return "android_timeline_navigation_04_16";
  }
  
  /**
   * Parsing goes name string, then upper-case, then enum constant, then flags set on that
   * constant.
   */
  private static TimelineNavigationExperiment$Config parseConfig(QuickExperimentParameters params) {
    try {
      // The fallback is NEVER's string form; when the key is absent that string goes through the
      // same upper-casing and lookup below.
      String name = params.getString("scroll_menu_target", TimelineNavigationExperiment$Config.NEVER.toString());
      boolean shimmeringEnabled = params.getBoolean("shimmering_enabled", false);
      boolean enabled = params.getBoolean("enabled", false);
      // Upper-casing lets a value such as "self" match the constant SELF; a name matching no
      // constant makes valueOf throw IllegalArgumentException, caught below.
      TimelineNavigationExperiment$Config config =
          TimelineNavigationExperiment$Config.valueOf(StringLocaleUtil.toUpperCase(name));
      // valueOf returns a shared enum constant, so these flags are written onto that constant and
      // every holder of it sees the values from the most recent parse.
      config.isEnabled = enabled;
      config.isShimmeringEnabled = shimmeringEnabled;
      return config;
    } catch (IllegalArgumentException e) {
      return TimelineNavigationExperiment$Config.NEVER;
    }
  }

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    return TimelineNavigationExperiment.parseConfig(params);
  }
  
  @Inject 
  public TimelineNavigationExperiment() {}

  private static volatile TimelineNavigationExperiment instance;

  /**
   * Same lazy singleton pattern as the other experiments: a volatile field, a second check under
   * the class lock, and a null result while no injector has been supplied.
   */
  public static TimelineNavigationExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TimelineNavigationExperiment.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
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

  public static Lazy<TimelineNavigationExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineNavigationExperiment__com_facebook_timeline_abtest_TimelineNavigationExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  private static TimelineNavigationExperiment create() {
    return new TimelineNavigationExperiment();
  }
}
