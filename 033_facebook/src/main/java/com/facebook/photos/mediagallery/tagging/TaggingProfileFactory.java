/*
 * Turns face-box suggestion results into a list of tagging profiles and delivers it to a
 * SetTagSuggestionsCallback. fetchTagSuggestions collects the node id of each suggestion edge and
 * asks TaggingProfileProvider for the profiles. It then attaches a TaggingProfileFactoryCallback
 * through AndroidThreadUtil so the result is handled on the UI thread. That callback keeps the
 * profiles in the order of the requested ids, and on failure it reports the error and falls back
 * to DefaultSuggestionController. One instance is kept per user scope by getInstance, and the
 * callback reaches the error reporter and suggestion controller through package-visible fields.
 */
package com.facebook.photos.mediagallery.tagging;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.data.TaggingProfileProvider;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery$Edges;
import com.facebook.tagging.model.SetTagSuggestionsCallback;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

@UserScoped
public class TaggingProfileFactory
{

    private final AndroidThreadUtil androidThreadUtil;
    private final TaggingProfileProvider taggingProfileProvider;
    /**
     * Package-visible so TaggingProfileFactoryCallback can request default suggestions when the
     * profile lookup fails.
     */
    final DefaultSuggestionController defaultSuggestionController;
    /**
     * Package-visible so TaggingProfileFactoryCallback can soft-report lookup failures.
     */
    final FbErrorReporter errorReporter;

    /**
     * Identity key for this class's entry in each user scope's scoped-object map. It is created
     * once and then shared by all user scopes. It is volatile so the double-checked creation in
     * getInstance publishes it to other threads.
     */
    private static volatile Object _UL_sUserScopeKey;

    @Inject
    public TaggingProfileFactory(TaggingProfileProvider taggingprofileprov, DefaultSuggestionController defaultsuggestioncont, AndroidThreadUtil androidthreadutil, FbErrorReporter fberrorreporter)
    {
        taggingProfileProvider = taggingprofileprov;
        defaultSuggestionController = defaultsuggestioncont;
        androidThreadUtil = androidthreadutil;
        errorReporter = fberrorreporter;
    }

    /**
     * Binds the requested ids to the caller's callback so the fetched profiles can be put back in
     * id order.
     */
    private AbstractDisposableFutureCallback createCallback(List<String> list, SetTagSuggestionsCallback settagsuggestionscallback)
    {
        return new TaggingProfileFactoryCallback(this, list, settagsuggestionscallback);
    }

    /**
     * Resolves each dependency from the given injector; getInstance passes the injector of the
     * entered user scope, so dependencies come from that scope.
     */
    private static TaggingProfileFactory createInstance(InjectorLike injectorlike)
    {
        return new TaggingProfileFactory(com.facebook.photos.data.TaggingProfileProvider.getInstance(injectorlike), com.facebook.photos.mediagallery.tagging.DefaultSuggestionController.getInstance(injectorlike), DefaultAndroidThreadUtil.getInstance(injectorlike), com.facebook.common.errorreporting.FbErrorReporterImpl.getInstance(injectorlike));
    }

    // Returns the instance cached for the current user scope, creating it on first use.
    public static TaggingProfileFactory getInstance(InjectorLike injectorlike)
    {
        // Double-checked locking: the outer check skips the lock once the key exists, and the
        // inner check under the class lock stops two threads from creating different keys.
        if (_UL_sUserScopeKey == null)
        {
            synchronized (TaggingProfileFactory.class)
            {
                if (_UL_sUserScopeKey == null)
                {
                    _UL_sUserScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.provideUserScope(injectorlike);
        Context context = injectorlike.getScopeAwareInjector().getInjectorThreadStack().getContext();
        // A user-scoped lookup needs a Context from the injector thread stack; without one there
        // is no scope to look in, so provisioning fails.
        if (context == null)
        {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
        try
        {
            ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(_UL_sUserScopeKey);
            // A stored UserScope.NULL_OBJECT records that an earlier creation produced null, so
            // null is returned without trying again.
            if (instance == UserScope.NULL_OBJECT)
            {
                return null;
            }
            if (instance == null)
            {
                // Scope 4 of the ScopeSet stays entered only while the instance is built; the
                // finally block restores the previous scope even if creation throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try
                {
                    InjectorThreadStack injectorthreadstack = userScope.enterScope(userScopeInfo);
                    TaggingProfileFactory created;
                    try
                    {
                        created = createInstance(injectorthreadstack.getCurrentInjector());
                    } finally
                    {
                        // Pops the user scope from the thread stack even when createInstance
                        // throws.
                        userScope.exitScope(injectorthreadstack);
                    }
                    // A null result is stored as NULL_OBJECT so later calls return early through
                    // the check above.
                    if (created == null)
                    {
                        instance = (TaggingProfileFactory) scopedObjects.putIfAbsent(_UL_sUserScopeKey, UserScope.NULL_OBJECT);
                    } else
                    {
                        instance = (TaggingProfileFactory) scopedObjects.putIfAbsent(_UL_sUserScopeKey, created);
                    }
                    // putIfAbsent returns the value another thread stored first, and every caller
                    // then uses that stored instance; a null return means this thread's value was
                    // the one stored.
                    if (instance == null)
                    {
                        instance = created;
                    }
                } finally
                {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (TaggingProfileFactory) instance;
        } finally
        {
            // Releases the scope info taken by getScopeInfo on every path, including the early
            // null return.
            userScopeInfo.release();
        }
    }

    public void fetchTagSuggestions(@Nullable PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery query, SetTagSuggestionsCallback settagsuggestionscallback)
    {
        // A null query, null edges or an empty edge list returns without calling the callback, so
        // the caller's suggestions stay as they were.
        if (query == null || query.getEdges() == null || query.getEdges().isEmpty())
        {
            return;
        }
        // Ids keep edge order and duplicates are kept; for example, edges for nodes A and B give
        // the ids [A, B].
        List<String> ids = Lists.newArrayList();
        for (Iterator iterator = query.getEdges().iterator(); iterator.hasNext();)
        {
            PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery$Edges edges = (PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery$Edges)iterator.next();
            ids.add(edges.getNode().getId());
        }

        ListenableFuture future = taggingProfileProvider.fetchProfiles(ids);
        AbstractDisposableFutureCallback futureCallback = createCallback(ids, settagsuggestionscallback);
        // The callback runs on the UI thread when the profile future completes.
        androidThreadUtil.addUiThreadCallback(future, futureCallback);
    }
}
