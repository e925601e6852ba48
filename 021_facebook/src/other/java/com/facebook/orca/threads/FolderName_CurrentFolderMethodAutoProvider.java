/*
 * Supplies the current FolderName. It combines the FolderType from
 * FolderType_CurrentFolderMethodAutoProvider with the ViewerContext in
 * ThreadsModelModule.provideCurrentFolderName. The static getInstance resolves both inputs from a
 * given injector, while get and provideFolderName resolve them through the provider itself. Every
 * call computes both inputs again, so no value is cached here.
 */
package com.facebook.orca.threads;

import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.folders.FolderType;

import javax.inject.Provider;

public final class FolderName_CurrentFolderMethodAutoProvider extends AbstractProvider<FolderName> {
    @Override
    public FolderName get() {
        return provideFolderName();
    }

    private static FolderName createInstance(InjectorLike injectorLike) {
        return ThreadsModelModule.provideCurrentFolderName((FolderType) FolderType_CurrentFolderMethodAutoProvider.getInstance(injectorLike), (ViewerContext) LoggedInUserModule.ViewerContextProvider.getInstance(injectorLike));
    }

    public FolderName provideFolderName() {
        return ThreadsModelModule.provideCurrentFolderName((FolderType) FolderType_CurrentFolderMethodAutoProvider.getInstance(this), (ViewerContext) LoggedInUserModule.ViewerContextProvider.getInstance(this));
    }

    public static FolderName getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<FolderName> getProvider(InjectorLike injectorLike) {
        return new Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injectorLike, false);
    }

    /**
     * Same wrapper as getProvider, except that it passes true instead of false as the second
     * argument.
     */
    public static Provider<FolderName> getLazyProvider(InjectorLike injectorLike) {
        return new Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injectorLike, true);
    }
}
