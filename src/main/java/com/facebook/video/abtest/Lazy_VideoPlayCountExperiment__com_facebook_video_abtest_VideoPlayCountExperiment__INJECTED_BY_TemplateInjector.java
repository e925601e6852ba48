/*
 * Resolves the experiment inside the injector scope and ScopeSet flags that were current when this
 * wrapper was built. A non-null scopeAwareInjector means "not yet resolved". It is cleared after a
 * successful lookup and checked with double-checked locking.
 */
package com.facebook.video.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Defers getting the VideoPlayCountExperiment until the first get(), then returns that same
 * instance on every later call.
 */
public class Lazy_VideoPlayCountExperiment__com_facebook_video_abtest_VideoPlayCountExperiment__INJECTED_BY_TemplateInjector implements Lazy<VideoPlayCountExperiment> {
  /**
   * Written under the lock before the volatile scopeAwareInjector is nulled, so a thread that
   * reads null there also sees this value.
   */
  private VideoPlayCountExperiment instance;
  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  /**
   * Captured at construction and re-entered during resolution, so the lookup runs under the
   * creator's scope.
   */
  private final byte scopeSetFlags;

  @Override
  public final VideoPlayCountExperiment get() {
    return resolveInstance();
  }

  public Lazy_VideoPlayCountExperiment__com_facebook_video_abtest_VideoPlayCountExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injector = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    this.scopeSetFlags = ScopeSet.get().getScope();
  }

  private VideoPlayCountExperiment resolveInstance() {
    // The unlocked check lets every call after resolution skip the lock.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        // Checked again under the lock, because another thread may have resolved in the meantime.
        if (this.scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector =
              this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte previousFlags = scopeSet.enterScope(this.scopeSetFlags);
          Object savedScope = scopeAwareInjector.enterScope();
          try {
            this.instance = VideoPlayCountExperiment.getInstance(scopeUnawareInjector);
            // Cleared only after getInstance returns; if it throws, the field stays set and the
            // next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Leaves the injector scope, then the ScopeSet flags, in reverse order of entering,
            // even when the lookup throws.
            scopeAwareInjector.exitScope(savedScope);
            scopeSet.exitScope(previousFlags);
          }
        }
      }
    }
    return this.instance;
  }
}
