/*
 * Fetches typeahead suggestions from the server through an app-wide singleton. fetchTypeahead
 * assembles the request parameters, including ids of entity units the caller already has when the
 * feature config allows it. It then queues a task on the typeahead network executor and returns a
 * future that converts the raw results into typeahead units. The task and the converter read the
 * loader's API method, method runner and converters directly, so those members stay
 * package-visible. Each request gets a fresh retry policy from the supplier, and cancelAllRequests
 * works on the same executor.
 */
package com.facebook.search.suggestions.loader;

import android.content.res.Resources;
import android.net.Uri;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.build.IsWorkBuild;
import com.facebook.common.executors.QueueingListeningExecutorService;
import com.facebook.common.executors.QueueingListeningExecutorService_SearchTypeaheadNetworkExecutorMethodAutoProvider;
import com.facebook.common.executors.SearchTypeaheadNetworkExecutor;
import com.facebook.common.util.StringUtil;
import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.api.SearchTypeaheadApiMethod_TypeaheadApiFetchMethodMethodAutoProvider;
import com.facebook.search.api.SearchTypeaheadResult;
import com.facebook.search.api.SearchTypeaheadResult.Type;
import com.facebook.search.api.protocol.FetchSearchTypeaheadResultParams;
import com.facebook.search.api.protocol.SearchTypeaheadApiMethod;
import com.facebook.search.api.protocol.TypeaheadApiFetchMethod;
import com.facebook.search.bootstrap.common.NormalizedTokenHelper;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.EntityTypeaheadUnit$Builder;
import com.facebook.search.model.KeywordTypeaheadUnit;
import com.facebook.search.model.KeywordTypeaheadUnit$Builder;
import com.facebook.search.model.KeywordTypeaheadUnit$Source;
import com.facebook.search.model.ShortcutTypeaheadUnit;
import com.facebook.search.model.ShortcutTypeaheadUnit$Builder;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class RemoteTypeaheadLoader {
    /**
     * Six result types requested in non-work builds; work builds send the three-type
     * groupResultTypes list instead, chosen when the request is built.
     */
    private static final ImmutableList<Type> allResultTypes = ImmutableList.of(Type.SHORTCUT, Type.APP, Type.USER, Type.PAGE, Type.GROUP, Type.EVENT);
    private static final ImmutableList<Type> groupResultTypes = ImmutableList.of(Type.USER, Type.GROUP, Type.EVENT);
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed loader
     * to other threads.
     */
    private static volatile RemoteTypeaheadLoader instance;
    /**
     * This method and singleMethodRunner are read directly by the enqueued fetch task when it
     * runs.
     */
    final ApiMethod<FetchSearchTypeaheadResultParams, List<SearchTypeaheadResult>> apiMethod;
    private final boolean isWorkBuild;
    private final QueueingListeningExecutorService executor;
    private final NormalizedTokenHelper normalizedTokenHelper;
    final SingleMethodRunner singleMethodRunner;
    private final Provider<SearchFeatureConfig> searchFeatureConfigProvider;
    private final Resources resources;
    private final RemoteTypeaheadRetryPolicySupplier retryPolicySupplier;

    private static RemoteTypeaheadLoader createInstance(InjectorLike injectorLike) {
        return new RemoteTypeaheadLoader(ResourcesMethodAutoProvider.getInstance(injectorLike), NormalizedTokenHelper.getInstance(injectorLike), QueueingListeningExecutorService_SearchTypeaheadNetworkExecutorMethodAutoProvider.getInstance(injectorLike), SearchTypeaheadApiMethod_TypeaheadApiFetchMethodMethodAutoProvider.getInstance(injectorLike), SearchFeatureConfigMethodAutoProvider.getProvider(injectorLike), SingleMethodRunnerImpl.getInstance(injectorLike), Boolean_IsWorkBuildMethodAutoProvider.getInstance(injectorLike), RemoteTypeaheadRetryPolicySupplier.getInstance(injectorLike));
    }

    // Lazily creates the singleton inside the singleton scope
    public static RemoteTypeaheadLoader getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (RemoteTypeaheadLoader.class) {
                // With no instance yet and a null injectorLike, nothing is created and null is
                // returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.getScope();
                    // Both the singleton scope and the previous scope are restored in finally
                    // blocks, so a throwing constructor still leaves the thread's scope state as
                    // it was.
                    try {
                        InjectorThreadStack injectorThreadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public RemoteTypeaheadLoader(Resources resources, NormalizedTokenHelper normalizedTokenHelper, @SearchTypeaheadNetworkExecutor QueueingListeningExecutorService queueingListeningExecutorService, @TypeaheadApiFetchMethod SearchTypeaheadApiMethod searchTypeaheadApiMethod, Provider<SearchFeatureConfig> provider, SingleMethodRunner singleMethodRunner, @IsWorkBuild Boolean isWorkBuild, RemoteTypeaheadRetryPolicySupplier remoteTypeaheadRetryPolicySupplier) {
        this.resources = resources;
        this.normalizedTokenHelper = normalizedTokenHelper;
        this.executor = queueingListeningExecutorService;
        this.apiMethod = searchTypeaheadApiMethod;
        this.singleMethodRunner = singleMethodRunner;
        this.searchFeatureConfigProvider = provider;
        this.isWorkBuild = isWorkBuild.booleanValue();
        this.retryPolicySupplier = remoteTypeaheadRetryPolicySupplier;
    }

    /**
     * Convenience overload that passes a null filter, so setFilter is never called.
     */
    public final ListenableFuture<ImmutableList<TypeaheadUnit>> fetchTypeahead(GraphSearchQuery graphSearchQuery, int limit, String sessionId, ImmutableList<TypeaheadUnit> immutableList) {
        return fetchTypeahead(graphSearchQuery, limit, sessionId, immutableList, null);
    }

    /**
     * Only the entity units in immutableList contribute ids. The method returns a future at once;
     * the network call happens later on the executor.
     */
    public final ListenableFuture<ImmutableList<TypeaheadUnit>> fetchTypeahead(GraphSearchQuery graphSearchQuery, int limit, String sessionId, ImmutableList<TypeaheadUnit> immutableList, @Nullable String filter) {
        List entityIds = Lists.newArrayList();
        // When the config disables the entity ids parameter, the list stays empty and the request
        // carries "[]".
        if (this.searchFeatureConfigProvider.get().isEntityIdsParamEnabled()) {
            Iterator it = immutableList.iterator();
            while (it.hasNext()) {
                TypeaheadUnit typeaheadUnit = (TypeaheadUnit) it.next();
                if (typeaheadUnit instanceof EntityTypeaheadUnit) {
                    entityIds.add(((EntityTypeaheadUnit) typeaheadUnit).getId());
                }
            }
        }
        // Bracketed, comma-separated list of the collected entity ids
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        int index = 0;
        // Appends every id but the last, each followed by a comma, then the last one alone: ids a,
        // b, c give "[a,b,c]", a single id a gives "[a]", and an empty list skips both steps to
        // give "[]".
        while (index < entityIds.size() - 1) {
            stringBuilder.append(((String) entityIds.get(index))).append(',');
            index++;
        }
        if (!entityIds.isEmpty()) {
            stringBuilder.append((String) entityIds.get(index));
        }
        stringBuilder.append(']');
        // Work builds request only users, groups and events. The photo size comes from a dimension
        // resource converted to pixels, and the graph picture flag is read from the config at
        // request time.
        FetchSearchTypeaheadResultParams.Builder paramsBuilder = new FetchSearchTypeaheadResultParams.Builder().setQuery(graphSearchQuery).setLimit(limit).setEntityIds(stringBuilder.toString()).setSessionId(sessionId).setResultTypes(this.isWorkBuild ? groupResultTypes : allResultTypes).setGraphPictureEnabled(this.searchFeatureConfigProvider.get().isGraphPictureEnabled()).setPhotoSize(this.resources.getDimensionPixelSize(R.dimen.fbui_content_view_tw2l_thumbnail_width_height));
        // Set only when given, so the builder keeps its default otherwise.
        if (filter != null) {
            paramsBuilder.setFilter(filter);
        }
        final ApiMethodRunnerParams apiMethodRunnerParams = new ApiMethodRunnerParams();
        // A new retry policy for each request, so changes in the retry config apply to later
        // requests.
        apiMethodRunnerParams.setRetryPolicy(this.retryPolicySupplier.createRetryPolicy());
        // Conversion runs on a direct executor, on whichever thread completes the network task. If
        // that task fails or is cancelled, the returned future fails or is cancelled likewise and
        // the converter is not called.
        return Futures.transform(this.executor.enqueue(new RemoteTypeaheadLoader$1(this, paramsBuilder, apiMethodRunnerParams)), new RemoteTypeaheadLoader$2(this), MoreExecutors.directExecutor());
    }

    /**
     * Used for every result whose type id is not one of the two mapped to shortcuts and keywords.
     * The numeric id becomes a string both for the unit id and for the fallback picture, and
     * normalized tokens are built from the name and type id.
     */
    final EntityTypeaheadUnit toEntityUnit(SearchTypeaheadResult searchTypeaheadResult) {
        return new EntityTypeaheadUnit$Builder().setName(searchTypeaheadResult.name).setImageUri(resolvePictureUri(String.valueOf(searchTypeaheadResult.id), searchTypeaheadResult.photoUri, searchTypeaheadResult.type)).setId(String.valueOf(searchTypeaheadResult.id)).setObjectTypeId(searchTypeaheadResult.getTypeId()).setCategory(searchTypeaheadResult.category).setPath(searchTypeaheadResult.path).setNormalizedTokens(this.normalizedTokenHelper.normalizeTokens(searchTypeaheadResult.name, null, searchTypeaheadResult.getTypeId())).setVerified(searchTypeaheadResult.isVerified).build();
    }

    // Users without a photo fall back to their graph picture when enabled
    private Uri resolvePictureUri(String id, Uri uri, Type type) {
        if (uri == null && this.searchFeatureConfigProvider.get().isGraphPictureEnabled() && type == Type.USER) {
            return Uri.parse(StringUtil.format("https://graph.facebook.com/%s/picture/", id));
        }
        // Otherwise the server's photo URI is returned unchanged, which may be null for non-user
        // types or when the graph picture flag is off.
        return uri;
    }

    /**
     * Static because it needs no loader state. The photo URI is used as is, with no graph picture
     * fallback, and the fallback path is carried over.
     */
    static ShortcutTypeaheadUnit toShortcutUnit(SearchTypeaheadResult searchTypeaheadResult) {
        return new ShortcutTypeaheadUnit$Builder().setId(String.valueOf(searchTypeaheadResult.id)).setTitle(searchTypeaheadResult.name).setObjectTypeById(searchTypeaheadResult.getTypeId()).setImageUri(searchTypeaheadResult.photoUri).setCategory(searchTypeaheadResult.category).setPath(searchTypeaheadResult.path).setFallbackPath(searchTypeaheadResult.fallbackPath).build();
    }

    static KeywordTypeaheadUnit toKeywordUnit(SearchTypeaheadResult searchTypeaheadResult) {
        // The result name fills both the keyword and the display text, and the semantic field
        // becomes the display name. The legacy query, source and blended display style are the
        // same for every keyword unit.
        return new KeywordTypeaheadUnit$Builder().setKeyword(searchTypeaheadResult.name).setDisplayName(searchTypeaheadResult.semantic).setDisplayText(searchTypeaheadResult.name).setLegacyQuery("content").setSource(KeywordTypeaheadUnit$Source.SUGGESTION).setDisplayStyles(ImmutableList.of(GraphQLGraphSearchResultsDisplayStyle.BLENDED)).build();
    }

    /**
     * Delegates to the network executor that fetchTypeahead enqueues on; that executor decides
     * which requests are cancelled.
     */
    public final void cancelAllRequests() {
        this.executor.cancelAll();
    }
}
