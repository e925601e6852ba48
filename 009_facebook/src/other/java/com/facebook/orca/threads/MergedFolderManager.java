/*
 * Chooses the message folder for the current session. getFolderType returns MERGED when the auth
 * data store reports a logged-in user and STANDARD otherwise. Both name methods always build a
 * MERGED folder name for the current ViewerContext. getInstance creates a new manager on every
 * call, and no state other than the two injected dependencies is kept.
 */
package com.facebook.orca.threads;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.folders.FolderNames;
import com.facebook.messaging.model.folders.FolderType;
import com.facebook.messaging.model.threads.ThreadCriteria;

import javax.inject.Inject;
import javax.inject.Provider;

public class MergedFolderManager {
    private final LoggedInUserAuthDataStore authDataStore;
    /**
     * Held as a Provider so the ViewerContext is read each time a folder name is requested, not
     * fixed at construction.
     */
    private final Provider<ViewerContext> viewerContextProvider;

    private static MergedFolderManager createInstance(InjectorLike injectorLike) {
        MergedFolderManager result = new MergedFolderManager((LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(injectorLike), ViewerContextMethodAutoProvider.getProvider(injectorLike));
        return result;
    }

    public static MergedFolderManager getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public MergedFolderManager(LoggedInUserAuthDataStore authDataStore, Provider<ViewerContext> viewerContextProvider) {
        this.authDataStore = authDataStore;
        this.viewerContextProvider = viewerContextProvider;
    }

    public final FolderName getFolderName(ThreadCriteria threadCriteria) {
        // A criteria object with both criteria null is rejected. If either criterion is set, its
        // content does not change the result.
        if (threadCriteria.primaryCriterion == null && threadCriteria.secondaryCriterion == null) {
            throw new IllegalArgumentException("Trying to get the folder for an invalid ThreadCriteria");
        }
        // Yields the same name as getDefaultFolderName for any accepted criteria.
        return FolderNames.forType(FolderType.MERGED, (ViewerContext) this.viewerContextProvider.get());
    }

    public final FolderName getDefaultFolderName() {
        return FolderNames.forType(FolderType.MERGED, (ViewerContext) this.viewerContextProvider.get());
    }

    public final FolderType getFolderType() {
        // This is the value the current-FolderType provider passes on to ThreadsModelModule.
        return this.authDataStore.isLoggedIn() ? FolderType.MERGED : FolderType.STANDARD;
    }
}
