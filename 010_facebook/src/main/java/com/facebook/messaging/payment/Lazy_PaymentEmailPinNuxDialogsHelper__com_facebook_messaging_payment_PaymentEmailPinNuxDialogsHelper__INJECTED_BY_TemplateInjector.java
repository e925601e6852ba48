/*
 * Defers building a PaymentEmailPinNuxDialogsHelper until get() is first called, then returns that
 * same instance on later calls. The constructor records the scope-aware injector and the current
 * ScopeSet scope. resolve() re-enters both around the creation, so the helper is built under the
 * scopes in force when this wrapper was made. It then clears the injector field to mark creation
 * as done.
 */
package com.facebook.messaging.payment;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PaymentEmailPinNuxDialogsHelper__com_facebook_messaging_payment_PaymentEmailPinNuxDialogsHelper__INJECTED_BY_TemplateInjector implements Lazy<PaymentEmailPinNuxDialogsHelper> {
    private final InjectorLike injectorLike;
    /**
     * Scope byte captured at construction and re-entered while the helper is created.
     */
    private final byte savedScopes;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private PaymentEmailPinNuxDialogsHelper instance;

    public Lazy_PaymentEmailPinNuxDialogsHelper__com_facebook_messaging_payment_PaymentEmailPinNuxDialogsHelper__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.savedScopes = ScopeSet.get().getScope();
    }

    // Creates the helper once; the scope-aware injector is cleared after the first lookup.
    private PaymentEmailPinNuxDialogsHelper resolve() {
        // The volatile injector field doubles as the not-yet-built flag: it is read once without
        // the lock for the fast path and again under the lock, so two racing callers build only
        // one helper.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterScope(this.savedScopes);
                    Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = PaymentEmailPinNuxDialogsHelper.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns, so a creation that throws leaves
                        // the field set and the next get() tries again; clearing it after writing
                        // instance makes that write visible to callers that take the unlocked
                        // path.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(token);
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return this.instance;
    }

    @Override // com.facebook.inject.Lazy
    public final PaymentEmailPinNuxDialogsHelper get() {
        return resolve();
    }
}
