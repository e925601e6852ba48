/*
 * Defers building a FetchPageActivityMethod until first use, then returns that same object on
 * every later call. The constructor records the injector, its scope-aware injector and the current
 * scope id. On the first call to getInstance, those scopes are re-entered, the object is built,
 * and the scope-aware injector field is cleared to mark the work as done. That cleared field is
 * the flag checked both before and inside the lock.
 */
package com.facebook.pages.common.protocol.methods;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_FetchPageActivityMethod__com_facebook_pages_common_protocol_methods_FetchPageActivityMethod__INJECTED_BY_TemplateInjector
  implements Lazy<FetchPageActivityMethod>
{
  @Override
  public FetchPageActivityMethod get()
  {
    return getInstance();
  }

  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;
  private FetchPageActivityMethod instance = null;

  public Lazy_FetchPageActivityMethod__com_facebook_pages_common_protocol_methods_FetchPageActivityMethod__INJECTED_BY_TemplateInjector(InjectorLike injector)
  {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    // Captures the scope active when the lazy is created, so the build later runs in that same
    // scope.
    this.scopeId = ScopeSet.get().getScope();
  }

  // Creates the instance once, inside the scopes captured at construction time.
  public FetchPageActivityMethod getInstance() {
    // Double-checked: the unlocked volatile read skips the lock once building is done, and the
    // second check stops two threads from both building.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null)
        {
          ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInj = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          // Both scopes are entered before the build and left in reverse order in the finally
          // block, even if the build throws.
          byte oldScopeTypes = scopeSet.enterScope(this.scopeId);
          Object scope = scopeAwareInj.enterScope();
          try
          {
            this.instance = FetchPageActivityMethod.getInstance(unscopedInjector);
            // Cleared only after the build returns; if getInstance throws, the field stays
            // non-null and the next call tries again.
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInj.exitScope(scope);
            scopeSet.exitScope(oldScopeTypes);
          }
        }
      }
    }
    return this.instance;
  }
}
