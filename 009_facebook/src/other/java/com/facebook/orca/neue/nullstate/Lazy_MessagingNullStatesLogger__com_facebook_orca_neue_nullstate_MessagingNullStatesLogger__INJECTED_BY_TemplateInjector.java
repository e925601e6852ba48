/*
 * Defers building MessagingNullStatesLogger until the first get(), then returns that same object
 * on every later call. The constructor records the injector's scope-aware injector and the current
 * ScopeSet scope. resolve() re-enters both when it builds the logger, so creation runs in the
 * scope that was active when this Lazy was made, not in the caller's scope. The volatile
 * scopeAwareInjector also serves as the not-yet-built flag and is cleared to null once the logger
 * exists.
 */
package com.facebook.orca.neue.nullstate;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_MessagingNullStatesLogger__com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector implements Lazy<MessagingNullStatesLogger> {
  private final InjectorLike injector;
  /**
   * Written only inside the synchronized block, before scopeAwareInjector is nulled. The later
   * volatile write makes it visible to threads that take the unlocked path.
   */
  private MessagingNullStatesLogger instance;
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  /**
   * Scope captured at construction and re-entered while the logger is created.
   */
  private final byte scopeType;

  @Override public MessagingNullStatesLogger get() {
    return resolve();
  }

  public Lazy_MessagingNullStatesLogger__com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super();
    this.injector = injector;
        scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        ScopeSet scopeSet = ScopeSet.get();
        scopeType = scopeSet.getScope();
      }

  private MessagingNullStatesLogger resolve() {
    // Unlocked fast path: after the first successful build this field is null, and the cached
    // instance is returned without synchronizing.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        // Check again in case another thread has changed scopeAwareInjector while
        // we were blocked
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unsafeInjector = injector.getInjector().getScopeUnawareInjector();
          // We keep a local copy of scopeAwareInjector rather than reading
          // from the volatile field in case we encounter a circular
          // dependency and resolve() gets called recursively.
          ScopeAwareInjector local = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeType = scopeSet.enterScope(scopeType);
          final Object previousScopeState = local.enterScope();
          try {
            instance = MessagingNullStatesLogger.getInstance(unsafeInjector);
                        // Cleared only after getInstance returns. If getInstance throws, the field
                        // stays set and the next get() tries again.
                        scopeAwareInjector = null;
                      } finally {
            // Scopes are left in the reverse of the order they were entered, which restores the
            // caller's state even on failure.
            local.exitScope(previousScopeState);
            scopeSet.exitScope(oldScopeType);
          }
        }
      }
    }
    return instance;
  }
}
