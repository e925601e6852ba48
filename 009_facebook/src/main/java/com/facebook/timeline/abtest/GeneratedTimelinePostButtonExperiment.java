/*
 * Defines the quick experiment named fb4a_timeline_post_button and turns a parameter set into a
 * GeneratedTimelinePostButtonExperiment$Config. Apart from its lazily built shared instance it
 * keeps no state, so getConfig may be called with any parameters and each call yields a fresh
 * config.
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
public class GeneratedTimelinePostButtonExperiment implements QuickExperiment<GeneratedTimelinePostButtonExperiment$Config> {
  /**
   * Shared instance read without the lock on the fast path of getInstance; it is volatile so that
   * read sees a finished object.
   */
  private static volatile GeneratedTimelinePostButtonExperiment instance;

  private static GeneratedTimelinePostButtonExperiment createInstance(InjectorLike injector) {
    return new GeneratedTimelinePostButtonExperiment();
  }

  @Inject
  public GeneratedTimelinePostButtonExperiment (
    ) {
    super();

  }

  /**
   * Returns null when called with a null injector before any instance exists. Otherwise the first
   * such call builds the object inside the singleton scopes, which are left again in reverse order
   * even if creation fails.
   */
  public static GeneratedTimelinePostButtonExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(GeneratedTimelinePostButtonExperiment.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              InjectorLike applicationInjector = injector.getApplicationInjector();
              instance = createInstance(applicationInjector);
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<GeneratedTimelinePostButtonExperiment> getLazy(InjectorLike injector) {
    return new Provider_GeneratedTimelinePostButtonExperiment__com_facebook_timeline_abtest_GeneratedTimelinePostButtonExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Must stay equal to the name this class is registered under in the specification set of
   * AutoQESpecForTimelineAbTestModule.
   */
  public final String getName() {
    return "fb4a_timeline_post_button";
  }

  @Override
  public final GeneratedTimelinePostButtonExperiment$Config getConfig(QuickExperimentParameters params) {
    return new GeneratedTimelinePostButtonExperiment$Config(params, (byte) 0);
  }

}
