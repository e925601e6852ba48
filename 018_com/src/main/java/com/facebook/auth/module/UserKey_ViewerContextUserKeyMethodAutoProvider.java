/*
 * Derives the viewer-context UserKey from the ViewerContext that ViewerContextMethodAutoProvider
 * returns, via LoggedInUserModule.provideViewerContextUserKey. The static path takes an explicit
 * injector, while get() passes the provider itself. The two provider factories return the same
 * wrapper type. Only the scope-aware one makes the wrapper enter a scope around each creation.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.UserKey;

import javax.inject.Provider;

public final class UserKey_ViewerContextUserKeyMethodAutoProvider extends AbstractProvider<UserKey> {
    /**
     * Because this method is private, outside callers reach it only through getInstance.
     */
    private static UserKey provideViewerContextUserKey(InjectorLike injector) {
        return LoggedInUserModule.provideViewerContextUserKey(ViewerContextMethodAutoProvider.getInstance(injector));
    }

    @Override
    public UserKey get() {
        return LoggedInUserModule.provideViewerContextUserKey(ViewerContextMethodAutoProvider.getInstance(this));
    }

    public static UserKey getInstance(InjectorLike injector) {
        return provideViewerContextUserKey(injector);
    }

    public static Provider<UserKey> getProvider(InjectorLike injector) {
        return new Provider_UserKey_ViewerContextUserKeyMethodAutoProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_ViewerContextUserKey__INJECTED_BY_TemplateInjector(injector, false);
    }

    public static Provider<UserKey> getScopeAwareProvider(InjectorLike injector) {
        return new Provider_UserKey_ViewerContextUserKeyMethodAutoProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_ViewerContextUserKey__INJECTED_BY_TemplateInjector(injector, true);
    }
}
