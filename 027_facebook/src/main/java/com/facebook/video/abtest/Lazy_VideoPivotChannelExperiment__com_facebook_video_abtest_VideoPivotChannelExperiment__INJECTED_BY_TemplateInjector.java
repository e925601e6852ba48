/*
 * Defers obtaining VideoPivotChannelExperiment until the first get(). The constructor records the
 * injector, its scope-aware injector and the current scope id. load then re-enters that scope,
 * fetches the instance once, and clears scopeAwareInjector, which serves as the "not yet loaded"
 * marker. After that, get returns the stored instance without locking.
 */
package com.facebook.video.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_VideoPivotChannelExperiment__com_facebook_video_abtest_VideoPivotChannelExperiment__INJECTED_BY_TemplateInjector implements Lazy<VideoPivotChannelExperiment> {
  /**
   * Not volatile, but it is assigned before the volatile write that nulls scopeAwareInjector, so
   * any thread that sees null also sees this value.
   */
  private VideoPivotChannelExperiment instance;
  private final InjectorLike injector;

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;

  private final byte scopeId;

  @Override
  public VideoPivotChannelExperiment get() {
    return load();
  }

  public Lazy_VideoPivotChannelExperiment__com_facebook_video_abtest_VideoPivotChannelExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injector = injectorLike;
    this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  private VideoPivotChannelExperiment load() {
    // Double-checked on the volatile marker, so only one thread resolves the instance and later
    // calls skip the lock entirely.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null) {
          this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          // Restores the scope that was active at construction, so the instance resolves as it
          // would have then. Both scopes are exited in the finally block. If getInstance throws,
          // the marker stays set and the next get retries.
          byte scope = scopeSet.enterScope(this.scopeId);
          Object enteredScope = scopeAwareInjector.enterScope();
          try {
            instance = VideoPivotChannelExperiment.getInstance(this.injector);
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(enteredScope);
            scopeSet.exitScope(scope);
          }
        }
      }
    }

    return instance;
  }
}
