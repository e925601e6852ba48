/*
 * Supplies the viewer-context UserKey through the javax.inject Provider interface, leaving the
 * actual creation to UserKey_ViewerContextUserKeyMethodAutoProvider.getInstance. The constructor
 * decides once whether to capture a scope-aware injector. On each call, get() looks up a
 * scope-unaware injector. When a scope-aware injector was captured, get() brackets creation with
 * enterScope and exitScope, so the matching exit call still runs if creation throws.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_UserKey_ViewerContextUserKeyMethodAutoProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_ViewerContextUserKey__INJECTED_BY_TemplateInjector implements Provider<UserKey> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_UserKey_ViewerContextUserKeyMethodAutoProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_ViewerContextUserKey__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScope) {
        this.injector = injector;
        if (useScope) {
            // A null field here makes get() skip scope handling. getScopeAwareProvider passes true
            // and getProvider passes false.
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public UserKey get() {
        ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
        Object previousScope;
        // When a scope-aware injector was captured, create the instance inside its scope
        if (this.scopeAwareInjector != null) {
            previousScope = this.scopeAwareInjector.enterScope();
            try {
                UserKey provideViewerContextUserKey = UserKey_ViewerContextUserKeyMethodAutoProvider.getInstance(injector);
                return provideViewerContextUserKey;
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            return UserKey_ViewerContextUserKeyMethodAutoProvider.getInstance(injector);
        }
    }
}
