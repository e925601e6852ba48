/*
 * Holds off building a ThreadViewCreateGroupIconExperiment until get() is first called, and hands
 * back that one object from then on. Construction stores the scope-aware injector and the current
 * scope-set id. The first get() re-enters those scopes to create the experiment, then nulls the
 * injector field to mark the work done.
 */
package com.facebook.orca.threadview.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_ThreadViewCreateGroupIconExperiment__com_facebook_orca_threadview_abtest_ThreadViewCreateGroupIconExperiment__INJECTED_BY_TemplateInjector implements Lazy<ThreadViewCreateGroupIconExperiment> {
  @Override
  public ThreadViewCreateGroupIconExperiment get() {
    return loadExperiment();
  }

  public Lazy_ThreadViewCreateGroupIconExperiment__com_facebook_orca_threadview_abtest_ThreadViewCreateGroupIconExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    // Records the scope in force when the wrapper is made, so the deferred creation happens under
    // it.
    this.scopeSetId = ScopeSet.get().getScope();
  }

  /**
   * Assigned before the volatile null write in loadExperiment, which publishes it to threads that
   * skip the lock.
   */
  private ThreadViewCreateGroupIconExperiment experiment;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;
  private final byte scopeSetId;

  // Creates the experiment once, inside the scopes captured at construction time.
  private ThreadViewCreateGroupIconExperiment loadExperiment() {
    // The fast path without locking serves every call after creation. The repeat check under the
    // lock keeps creation to one.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null) {
          this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet set = ScopeSet.get();
          byte previousScope = set.enterScope(this.scopeSetId);
          Object injectorScope = scopeAwareInjector.enterScope();
          try {
            this.experiment = ThreadViewCreateGroupIconExperiment.create();
            // Reached only when create() returned normally. A thrown exception leaves the field
            // set so a later get() retries.
            this.scopeAwareInjector = null;
          } finally {
            // Unwinds the injector scope first, then the scope set, mirroring the entry order.
            scopeAwareInjector.exitScope(injectorScope);
            set.exitScope(previousScope);
          }
        }
      }
    }
    return this.experiment;
  }
}
