/*
 * Supplies a Boolean by calling
 * Boolean_IsInlineVideoEnabledGatekeeperAutoProvider.checkInlineVideoEnabled with the
 * scope-unaware injector. When built lazily it keeps the scope-aware injector captured at
 * construction and brackets every lookup with enterScope and exitScope; otherwise it calls
 * straight through. get simply forwards to provide, and no result is cached.
 */
package com.facebook.messaging.video.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsInlineVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_video_config_IsInlineVideoEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsInlineVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_video_config_IsInlineVideoEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        // The scope-aware injector is captured once here, so later calls reuse whatever injector
        // existed at construction.
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // exitScope in the finally block receives this token, so the earlier scope is restored
            // even when the check throws.
            Object asMap = this.scopeAwareInjector.enterScope();
            try {
                Boolean checkInlineVideoEnabled = Boolean_IsInlineVideoEnabledGatekeeperAutoProvider.checkInlineVideoEnabled(scopeUnawareInjector);
                return checkInlineVideoEnabled;
            } finally {
                this.scopeAwareInjector.exitScope(asMap);
            }
        } else {
            return Boolean_IsInlineVideoEnabledGatekeeperAutoProvider.checkInlineVideoEnabled(scopeUnawareInjector);
        }
    }
}
