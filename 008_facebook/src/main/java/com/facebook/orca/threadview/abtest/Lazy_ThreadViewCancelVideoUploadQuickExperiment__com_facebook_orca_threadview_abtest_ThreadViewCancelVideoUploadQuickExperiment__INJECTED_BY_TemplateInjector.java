/*
 * Defers creating a ThreadViewCancelVideoUploadQuickExperiment until the first get() call, then
 * returns that same object on every later call. The constructor records the scope-aware injector
 * and the current scope-set id. The first get() re-enters those scopes, creates the experiment,
 * and clears the injector reference, which doubles as the "not yet created" flag.
 */
package com.facebook.orca.threadview.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_ThreadViewCancelVideoUploadQuickExperiment__com_facebook_orca_threadview_abtest_ThreadViewCancelVideoUploadQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<ThreadViewCancelVideoUploadQuickExperiment> {
  @Override
  public ThreadViewCancelVideoUploadQuickExperiment get() {
    return loadExperiment();
  }

  public Lazy_ThreadViewCancelVideoUploadQuickExperiment__com_facebook_orca_threadview_abtest_ThreadViewCancelVideoUploadQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    // Captured at construction, so creation later runs in the creator's scope, not the one active
    // on the calling thread.
    this.scopeSetId = ScopeSet.get().getScope();
  }

  /**
   * Not volatile. It becomes visible to other threads because it is assigned before the volatile
   * write that nulls scopeAwareInjector.
   */
  private ThreadViewCancelVideoUploadQuickExperiment experiment;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;
  private final byte scopeSetId;

  // Creates the experiment once, inside the scopes captured at construction time.
  private ThreadViewCancelVideoUploadQuickExperiment loadExperiment() {
    // The unlocked check lets every call after the first skip synchronization. The re-check inside
    // the lock stops a second creation.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null) {
          this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet set = ScopeSet.get();
          byte previousScope = set.enterScope(this.scopeSetId);
          Object injectorScope = scopeAwareInjector.enterScope();
          try {
            this.experiment = ThreadViewCancelVideoUploadQuickExperiment.create();
            // Cleared only after create() returns. If create() throws, the field stays non-null
            // and the next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Scopes are exited in the reverse order they were entered, even when creation fails.
            scopeAwareInjector.exitScope(injectorScope);
            set.exitScope(previousScope);
          }
        }
      }
    }
    return this.experiment;
  }
}
