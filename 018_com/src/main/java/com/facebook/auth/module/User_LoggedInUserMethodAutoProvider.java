package com.facebook.auth.module;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.user.model.User;

/**
 * Offers only get(). The logged-in User is always built from the session manager resolved through
 * this provider.
 */
public final class User_LoggedInUserMethodAutoProvider extends AbstractProvider<User> {
    @Override
    public User get() {
        return AuthDataStoreModule.provideLoggedInUser((LoggedInUserSessionManager) LoggedInUserSessionManager.getInstance(this));
    }
}
