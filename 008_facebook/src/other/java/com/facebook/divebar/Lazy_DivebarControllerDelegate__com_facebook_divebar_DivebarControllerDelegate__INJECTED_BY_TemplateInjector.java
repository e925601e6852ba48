/*
 * Resolves the DivebarControllerDelegate on the first get() and returns that same instance
 * afterwards. The injector scopes and scope id are captured at construction, and the lookup runs
 * inside them, so a later get() still resolves in the original scope. Double-checked locking on
 * the volatile scopeAwareInjector field makes the lookup happen once.
 */
package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Provider definition for Lazy<DivebarControllerDelegate>
 */
@SuppressWarnings("unchecked")
public class Lazy_DivebarControllerDelegate__com_facebook_divebar_DivebarControllerDelegate__INJECTED_BY_TemplateInjector implements Lazy<DivebarControllerDelegate> {
  private final InjectorLike injectorLike;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  /**
   * The scope that was active at construction, entered again during the lookup.
   */
  private final byte scopeId;
  private com.facebook.divebar.DivebarControllerDelegate delegate;

  @Override
  public DivebarControllerDelegate get() {
    return resolveDelegate();
  }

  public Lazy_DivebarControllerDelegate__com_facebook_divebar_DivebarControllerDelegate__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  private DivebarControllerDelegate resolveDelegate() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopedInjectorCopy = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScopeState = scopeSet.enterScope(scopeId);
          Object scopeStateCopy = scopedInjectorCopy.enterScope();

          try {
            // delegate is written before the volatile field is cleared. A thread that sees the
            // field as null therefore also sees the delegate. If getInstance throws, the field
            // stays set and the next get() tries again.
            delegate =
              com.facebook.divebar.DivebarControllerDelegate.getInstance(injector);
            scopeAwareInjector = null;
          } finally {
            // The scopes are exited in reverse order of entry, and this runs whether or not the
            // lookup succeeded.
            scopedInjectorCopy.exitScope(scopeStateCopy);
            scopeSet.exitScope(savedScopeState);
          }
        }
      }
    }
    return delegate;
  }
}
