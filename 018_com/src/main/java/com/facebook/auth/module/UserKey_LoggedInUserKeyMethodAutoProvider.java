/*
 * Derives the logged-in UserKey. It fetches the User bound under the LoggedInUser annotation and
 * passes it to LoggedInUserModule.provideLoggedInUserKey. The static path takes an injector
 * supplied by the caller, while get() uses the lookup inherited from AbstractProvider. getProvider
 * returns a wrapper whose get() performs the same resolution on demand.
 */
package com.facebook.auth.module;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.inject.Provider;

public final class UserKey_LoggedInUserKeyMethodAutoProvider extends AbstractProvider<UserKey> {
    public static UserKey provideLoggedInUserKey(InjectorLike injector) {
        return LoggedInUserModule.provideLoggedInUserKey(injector.getInstanceWithAnnotation(User.class, LoggedInUser.class));
    }

    @Override
    public UserKey get() {
        return LoggedInUserModule.provideLoggedInUserKey(getInstanceWithAnnotation(User.class, LoggedInUser.class));
    }

    public static UserKey getInstance(InjectorLike injector) {
        return provideLoggedInUserKey(injector);
    }

    public static Provider<UserKey> getProvider(InjectorLike injector) {
        return new Provider_UserKey_LoggedInUserKeyMethodAutoProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_LoggedInUserKey__INJECTED_BY_TemplateInjector(injector, false);
    }
}
