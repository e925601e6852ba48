/*
 * Declares the people-you-may-know experiment as a framework singleton whose parameters reduce to
 * one "enabled" flag. The instance is built once through getInstance within singleton scopes;
 * getProvider and getLazy both wrap the injector in the same provider class, one exposed as a
 * Provider and one as a Lazy.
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

/**
 * Backing QuickExperiment for Android Timeline People You May Know
 */
@Singleton
public class TimelinePeopleYouMayKnowExperiment implements QuickExperiment<TimelinePeopleYouMayKnowExperiment$Config> {

  public final String getExperimentName() {
    return "fb4a_pymk_follow_up_unit";
  }
  
  @Inject 
  public TimelinePeopleYouMayKnowExperiment() {}
  
  /**
   * A missing "enabled" key yields a config with the flag false.
   */
  private static TimelinePeopleYouMayKnowExperiment$Config parseConfig(QuickExperimentParameters params) {
    return new TimelinePeopleYouMayKnowExperiment$Config(
        params.getBoolean("enabled", false));
  }

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    return TimelinePeopleYouMayKnowExperiment.parseConfig(params);
  }
  
  private static volatile TimelinePeopleYouMayKnowExperiment instance;

  /**
   * The volatile read avoids the lock after the first build, and the repeated null check under the
   * lock keeps two racing threads from each creating an instance.
   */
  public static TimelinePeopleYouMayKnowExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TimelinePeopleYouMayKnowExperiment.class) {
        if (instance == null) {
          // Returns null, and remembers nothing, while no instance exists and the injector is
          // null.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Both scopes are restored in reverse order by the finally blocks whether or not
            // create() throws.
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

  /**
   * Same provider class as getLazy, constructed with false instead of true and returned under the
   * Provider type.
   */
  public static Provider<TimelinePeopleYouMayKnowExperiment> getProvider(InjectorLike injector) {
    return new Provider_TimelinePeopleYouMayKnowExperiment__com_facebook_timeline_abtest_TimelinePeopleYouMayKnowExperiment__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Lazy<TimelinePeopleYouMayKnowExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelinePeopleYouMayKnowExperiment__com_facebook_timeline_abtest_TimelinePeopleYouMayKnowExperiment__INJECTED_BY_TemplateInjector(injector, true);
  }

  private static TimelinePeopleYouMayKnowExperiment create() {
    return new TimelinePeopleYouMayKnowExperiment();
  }
}
