/*
 * Lazy and Provider for LinkifyUtil. get first asks LinkifyUtil.getInstance with no injector. Only
 * when that returns null does it ask again with the current scope-unaware injector, inside the
 * scope captured at construction when there is one. This class keeps no instance of its own.
 */
package com.facebook.ufiservices.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_LinkifyUtil__com_facebook_ufiservices_util_LinkifyUtil__INJECTED_BY_TemplateInjector implements Lazy<LinkifyUtil>, Provider<LinkifyUtil> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public LinkifyUtil get() {
        return getLinkifyUtil();
    }

    Provider_LinkifyUtil__com_facebook_ufiservices_util_LinkifyUtil__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean withScope) {
        this.injector = injector;
        if (withScope) {
            // Captured at construction, so creation later uses the scope that was current when
            // this provider was built.
            this.scopeAwareInjector = this.injector.getInjectorThreadStack().getCurrentInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public LinkifyUtil getLinkifyUtil() {
        // The cast gives null the static type InjectorLike, which fixes which getInstance overload
        // is chosen; a null result leads to the creation path below.
        LinkifyUtil instance = LinkifyUtil.getInstance((InjectorLike) null);
        if (instance == null) {
            ScopeUnawareInjector unscopedInjector = this.injector.getInjectorThreadStack().getCurrentInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The scope is exited in finally, even if getInstance throws.
                Object scope = this.scopeAwareInjector.enterScope();
                try {
                    instance = LinkifyUtil.getInstance(unscopedInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                instance = LinkifyUtil.getInstance(unscopedInjector);
            }
        }
        return instance;
    }
}
