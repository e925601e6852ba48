/*
 * Supplies a Boolean through the javax.inject Provider interface. get calls provide, which obtains
 * the scope-unaware injector from the stored injector and passes it to
 * Boolean_IsEventsPermalinkSubscribeCardEnabledMethodAutoProvider.getInstance. No result is
 * cached, so each get call resolves the value again and may see a different answer than an earlier
 * call.
 */
package com.facebook.events;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsEventsPermalinkSubscribeCardEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsEventsPermalinkSubscribeCardEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    /**
     * Injector kept from construction; it is the only input provide uses to resolve the value.
     */
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Package-private, so instances come from code inside com.facebook.events; no scope is
     * attached.
     */
    Provider_Boolean_IsEventsPermalinkSubscribeCardEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsEventsPermalinkSubscribeCardEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private Boolean provide() {
        ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean instance;
        // With a scope attached, the value is resolved inside it and the scope is left afterwards.
        if (this.scopeAwareInjector != null) {
            Object ss = this.scopeAwareInjector.enterScope();
            try {
                instance = Boolean_IsEventsPermalinkSubscribeCardEnabledMethodAutoProvider.getInstance(injector);
            } finally {
                this.scopeAwareInjector.exitScope(ss);
            }
        } else {
            instance = Boolean_IsEventsPermalinkSubscribeCardEnabledMethodAutoProvider.getInstance(injector);
        }
        // The value from getInstance reaches the caller as is, with no null check or conversion.
        return instance;
    }
}
