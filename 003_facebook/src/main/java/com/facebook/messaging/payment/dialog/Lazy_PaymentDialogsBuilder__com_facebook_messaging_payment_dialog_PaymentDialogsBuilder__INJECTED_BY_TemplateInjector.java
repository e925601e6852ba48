/*
 * Creates one PaymentDialogsBuilder on the first get() and returns that same object on every later
 * call. The constructor records the injector and the scope active on the constructing thread, and
 * resolve() re-enters that scope around creation. The volatile scopeAwareInjector doubles as the
 * not-yet-created flag; it is nulled once creation succeeds, so later calls skip the lock.
 */
package com.facebook.messaging.payment.dialog;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_PaymentDialogsBuilder__com_facebook_messaging_payment_dialog_PaymentDialogsBuilder__INJECTED_BY_TemplateInjector implements Lazy<PaymentDialogsBuilder> {
    /**
     * Written before the volatile null write, so a thread that then reads the flag as null also
     * sees this value.
     */
    private PaymentDialogsBuilder instance;
    private final InjectorLike injector;
    // Cleared once the instance has been created.
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;

    @Override
    public final PaymentDialogsBuilder get() {
        return resolve();
    }

    public Lazy_PaymentDialogsBuilder__com_facebook_messaging_payment_dialog_PaymentDialogsBuilder__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scope captured at construction time.
    private PaymentDialogsBuilder resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock so two threads that both passed the first check do not
                // create two instances.
                if (this.scopeAwareInjector != null) {
                    this.injector.getApplicationInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scopeId);
                    Object context = scopeAwareInjector.enterScope();
                    try {
                        this.instance = PaymentDialogsBuilder.getInstance();
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(context);
                        // Exited in reverse order inside finally, so the caller's scope is
                        // restored even if creation throws.
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
