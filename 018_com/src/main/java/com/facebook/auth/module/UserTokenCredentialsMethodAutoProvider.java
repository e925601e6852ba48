/*
 * Resolves the current UserTokenCredentials. It fetches the LoggedInUserSessionManager, casts it
 * to AuthDataStore, and passes it to LoggedInUserModule.provideUserTokenCredentials. The static
 * provide method is private, so callers go through getInstance, get(), or the wrapper that
 * getProvider builds.
 */
package com.facebook.auth.module;

import com.facebook.auth.credentials.UserTokenCredentials;
import com.facebook.auth.datastore.AuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class UserTokenCredentialsMethodAutoProvider extends AbstractProvider<UserTokenCredentials> {
    /**
     * Callers outside this class reach this only through getInstance, which keeps a single static
     * entry point.
     */
    private static UserTokenCredentials provideUserTokenCredentials(InjectorLike injector) {
        return LoggedInUserModule.provideUserTokenCredentials((AuthDataStore) LoggedInUserSessionManager.getInstance(injector));
    }

    @Override
    public UserTokenCredentials get() {
        // The provider itself serves as the injector here, so the session manager is resolved
        // through the lookup inherited from AbstractProvider.
        return LoggedInUserModule.provideUserTokenCredentials((AuthDataStore) LoggedInUserSessionManager.getInstance(this));
    }

    public static UserTokenCredentials getInstance(InjectorLike injector) {
        return provideUserTokenCredentials(injector);
    }

    public static Provider<UserTokenCredentials> getProvider(InjectorLike injector) {
        return new Provider_UserTokenCredentialsMethodAutoProvider__com_facebook_auth_credentials_UserTokenCredentials__INJECTED_BY_TemplateInjector(injector, false);
    }
}
