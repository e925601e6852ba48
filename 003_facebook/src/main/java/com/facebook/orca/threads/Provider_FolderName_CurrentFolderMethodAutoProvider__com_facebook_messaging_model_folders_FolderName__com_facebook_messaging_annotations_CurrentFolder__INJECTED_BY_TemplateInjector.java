/*
 * Supplies FolderName values on demand by delegating to
 * FolderName_CurrentFolderMethodAutoProvider.provideFolderName with the scope-unaware injector of
 * the wrapped InjectorLike. When the provider is built with scopeAware set, each get() call runs
 * inside enterScope and exitScope on the scope-aware injector captured at construction. The
 * finally block leaves that scope even if the delegate throws. Otherwise the delegate is called
 * directly.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.messaging.model.folders.FolderName;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector implements Provider<FolderName> {
    /**
     * This class is for constructing {@link com.facebook.messaging.model.folders.FolderName}
     * objects bound with the CurrentFolder annotation through static method
     * {@link FolderName_CurrentFolderMethodAutoProvider#getInstance}
     */
    private final InjectorLike injectorLike;
    /**
     * Null when the provider was built with scopeAware false; provideFolderName checks this null
     * to choose the unscoped path.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final FolderName get() {
        return provideFolderName();
    }

    Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike, final boolean scopeAware) {
        this.injectorLike = injectorLike;
        if(scopeAware)
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        else
            this.scopeAwareInjector = null;
    }

    private FolderName provideFolderName() {
        // Fetched on each call rather than stored, so each lookup uses whichever injector the
        // InjectorLike returns at that moment.
        final ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
        if (scopeAwareInjector != null) {
            Object __scopeInfo = scopeAwareInjector.enterScope();
            try {

                return FolderName_CurrentFolderMethodAutoProvider.provideFolderName(injector);
            } finally {
                scopeAwareInjector.exitScope(__scopeInfo);
            }
        } else {
            return FolderName_CurrentFolderMethodAutoProvider.provideFolderName(injector);
        }
    }
}
