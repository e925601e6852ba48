/*
 * Exposes the logged-in user's id as a String binding. Both paths fetch the User bound with the
 * LoggedInUser annotation and pass it to LoggedInUserModule.provideLoggedInUserId. The static
 * route takes an explicit injector. getProvider and getLazy return wrapper objects tied to the
 * given injector, so the lookup happens later.
 */
package com.facebook.auth.module;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.user.model.User;

import javax.inject.Provider;

public final class String_LoggedInUserIdMethodAutoProvider extends AbstractProvider<String> {
    public static String provideLoggedInUserId(InjectorLike injector) {
        return LoggedInUserModule.provideLoggedInUserId(injector.getInstanceWithAnnotation(User.class, LoggedInUser.class));
    }

    @Override
    public String get() {
        // This uses the lookup method inherited from AbstractProvider instead of a passed-in
        // injector.
        return LoggedInUserModule.provideLoggedInUserId(getInstanceWithAnnotation(User.class, LoggedInUser.class));
    }

    public static String getInstance(InjectorLike injector) {
        return provideLoggedInUserId(injector);
    }

    public static Provider<String> getProvider(InjectorLike injector) {
        return new Provider_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(injector, false);
    }

    public static Lazy<String> getLazy(InjectorLike injector) {
        return new Lazy_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(injector);
    }
}
