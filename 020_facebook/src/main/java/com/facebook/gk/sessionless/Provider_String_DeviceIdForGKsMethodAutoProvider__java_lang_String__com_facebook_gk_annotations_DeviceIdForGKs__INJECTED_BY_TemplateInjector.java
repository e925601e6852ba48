/*
 * Provider that computes the gatekeeper device-id string on each get call from the application
 * injector's scope-unaware injector. The constructor decides once whether that work is wrapped in
 * the scope-aware injector's scope.
 */
package com.facebook.gk.sessionless;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_String_DeviceIdForGKsMethodAutoProvider__java_lang_String__com_facebook_gk_annotations_DeviceIdForGKs__INJECTED_BY_TemplateInjector implements Provider<String> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_String_DeviceIdForGKsMethodAutoProvider__java_lang_String__com_facebook_gk_annotations_DeviceIdForGKs__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScopeAwareInjector) {
        this.injector = injectorLike;
        // Null when the flag is false; String_DeviceIdForGKsMethodAutoProvider.getProvider passes
        // false, so that path skips scope handling.
        this.scopeAwareInjector = useScopeAwareInjector ? injectorLike.getApplicationInjector().getScopeAwareInjector() : null;
    }

    @Override // javax.inject.Provider
    public String get() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getApplicationInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The scope is entered before the value is computed, so anything the computation
            // resolves comes from within that scope.
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                return String_DeviceIdForGKsMethodAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                // Runs even when the computation throws, so the entered scope is always exited.
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            return String_DeviceIdForGKsMethodAutoProvider.getInstance(scopeUnawareInjector);
        }
    }
}
