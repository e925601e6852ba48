/*
 * Answers folder questions for thread lists. Each folder name it builds has type MERGED and uses
 * the viewer context fetched at call time. The current folder type depends only on whether the
 * auth store reports a logged-in user. getInstance builds a new manager on each call, pairing the
 * logged-in session manager with a ViewerContext provider.
 */
package com.facebook.orca.threads;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.folders.FolderType;
import com.facebook.messaging.model.threads.ThreadCriteria;

import javax.inject.Inject;
import javax.inject.Provider;

public class MergedFolderManager {
    private final LoggedInUserAuthDataStore authDataStore;
    private final Provider<ViewerContext> viewerContextProvider;

    private static MergedFolderManager createInstance(InjectorLike injectorLike) {
        return new MergedFolderManager((LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(injectorLike), LoggedInUserModule.ViewerContextProvider.getProvider(injectorLike));
    }

    public static MergedFolderManager getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public MergedFolderManager(LoggedInUserAuthDataStore loggedInUserAuthDataStore, Provider<ViewerContext> provider) {
        this.authDataStore = loggedInUserAuthDataStore;
        this.viewerContextProvider = provider;
    }

    public FolderName getFolderName(ThreadCriteria threadCriteria) {
        // Criteria with neither thread keys nor thread ids are rejected. Beyond that check, the
        // criteria do not change the result, which equals getDefaultFolderName.
        if (threadCriteria.threadKeys == null && threadCriteria.threadIds == null) {
            throw new IllegalArgumentException("Trying to get the folder for an invalid ThreadCriteria");
        }
        return FolderNames.create(FolderType.MERGED, (ViewerContext) this.viewerContextProvider.get());
    }

    public FolderName getDefaultFolderName() {
        return FolderNames.create(FolderType.MERGED, (ViewerContext) this.viewerContextProvider.get());
    }

    public FolderType getCurrentFolderType() {
        // The login check runs on every call, so the answer follows the current auth state.
        if (this.authDataStore.isLoggedIn()) {
            return FolderType.MERGED;
        }
        return FolderType.INBOX;
    }
}
