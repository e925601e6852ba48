/*
 * Builds a PaymentMethodVerificationController only on the first get call and returns that same
 * instance afterwards. The constructor records the injector and the scope set active at that
 * moment. resolve re-enters both scopes while calling getInstance and then restores them.
 */
package com.facebook.messaging.payment.method.verification;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PaymentMethodVerificationController__com_facebook_messaging_payment_method_verification_PaymentMethodVerificationController__INJECTED_BY_TemplateInjector implements Lazy<PaymentMethodVerificationController> {
  private final InjectorLike injector;

  private PaymentMethodVerificationController controller;

  /**
   * Scope id taken at construction, so the deferred build runs under the caller's scope rather
   * than whatever scope is active when get is first called.
   */
  private final byte scopeSetId;

  /**
   * Serves as the not-yet-built flag: non-null until the controller exists. It is volatile so the
   * unlocked check in resolve sees the null written inside the lock.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;

  public Lazy_PaymentMethodVerificationController__com_facebook_messaging_payment_method_verification_PaymentMethodVerificationController__INJECTED_BY_TemplateInjector(
      final InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();

    this.scopeSetId = ScopeSet.get().getScope();
  }

  @Override
  public final PaymentMethodVerificationController get() {
    return resolve();
  }

  private PaymentMethodVerificationController resolve() {
    // Double-checked locking: only the first callers take the lock, and a second check inside it
    // stops two threads from both building the controller.
    if (scopeAwareInjector != null) {
      synchronized(this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector $scopeAwareInjector = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeSet = scopeSet.enterScope(scopeSetId);
          Object $scopeObject = $scopeAwareInjector.enterScope();;
          try {
            controller = PaymentMethodVerificationController.getInstance(scopeUnawareInjector);
            // Cleared only after getInstance returns, so if construction throws, the next get
            // tries again.
            scopeAwareInjector = null;
          } finally {
            // Restore environment
            $scopeAwareInjector.exitScope($scopeObject);
            scopeSet.exitScope(oldScopeSet);
          }
        }
      }
    }
    return controller;
  }
}
