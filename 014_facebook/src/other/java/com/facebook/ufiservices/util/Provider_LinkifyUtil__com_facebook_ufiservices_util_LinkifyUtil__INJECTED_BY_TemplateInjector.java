/*
 * Supplies LinkifyUtil as both a Provider and a Lazy, and each get() call goes through
 * createLinkifyUtil. That method returns the instance reachable without an injector, or else
 * requests one with the scope-unaware injector. When a scope-aware injector exists, the request is
 * wrapped in enterScope and exitScope around the same token.
 */
package com.facebook.ufiservices.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_LinkifyUtil__com_facebook_ufiservices_util_LinkifyUtil__INJECTED_BY_TemplateInjector implements Lazy<LinkifyUtil>, Provider<LinkifyUtil> {
    private final InjectorLike injectorLike;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final LinkifyUtil get() {
        return createLinkifyUtil();
    }

    Provider_LinkifyUtil__com_facebook_ufiservices_util_LinkifyUtil__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // May be null; it is read once here, not on each get() call.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private LinkifyUtil createLinkifyUtil() {
        // Without an injector only an already created instance is returned.
        LinkifyUtil util = LinkifyUtil.getInstance((InjectorLike) null);
        if (util == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    util = LinkifyUtil.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                util = LinkifyUtil.getInstance(scopeUnawareInjector);
            }
        }
        return util;
    }
}
