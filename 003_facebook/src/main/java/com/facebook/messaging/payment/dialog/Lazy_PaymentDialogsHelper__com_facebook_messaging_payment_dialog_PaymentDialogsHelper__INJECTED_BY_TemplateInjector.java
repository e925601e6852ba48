/*
 * Creates one PaymentDialogsHelper on the first get(), passing it the application's scope-unaware
 * injector, and returns that object on every later call. Creation runs inside the scope that was
 * active when this holder was built. The volatile scopeAwareInjector marks creation as pending and
 * is nulled only after getInstance returns, so later calls skip the lock.
 */
package com.facebook.messaging.payment.dialog;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PaymentDialogsHelper__com_facebook_messaging_payment_dialog_PaymentDialogsHelper__INJECTED_BY_TemplateInjector implements Lazy<PaymentDialogsHelper> {
    private PaymentDialogsHelper instance;
    private final InjectorLike injector;
    // Cleared once the instance has been created.
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;

    @Override
    public final PaymentDialogsHelper get() {
        return resolve();
    }

    public Lazy_PaymentDialogsHelper__com_facebook_messaging_payment_dialog_PaymentDialogsHelper__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scope captured at construction time.
    private PaymentDialogsHelper resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getApplicationInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // The scope is entered before the injector's context and left after it in
                    // finally, so the caller's scope comes back even on failure.
                    byte previousScope = scopeSet.enterScope(this.scopeId);
                    Object context = scopeAwareInjector.enterScope();
                    try {
                        this.instance = PaymentDialogsHelper.getInstance(scopeUnawareInjector);
                        // Left set if getInstance throws, so the next get() retries creation.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(context);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        // Reached without locking once created; the volatile read above makes the instance written
        // under the lock visible here.
        return this.instance;
    }
}
