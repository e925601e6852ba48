/*
 * Provider that builds a CancelSurveyDialogHelper on each get(). When constructed with lazy true,
 * it wraps each build in a scope entered and exited on a scope-aware injector.
 */
package com.facebook.photos.upload.dialog;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_CancelSurveyDialogHelper__com_facebook_photos_upload_dialog_CancelSurveyDialogHelper__INJECTED_BY_TemplateInjector implements Provider<CancelSurveyDialogHelper> {

    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public CancelSurveyDialogHelper get() {
        return create();
    }

    Provider_CancelSurveyDialogHelper__com_facebook_photos_upload_dialog_CancelSurveyDialogHelper__INJECTED_BY_TemplateInjector(final InjectorLike injector, final boolean lazy) {
        super();
        this.injector = injector;
        // Only a lazy provider keeps a scope-aware injector. With lazy false this field is null,
        // so create() enters no scope.
        scopeAwareInjector = lazy ? injector.getInjector().getScopeAwareInjector() : null;
    }

    public CancelSurveyDialogHelper create() {
        final ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
        // The token returned by enterScope is handed back to exitScope in the finally block, even
        // if building the helper throws.
        final Object popInstance = scopeAwareInjector != null ? scopeAwareInjector.enterScope() : null;
        try {
            return CancelSurveyDialogHelper.getInstance(unscoped);
        } finally {
            if (scopeAwareInjector != null) {
                scopeAwareInjector.exitScope(popInstance);
            }
        }
    }
}
