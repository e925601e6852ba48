/*
 * Hands out UserTokenCredentials as a javax.inject Provider by calling
 * UserTokenCredentialsMethodAutoProvider.getInstance with a scope-unaware injector. The useScope
 * flag is read only in the constructor, and it decides whether a scope-aware injector is stored
 * for later calls. When one is stored, get() enters its scope before creating the credentials and
 * exits it in a finally block. Without one, the call goes straight through.
 */
package com.facebook.auth.module;

import com.facebook.auth.credentials.UserTokenCredentials;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_UserTokenCredentialsMethodAutoProvider__com_facebook_auth_credentials_UserTokenCredentials__INJECTED_BY_TemplateInjector implements Provider<UserTokenCredentials> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_UserTokenCredentialsMethodAutoProvider__com_facebook_auth_credentials_UserTokenCredentials__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScope) {
        this.injector = injector;
        if (useScope) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public UserTokenCredentials get() {
        ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
        Object previousScope;
        // When a scope-aware injector was captured, create the instance inside its scope
        if (this.scopeAwareInjector != null) {
            previousScope = this.scopeAwareInjector.enterScope();
            try {
                UserTokenCredentials provideUserTokenCredentials = UserTokenCredentialsMethodAutoProvider.getInstance(injector);
                return provideUserTokenCredentials;
            } finally {
                // This runs with the value that enterScope returned, even when getInstance throws,
                // so the enter and exit calls always come in pairs.
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            return UserTokenCredentialsMethodAutoProvider.getInstance(injector);
        }
    }
}
