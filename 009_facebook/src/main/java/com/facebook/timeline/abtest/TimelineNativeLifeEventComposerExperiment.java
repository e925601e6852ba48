/*
 * Defines the life event composer experiment as a framework singleton whose parameters reduce to a
 * single "enabled" flag in its config object. The framework calls getConfig with the current
 * parameters; code that needs the experiment itself gets it from getInstance, which builds it once
 * within singleton scopes, or from getLazy, which defers that lookup.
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
public class TimelineNativeLifeEventComposerExperiment
    implements QuickExperiment<TimelineNativeLifeEventComposerExperiment$Config> {
  public final String getExperimentName() {
    return "fb4a_life_event_composer";
  }

  @Inject 
  public TimelineNativeLifeEventComposerExperiment() {}
  
  /**
   * Any parameter set lacking "enabled" produces a config with the flag false.
   */
  private static TimelineNativeLifeEventComposerExperiment$Config parseConfig(QuickExperimentParameters params) {
    return new TimelineNativeLifeEventComposerExperiment$Config(
        params.getBoolean("enabled", false));
  }

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    return TimelineNativeLifeEventComposerExperiment.parseConfig(params);
  }
  
  private static volatile TimelineNativeLifeEventComposerExperiment instance;

  /**
   * The volatile field plus the second null check under the class lock ensure at most one instance
   * is published and that other threads see it fully built.
   */
  public static TimelineNativeLifeEventComposerExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TimelineNativeLifeEventComposerExperiment.class) {
        if (instance == null) {
          // A null injector leaves the field unset and the method returns null; a later call with
          // an injector can still create the instance.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Entering the singleton scope set and then the injector's SingletonScope before
            // create(), and leaving them in the opposite order, keeps both scope stacks balanced
            // on success and on failure.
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

  public static Lazy<TimelineNativeLifeEventComposerExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineNativeLifeEventComposerExperiment__com_facebook_timeline_abtest_TimelineNativeLifeEventComposerExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  private static TimelineNativeLifeEventComposerExperiment create() {
    return new TimelineNativeLifeEventComposerExperiment();
  }
}
