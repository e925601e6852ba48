/*
 * Returns the UserScope held by LoggedInUserModule, whatever injector is supplied.
 */
package com.facebook.auth.module;

import com.facebook.auth.userscope.UserScope;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class UserScopeMethodAutoProvider extends AbstractProvider<UserScope> {
    /**
     * The injector argument is not used; the result comes from the static module call alone.
     */
    public static UserScope provideUserScope(InjectorLike injector) {
        return LoggedInUserModule.getUserScope();
    }

    @Override
    public UserScope get() {
        return LoggedInUserModule.getUserScope();
    }

    /**
     * The scope needs no injector: LoggedInUserModule holds the one UserScope.
     */
    public static UserScope getUserScope() {
        return LoggedInUserModule.getUserScope();
    }

    public static UserScope getInstance(InjectorLike injector) {
        return provideUserScope(injector);
    }
}
