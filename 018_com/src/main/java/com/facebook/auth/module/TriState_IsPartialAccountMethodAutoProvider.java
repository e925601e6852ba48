/*
 * Produces the IsPartialAccount TriState. It obtains the LoggedInUserSessionManager through the
 * injector, casts it to LoggedInUserAuthDataStore, and passes it to
 * LoggedInUserModule.provideIsPartialAccount. getInstance delegates to the static provide method,
 * while get() repeats that chain with the provider acting as its own injector. getProvider wraps
 * an injector so the value is computed only when get() is called.
 */
package com.facebook.auth.module;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class TriState_IsPartialAccountMethodAutoProvider extends AbstractProvider<TriState> {
    public static TriState provideIsPartialAccount(InjectorLike injector) {
        return LoggedInUserModule.provideIsPartialAccount((LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(injector));
    }

    @Override
    public TriState get() {
        return LoggedInUserModule.provideIsPartialAccount((LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(this));
    }

    public static TriState getInstance(InjectorLike injector) {
        return provideIsPartialAccount(injector);
    }

    public static Provider<TriState> getProvider(InjectorLike injector) {
        return new Provider_TriState_IsPartialAccountMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsPartialAccount__INJECTED_BY_TemplateInjector(injector, false);
    }
}
