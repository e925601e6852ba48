/*
 * Declares the infinite scroll experiment for the viewer's own timeline.
 * TimelineInfiniteScrollExperimentController asks for its config when the timeline belongs to the
 * viewer. The config has the same type and the same parsing as
 * TimelineInfiniteScrollQuickExperiment, so only the experiment name differs. getInstance builds
 * the singleton once, with both the ScopeSet singleton scope and the injector's SingletonScope
 * entered around construction.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Infinite scroll on the viewer's own timeline. Its config reads "enabled" (false), "prefetch_count" (0) and
 * "max_units" (0).
 */
@Singleton
public class TimelineInfiniteScrollForSelfProfileExperiment implements QuickExperiment<TimelineInfiniteScrollQuickExperiment$Config> {

  public final String getExperimentName() {
    return "fb4a_timeline_infinite_scroll_for_self_profile";
  }

  @Inject
  public TimelineInfiniteScrollForSelfProfileExperiment() {}

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    // Absent parameters give enabled false, a prefetch count of 0 and a max_units of 0, which the
    // Config treats as no cap.
    return new TimelineInfiniteScrollQuickExperiment$Config(
        params.getBoolean("enabled", false),
        params.getInt("prefetch_count", 0),
        params.getInt("max_units", 0));
  }

  private static volatile TimelineInfiniteScrollForSelfProfileExperiment instance;

  /**
   * Returns null if no instance exists yet and the injector is null.
   */
  public static TimelineInfiniteScrollForSelfProfileExperiment getInstance(@Nullable InjectorLike injector) {
    // Unlike the simpler experiments, a null injector still takes the lock on every call until an
    // instance exists, because the injector is tested only inside.
    if (instance == null) {
      synchronized (TimelineInfiniteScrollForSelfProfileExperiment.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The previous scope byte is kept so that the outer finally can put it back.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            // The inner scope is exited first and the ScopeSet scope second, the reverse of how
            // they were entered. The nesting of the finally blocks restores both even if
            // construction throws.
            try {
              injector.getApplicationInjector();
              instance = new TimelineInfiniteScrollForSelfProfileExperiment();
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }
}
