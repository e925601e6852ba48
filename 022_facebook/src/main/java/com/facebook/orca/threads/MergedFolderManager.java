/*
 * Answers which folder and folder type apply for the current user. Each getInstance call builds a
 * new manager from the logged-in session manager and a viewer-context provider. The folder name is
 * always the INBOX folder for the viewer context read at call time, and the folder type depends
 * only on login state.
 */
package com.facebook.orca.threads;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.folders.FolderType;
import com.facebook.messaging.model.threads.ThreadCriteria;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provides the folder name and type of the Messages folder for the current user.
 */
public class MergedFolderManager {
  private final LoggedInUserAuthDataStore authDataStore;
  private final Provider<ViewerContext> viewerContextProvider;
  
  /**
   * No caching: every call returns a new object.
   */
  public static MergedFolderManager getInstance(InjectorLike injectorLike) {
    return createMergedFolderManager(injectorLike);
  }
  
  private static MergedFolderManager createMergedFolderManager(InjectorLike injector) {
    return new MergedFolderManager(
        LoggedInUserSessionManager.getInstance(injector),
        ViewerContextMethodAutoProvider.getProvider(injector));
  }
  
  @Inject
  public MergedFolderManager(
      LoggedInUserAuthDataStore authDataStore,
      Provider<ViewerContext> viewerContextProvider) {
    this.authDataStore = authDataStore;
    this.viewerContextProvider = viewerContextProvider;
  }

  /**
   * Rejects criteria that carry neither a thread key nor a thread id. Any criteria with one of
   * them gets the default folder, whichever thread it names.
   */
  public FolderName getFolderName(ThreadCriteria threadCriteria) {
    if (threadCriteria.threadKey == null && threadCriteria.threadId == null) {
      throw new IllegalArgumentException("Trying to get the folder for an invalid ThreadCriteria");
    }

    return getDefaultFolderName();
  }

  public FolderName getDefaultFolderName() {
    return FolderNames.forFolderType(FolderType.INBOX, viewerContextProvider.get());
  }

  public FolderType getFolderType() {
    // INBOX while logged in, NONE otherwise.
    if (authDataStore.isLoggedIn()) {
      return FolderType.INBOX;
    } else {
      return FolderType.NONE;
    }
  }
}
