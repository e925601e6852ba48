/*
 * Delays creating ThreadUnreadCountUtil until the first get(), then returns that same object on
 * later calls. The constructor records the scope-aware injector and the scope that is current at
 * that moment. resolve re-enters that scope, so the object is built as it would have been at
 * construction time. A non-null scopeAwareInjector marks that the value is not yet built.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector implements Lazy<ThreadUnreadCountUtil> {
    /**
     * This field is not volatile. Other threads see it through the later volatile write to
     * scopeAwareInjector.
     */
    private ThreadUnreadCountUtil value;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;

    @Override
    public ThreadUnreadCountUtil get() {
        return resolve();
    }

    public Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        scopeId = ScopeSet.get().getScope();
    }

    // Resolves the instance once, inside the scope captured at construction; the scope-aware injector is cleared afterwards.
    private ThreadUnreadCountUtil resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector awareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.enterScope(this.scopeId);
                    Object scopeToken = awareInjector.enterScope();
                    try {
                        this.value = ThreadUnreadCountUtil.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns. If creation throws, the field
                        // stays set and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        awareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return this.value;
    }
}
