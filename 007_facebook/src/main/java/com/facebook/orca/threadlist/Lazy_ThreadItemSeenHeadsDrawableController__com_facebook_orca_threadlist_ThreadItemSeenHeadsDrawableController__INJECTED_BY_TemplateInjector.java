/*
 * Defers building a ThreadItemSeenHeadsDrawableController until the first get() and then returns
 * the same instance each time. The constructor captures the thread's current scope-aware injector
 * and the active scope handle. Creation later re-enters both, so the controller is built in the
 * scopes that were active when this wrapper was made. A non-null scopedInjector means the
 * controller is not yet built.
 */
package com.facebook.orca.threadlist;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ThreadItemSeenHeadsDrawableController__com_facebook_orca_threadlist_ThreadItemSeenHeadsDrawableController__INJECTED_BY_TemplateInjector implements Lazy<ThreadItemSeenHeadsDrawableController> {
  private ThreadItemSeenHeadsDrawableController instance;
  private final InjectorLike injector;
  private final byte scopeHandle;
  /**
   * Volatile so that the unlocked null check sees the null written under the lock once creation
   * has finished.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;

  @Override
  public final ThreadItemSeenHeadsDrawableController get() {
    return resolveInstance();
  }

  public Lazy_ThreadItemSeenHeadsDrawableController__com_facebook_orca_threadlist_ThreadItemSeenHeadsDrawableController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjectorThreadStack().getCurrentInjector().getScopeAwareInjector();
    this.scopeHandle = ScopeSet.get().getScope();
  }

  // Creates the instance once, inside the scopes captured at construction time.
  private ThreadItemSeenHeadsDrawableController resolveInstance() {
    // Double-checked locking: the outer check skips the lock after creation, and the inner check
    // stops a second waiting thread from creating again.
    if (this.scopedInjector != null) {
      synchronized (this) {
        if (this.scopedInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjectorThreadStack().getCurrentInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopedInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScopes = scopeSet.enterScope(this.scopeHandle);
          Object token = scopeAwareInjector.enterScope();
          try {
            ThreadItemSeenHeadsDrawableController controller = ThreadItemSeenHeadsDrawableController.create(scopeUnawareInjector);
            this.instance = controller;
            // If create throws, scopedInjector stays set and the next get() retries creation.
            this.scopedInjector = null;
          } finally {
            // Scopes are left in reverse order of entry, even when creation throws.
            scopeAwareInjector.exitScope(token);
            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return this.instance;
  }
}
