/*
 * Builds PaymentRiskFlowHelper on the first get() and returns that same instance afterwards.
 * Creation runs inside the injector scope and ScopeSet flags captured at construction. The
 * volatile scopeAwareInjector acts as the "not built yet" flag for double-checked locking.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Defers building PaymentRiskFlowHelper until the first get(). getLazyInstance hands this out.
 */
public class Lazy_PaymentRiskFlowHelper__com_facebook_orca_threadview_PaymentRiskFlowHelper__INJECTED_BY_TemplateInjector implements Lazy<PaymentRiskFlowHelper> {
  @Override
  public final PaymentRiskFlowHelper get() {
    return createHelper();
  }

  private final InjectorLike injector;
  // Non-null until the value has been created; double-checked under the lock.
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeSetFlags;
  private PaymentRiskFlowHelper value;
  public Lazy_PaymentRiskFlowHelper__com_facebook_orca_threadview_PaymentRiskFlowHelper__INJECTED_BY_TemplateInjector(final InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    // Creation later runs under these flags, not those of whichever thread first calls get().
    scopeSetFlags = ScopeSet.get().getScope();
  }

  private PaymentRiskFlowHelper createHelper() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeSetFlags = scopeSet.enterScope(scopeSetFlags);
          Object scope = scopeAwareInjector.enterScope();
          try {
            value = PaymentRiskFlowHelper.getInstance(injector);
            // This is cleared only after value is set, so a thread reading null through the
            // volatile also sees value. If getInstance throws, it stays set and the next get()
            // retries.
            this.scopeAwareInjector = null;
          } finally {
            // Scopes are exited in the reverse order they were entered.
            scopeAwareInjector.exitScope(scope);
            scopeSet.exitScope(oldScopeSetFlags);
          }
        }
      }
    }

    return value;
  }
}
