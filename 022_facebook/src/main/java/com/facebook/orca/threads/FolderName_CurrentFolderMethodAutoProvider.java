/*
 * Provides the current folder's FolderName, built by ThreadsModelModule.provideCurrentFolderName
 * from the current FolderType and the viewer context. The instance path (get, getFolderName)
 * resolves both through this provider as the injector, while the static path (provideFolderName,
 * createFolderName) uses the injector it is given. The two factory methods wrap an injector in a
 * Provider and differ only in the boolean they pass, false or true.
 */
package com.facebook.orca.threads;

import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;

import javax.inject.Provider;

public final class FolderName_CurrentFolderMethodAutoProvider extends AbstractProvider<FolderName> {
  @Override
  public FolderName get() {
    return getFolderName();
  }

  /**
   * Same construction as getFolderName, but against an explicit injector.
   */
  private static FolderName createFolderName(InjectorLike injector) {
    return ThreadsModelModule.provideCurrentFolderName(FolderType_CurrentFolderMethodAutoProvider.getInstance(injector), ViewerContextMethodAutoProvider.provideViewerContext(injector));
  }

    public FolderName getFolderName() {
    return ThreadsModelModule.provideCurrentFolderName(FolderType_CurrentFolderMethodAutoProvider.getInstance(this), ViewerContextMethodAutoProvider.provideViewerContext(this));
  }

        public static FolderName provideFolderName(InjectorLike injector) {
    return createFolderName(injector);
  }
  public static Provider<FolderName> getFolderNameProvider(final InjectorLike injector) {
    return new Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<FolderName> getFolderNameProviderOptional(final InjectorLike injector) {
    return new Provider_FolderName_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderName__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(injector, true);
  }

  }
