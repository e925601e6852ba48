/*
 * Defers building a ThreadItemSeenHeadsDrawableController until the first get(), then returns that
 * same instance. The constructor captures the injector's scope-aware injector and the current
 * scope byte, and get() reapplies both around creation. A null scopeAwareInjector marks that
 * creation has finished.
 */
package com.facebook.orca.threadlist;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ThreadItemSeenHeadsDrawableController__com_facebook_orca_threadlist_ThreadItemSeenHeadsDrawableController__INJECTED_BY_TemplateInjector implements Lazy<ThreadItemSeenHeadsDrawableController> {
  private final InjectorLike injectorLike;

  private ThreadItemSeenHeadsDrawableController value;

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scope;

  @Override
  public ThreadItemSeenHeadsDrawableController get() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the value
    // written before scopeAwareInjector is set to null is visible to any thread that reads that
    // null.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector prevScopeAwareInjector = this.scopeAwareInjector;
          ScopeSet prevScopeSet = ScopeSet.get();
          byte previousScope = prevScopeSet.applyScope(this.scope);
          Object scoped = prevScopeAwareInjector.enterScope();
          try {
            this.value = ThreadItemSeenHeadsDrawableController.create(scopeUnawareInjector);
            // The field is cleared only after create returns, so if create throws it stays set and
            // the next get() retries.
            this.scopeAwareInjector = null;
          } finally {
            prevScopeAwareInjector.exitScope(scoped);
            prevScopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return value;
  }

  public Lazy_ThreadItemSeenHeadsDrawableController__com_facebook_orca_threadlist_ThreadItemSeenHeadsDrawableController__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    this.scope = ScopeSet.get().getScope();
  }
}
