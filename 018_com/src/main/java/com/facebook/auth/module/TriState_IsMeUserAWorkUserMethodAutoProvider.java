/*
 * Produces the IsMeUserAWorkUser TriState. It fetches the LoggedInUserSessionManager through the
 * injector, casts it to LoggedInUserAuthDataStore, and passes it to
 * LoggedInUserModule.provideIsMeUserAWorkUser. The static getInstance and the instance get() run
 * the same chain; get() uses the provider itself as the injector. getProvider returns a wrapper
 * that delays the call until get() is invoked.
 */
package com.facebook.auth.module;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class TriState_IsMeUserAWorkUserMethodAutoProvider extends AbstractProvider<TriState> {
    public static TriState provideIsMeUserAWorkUser(InjectorLike injector) {
        return LoggedInUserModule.provideIsMeUserAWorkUser((LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(injector));
    }

    @Override
    public TriState get() {
        return LoggedInUserModule.provideIsMeUserAWorkUser((LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(this));
    }

    public static TriState getInstance(InjectorLike injector) {
        return provideIsMeUserAWorkUser(injector);
    }

    public static Provider<TriState> getProvider(InjectorLike injector) {
        return new Provider_TriState_IsMeUserAWorkUserMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAWorkUser__INJECTED_BY_TemplateInjector(injector, false);
    }
}
