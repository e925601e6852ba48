/*
 * Holds off resolving the shared TimelineNavigationExperimentController until get is first called,
 * then returns that same controller on every later call. It records the scope state current at
 * construction and re-enters it, together with the injector's scope-aware context, while
 * resolving, so the lookup runs under the scope the object was created in.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelineNavigationExperimentController__com_facebook_timeline_abtest_TimelineNavigationExperimentController__INJECTED_BY_TemplateInjector implements Lazy<TimelineNavigationExperimentController> {
  /**
   * Written before scopedInjector is cleared; the volatile write and read of scopedInjector make
   * this plain field visible to other threads.
   */
  private TimelineNavigationExperimentController controller;

  @Override
  public TimelineNavigationExperimentController get() {
    return getController();
  }

  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopedInjector;

  private final byte scopeFlags;

  public Lazy_TimelineNavigationExperimentController__com_facebook_timeline_abtest_TimelineNavigationExperimentController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopedInjector = this.injector.getInjector().getScopeAwareInjector();

    scopeFlags = ScopeSet.get().getScope();
  }

  private  TimelineNavigationExperimentController getController() {
    if (scopedInjector != null) {
      synchronized(this) {
        // Checked again under the lock so that two threads racing on the first get resolve the
        // controller only once.
        if (scopedInjector != null) {
          ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector currentScopedInjector = scopedInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.enterScope(scopeFlags);
          Object scopeObject = currentScopedInjector.enterScope();
          try {
            controller = TimelineNavigationExperimentController.getInstance(unscopedInjector);
            // Cleared only after getInstance returns; if it throws, scopedInjector stays set and
            // the next get retries.
            scopedInjector = null;
          } finally {
            currentScopedInjector.exitScope(scopeObject);
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return controller;
  }
}
