/*
 * Puts off building a MessagingNullStatesLogger until get is first called, then returns that same
 * logger on every later call. The constructor captures the injector's scope-aware injector and the
 * current ScopeSet state. get restores that state and enters that scope around construction, so
 * the logger is built as it would have been where the Lazy was created.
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

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeSetState;

  private MessagingNullStatesLogger instance;

  public Lazy_MessagingNullStatesLogger__com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeSetState = ScopeSet.get().getCurrentState();
  }

  @Override
  public MessagingNullStatesLogger get() {
    // Created once, inside the scope captured at construction time
    if (scopeAwareInjector != null) {
      synchronized(this) {
        // Double-checked under the lock. The volatile field is cleared only after instance is
        // assigned, so a thread that reads it as null also sees the built logger.
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeAwareInjector = this
              .scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScopeSetState = scopeSet.swapState(scopeSetState);
          final Object insertion = scopeAwareInjector
              .enterScope();
          try {
            instance = MessagingNullStatesLogger
                .getInstance(scopeUnawareInjector);
            // If getInstance throws, this line is skipped and the field stays set, so the next get
            // tries again.
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(insertion);
            scopeSet.exitScope(oldScopeSetState);
          }
        }
      }
    }
    return instance;
  }
}
