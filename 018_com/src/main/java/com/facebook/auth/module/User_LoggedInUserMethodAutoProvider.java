package com.facebook.auth.module;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;

import javax.inject.Provider;

/**
 * The logged-in User is always built from the session manager resolved through the injector.
 */
public final class User_LoggedInUserMethodAutoProvider extends AbstractProvider<User> {
    public static User getLoggedInUser(InjectorLike injector) {
        return AuthDataStoreModule.provideLoggedInUser(LoggedInUserSessionManager.getInstance(injector));
    }

    /**
     * The binding of the User annotated LoggedInUser, so each get() gives the user logged in then.
     */
    public static Provider<User> getProvider(InjectorLike injector) {
        return injector.getProviderWithAnnotation(User.class, LoggedInUser.class);
    }

    @Override
    public User get() {
        return AuthDataStoreModule.provideLoggedInUser(LoggedInUserSessionManager.getInstance(this));
    }
}
