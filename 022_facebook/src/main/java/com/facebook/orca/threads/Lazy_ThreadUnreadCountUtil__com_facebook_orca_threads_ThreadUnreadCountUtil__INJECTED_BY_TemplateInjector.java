/*
 * Defers creating ThreadUnreadCountUtil until first use, while still building it in the scope that
 * was active when this wrapper was made. The constructor captures the scope-aware injector and the
 * current scope key. resolve re-enters both, builds the value through the scope-unaware injector
 * and caches it.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector
 implements Lazy<ThreadUnreadCountUtil> {
  private final InjectorLike injector;

  private ThreadUnreadCountUtil value;
  
  /**
   * Non-null until the value is built. Setting it to null marks resolution as done, so later calls
   * skip the lock; because this write follows the write of value, a reader that sees null also
   * sees value.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeKey;

  @Override
  public ThreadUnreadCountUtil get() {
    return resolve();
  }

  public
  Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector(
    InjectorLike injector) {
    this.injector = injector;
    
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeKey = ScopeSet.get().getScope();
  }

  public ThreadUnreadCountUtil resolve() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        // Rechecked under the lock so that two racing first calls build the value only once.
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector unscopedInjector =
            injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeCapturedInjector = scopeAwareInjector;
        
          ScopeSet $fb_scope_state = ScopeSet.get();
          byte $fb_scoped_enter_state = $fb_scope_state.enterScope(scopeKey);
          Object $fb_injectorThreadStack = scopeCapturedInjector.enterScope();
          try {
            value = ThreadUnreadCountUtil.getInstance(unscopedInjector);
            // Cleared only after getInstance returns. If getInstance throws, this stays set and
            // the next call retries.
            scopeAwareInjector = null;
          } finally {
            scopeCapturedInjector.exitScope($fb_injectorThreadStack);
            $fb_scope_state.exitScope($fb_scoped_enter_state);
          }
        }
      }
    }

    return value;
  }
}
