/*
 * Builds the IsMeUserAnEmployee TriState from two dependencies: a Provider of the User annotated
 * LoggedInUser, and the FbSharedPreferences instance. Both go to
 * LoggedInUserModule.provideIsMeUserAnEmployee. The static entry point and get() pass the same
 * pair; they differ only in which injector does the lookups.
 */
package com.facebook.auth.module;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.user.model.User;

import javax.inject.Provider;

public final class TriState_IsMeUserAnEmployeeMethodAutoProvider extends AbstractProvider<TriState> {
    public static TriState provideIsMeUserAnEmployee(InjectorLike injector) {
        // A Provider is passed rather than the User itself, so the module method decides whether
        // and when the logged-in user is resolved.
        return LoggedInUserModule.provideIsMeUserAnEmployee(injector.getProviderWithAnnotation(User.class, LoggedInUser.class), injector.getInstance(FbSharedPreferences.class));
    }

    @Override
    public TriState get() {
        // Both calls here are inherited AbstractProvider lookups, not the static getInstance of
        // this class.
        return LoggedInUserModule.provideIsMeUserAnEmployee(getProviderWithAnnotation(User.class, LoggedInUser.class), getInstance(FbSharedPreferences.class));
    }

    public static TriState getInstance(InjectorLike injector) {
        return provideIsMeUserAnEmployee(injector);
    }

    public static Provider<TriState> getProvider(InjectorLike injector) {
        return new Provider_TriState_IsMeUserAnEmployeeMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAnEmployee__INJECTED_BY_TemplateInjector(injector, false);
    }
}
