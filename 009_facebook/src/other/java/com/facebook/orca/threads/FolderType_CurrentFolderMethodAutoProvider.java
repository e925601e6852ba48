/*
 * Supplies the current FolderType by obtaining a MergedFolderManager from the injector and passing
 * it to ThreadsModelModule.getCurrentFolderType. Its result is one of the inputs the
 * current-FolderName provider uses.
 */
package com.facebook.orca.threads;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderType;

import javax.inject.Provider;

public final class FolderType_CurrentFolderMethodAutoProvider extends AbstractProvider<FolderType> {
    public final FolderType get() {
        return provideValue();
    }

    private FolderType provideValue() {
        return ThreadsModelModule.getCurrentFolderType((MergedFolderManager) MergedFolderManager.getInstance(this));
    }

    private static FolderType createValue(InjectorLike injector) {
        // MergedFolderManager.getInstance constructs a new manager on each call, so every value
        // computed here uses a fresh manager.
        return ThreadsModelModule.getCurrentFolderType((MergedFolderManager) MergedFolderManager.getInstance(injector));
    }

    public static FolderType getInstance(InjectorLike injector) {
        return createValue(injector);
    }

    public static Provider<FolderType> getProvider(InjectorLike injector) {
        return new Provider_FolderType_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderType__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injector);
    }
}
