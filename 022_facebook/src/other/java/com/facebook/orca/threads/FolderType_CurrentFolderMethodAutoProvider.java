/*
 * Provides the current FolderType by passing a MergedFolderManager to
 * ThreadsModelModule.provideCurrentFolderType. get and getFolderType use this provider as the
 * injector, while provideFolderType uses the injector passed in. MergedFolderManager.getInstance
 * builds a new manager each time, so every call here creates one.
 */
package com.facebook.orca.threads;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderType;

import javax.inject.Provider;

public final class FolderType_CurrentFolderMethodAutoProvider extends AbstractProvider<FolderType> {
  @Override
  public FolderType get() {
    return getFolderType();
  }

  private static FolderType createFolderType(InjectorLike injector) {
    return ThreadsModelModule.provideCurrentFolderType(MergedFolderManager.getInstance(injector));
  }

    public FolderType getFolderType() {
    return ThreadsModelModule.provideCurrentFolderType(MergedFolderManager.getInstance(this));
  }

        public static FolderType provideFolderType(InjectorLike injector) {
    return (FolderType) createFolderType(injector);
  }
  public static Provider<FolderType> getFolderTypeProvider(final InjectorLike injector) {
    return new Provider_FolderType_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderType__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injector, false);
  }

  }
