/*
 * Supplies the current FolderType by building a MergedFolderManager and handing it to
 * ThreadsModelModule.provideCurrentFolderType. The static getInstance works from a supplied
 * injector, while get and provideFolderType use the provider itself as the injector. Nothing is
 * cached, so each call builds a fresh MergedFolderManager and computes the value again.
 * getProvider wraps an injector in a provider object for later lookups.
 */
package com.facebook.orca.threads;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderType;

import javax.inject.Provider;

public final class FolderType_CurrentFolderMethodAutoProvider extends AbstractProvider<FolderType> {
    @Override
    public FolderType get() {
        return provideFolderType();
    }

    private static FolderType createInstance(InjectorLike injectorLike) {
        return ThreadsModelModule.provideCurrentFolderType(MergedFolderManager.getInstance(injectorLike));
    }

    public FolderType provideFolderType() {
        return ThreadsModelModule.provideCurrentFolderType(MergedFolderManager.getInstance(this));
    }

    public static FolderType getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<FolderType> getProvider(InjectorLike injectorLike) {
        return new Provider_FolderType_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderType__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
