/*
 * Supplies the current FolderName by passing the current FolderType and the current ViewerContext
 * to ThreadsModelModule.getCurrentFolderName. The type comes from
 * FolderType_CurrentFolderMethodAutoProvider, which gets it from a MergedFolderManager, so the
 * chain runs from the manager to the type to the name. No result is stored here, and each call
 * resolves both inputs again.
 */
package com.facebook.orca.threads;

import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.folders.FolderType;

import javax.inject.Provider;

public final class FolderName_CurrentFolderMethodAutoProvider extends AbstractProvider<FolderName> {
    public final FolderName get() {
        return provideValue();
    }

    private FolderName provideValue() {
        return ThreadsModelModule.getCurrentFolderName((FolderType) FolderType_CurrentFolderMethodAutoProvider.getInstance(this), (ViewerContext) ViewerContextMethodAutoProvider.getInstance(this));
    }

    private static FolderName createValue(InjectorLike injector) {
        // Through MergedFolderManager.getFolderType, the type passed here is MERGED while a user
        // is logged in and STANDARD otherwise.
        return ThreadsModelModule.getCurrentFolderName((FolderType) FolderType_CurrentFolderMethodAutoProvider.getInstance(injector), (ViewerContext) ViewerContextMethodAutoProvider.getInstance(injector));
    }

    public static FolderName getInstance(InjectorLike injector) {
        return createValue(injector);
    }

    public static Provider<FolderName> getProvider(InjectorLike injector) {
        return new Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injector, false);
    }

    /**
     * Differs from getProvider only in passing true instead of false to the provider's
     * constructor.
     */
    public static Provider<FolderName> getProviderWithFlag(InjectorLike injector) {
        return new Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injector, true);
    }
}
