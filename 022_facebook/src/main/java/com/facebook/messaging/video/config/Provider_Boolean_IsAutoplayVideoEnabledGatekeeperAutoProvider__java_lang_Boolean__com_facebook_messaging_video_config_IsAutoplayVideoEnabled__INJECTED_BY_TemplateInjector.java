/*
 * Supplies a Boolean by calling
 * Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider.checkAutoplayVideoEnabled with the
 * injector's scope-unaware injector. An instance built lazily wraps each lookup in enterScope and
 * exitScope on the scope-aware injector it captured at construction, while an eager one calls
 * straight through. get and provide share this path, and no result is cached, so each call repeats
 * the check.
 */
package com.facebook.messaging.video.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_video_config_IsAutoplayVideoEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;

    /**
     * Non-null only when built lazily; provide uses its presence alone to decide whether to enter
     * a scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_video_config_IsAutoplayVideoEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        // Looked up afresh on every call, not stored.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The token from enterScope must go back to exitScope; the finally block restores the
            // prior scope even if the check throws.
            Object asMap = this.scopeAwareInjector.enterScope();
            try {
                Boolean checkAutoplayVideoEnabled = Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider.checkAutoplayVideoEnabled(scopeUnawareInjector);
                return checkAutoplayVideoEnabled;
            } finally {
                this.scopeAwareInjector.exitScope(asMap);
            }
        } else {
            return Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider.checkAutoplayVideoEnabled(scopeUnawareInjector);
        }
    }
}
