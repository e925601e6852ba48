/*
 * Suggestion typeahead controller for simple search that combines a local and a remote fetcher
 * through a synchronous fetch strategy, built on the base suggestions controller with the
 * simple-search memory cache policy. The constructor wires both fetchers into the strategy before
 * use. Queries go straight to fetchSuggestions, and results are filtered against the query text
 * and then passed through unchanged. When the feature config enables it, shown suggestions can be
 * recorded in the process-wide TypeaheadSuggestionsCache. Fetch limit and session id settings
 * reach only the remote fetcher.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.module.BaseRemoteTypeaheadFetcherMethodAutoProvider;
import com.facebook.search.module.TypeaheadQueryCacheMethodAutoProvider;
import com.facebook.search.suggestions.BaseSuggestionsTypeaheadController;
import com.facebook.search.suggestions.TypeaheadSuggestionsFilterer;
import com.facebook.search.suggestions.nullstate.NullStateSupplier;
import com.facebook.search.suggestions.nullstate.ServerNullStateSupplier;
import com.facebook.ui.typeahead.SynchronousTypeaheadFetchStrategy;
import com.facebook.ui.typeahead.TypeaheadQueryCache;
import com.facebook.ui.typeahead.TypeaheadSessionIDProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class SimpleSearchSuggestionsTypeaheadController extends BaseSuggestionsTypeaheadController {
    private final TypeaheadSuggestionsFilterer suggestionsFilterer;
    private final BaseRemoteTypeaheadFetcher remoteFetcher;
    private final Provider<SearchFeatureConfig> searchFeatureConfigProvider;
    private final TypeaheadSuggestionsCache suggestionsCache;

    private static SimpleSearchSuggestionsTypeaheadController createInstance(InjectorLike injectorLike) {
        // The suggestions cache comes from its singleton getInstance, so every controller built
        // here shares one cache.
        return new SimpleSearchSuggestionsTypeaheadController(ServerNullStateSupplier.getInstance(injectorLike), SynchronousTypeaheadFetchStrategy.getInstance(injectorLike), TypeaheadQueryCacheMethodAutoProvider.getInstance(injectorLike), TypeaheadSuggestionsFilterer.getInstance(injectorLike), LocalTypeaheadFetcher.getInstance(injectorLike), BaseRemoteTypeaheadFetcherMethodAutoProvider.getInstance(injectorLike), SimpleSearchSuggestionTypeaheadMemoryCachePolicy.getInstance(injectorLike), SearchFeatureConfigMethodAutoProvider.getProvider(injectorLike), TypeaheadSuggestionsCache.getInstance(injectorLike));
    }

    @Inject
    public SimpleSearchSuggestionsTypeaheadController(NullStateSupplier nullStateSupplier, SynchronousTypeaheadFetchStrategy synchronousTypeaheadFetchStrategy, TypeaheadQueryCache typeaheadQueryCache, TypeaheadSuggestionsFilterer typeaheadSuggestionsFilterer, LocalTypeaheadFetcher localTypeaheadFetcher, BaseRemoteTypeaheadFetcher baseRemoteTypeaheadFetcher, SimpleSearchSuggestionTypeaheadMemoryCachePolicy simpleSearchSuggestionTypeaheadMemoryCachePolicy, Provider<SearchFeatureConfig> provider, TypeaheadSuggestionsCache typeaheadSuggestionsCache) {
        super(nullStateSupplier, synchronousTypeaheadFetchStrategy, typeaheadQueryCache, simpleSearchSuggestionTypeaheadMemoryCachePolicy);
        this.suggestionsFilterer = typeaheadSuggestionsFilterer;
        this.remoteFetcher = baseRemoteTypeaheadFetcher;
        this.searchFeatureConfigProvider = provider;
        // The strategy passed to the superclass is the one configured here, with remote and local
        // fetchers attached and repeated remote fetches skipped; the same remote fetcher is kept
        // to forward limit and session settings.
        synchronousTypeaheadFetchStrategy.setRemoteFetcher(this.remoteFetcher);
        synchronousTypeaheadFetchStrategy.setLocalFetcher(localTypeaheadFetcher);
        synchronousTypeaheadFetchStrategy.enableSkipRepeatedRemoteFetch();
        this.suggestionsCache = typeaheadSuggestionsCache;
    }

    @Override
    protected final ImmutableList<TypeaheadUnit> filterSuggestions(ImmutableList<TypeaheadUnit> immutableList, String query) {
        return this.suggestionsFilterer.filter(immutableList, query);
    }

    @Override
    protected final ImmutableList<TypeaheadUnit> processSuggestions(ImmutableList<TypeaheadUnit> immutableList) {
        return immutableList;
    }

    @Override
    public final void setQuery(GraphSearchQuery graphSearchQuery) {
        fetchSuggestions(graphSearchQuery);
    }

    @Override
    public final boolean isSuggestionsCacheEnabled() {
        return this.searchFeatureConfigProvider.get().isSuggestionsCacheEnabled();
    }

    @Override
    public final void cacheSuggestions(ImmutableList<TypeaheadUnit> immutableList) {
        this.suggestionsCache.addAll(immutableList);
    }

    @Override
    public final void clearSuggestionsCache() {
        this.suggestionsCache.clear();
    }

    @Override
    public final void setFetchLimit(int limit) {
        this.remoteFetcher.setFetchLimit(limit);
    }

    @Override
    public final void setSessionIdProvider(TypeaheadSessionIDProvider typeaheadSessionIDProvider) {
        this.remoteFetcher.setSessionIdProvider(typeaheadSessionIDProvider);
    }

    /**
     * Creates a new controller on each call.
     */
    public static SimpleSearchSuggestionsTypeaheadController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<SimpleSearchSuggestionsTypeaheadController> getProvider(InjectorLike injectorLike) {
        return new Provider_SimpleSearchSuggestionsTypeaheadController__com_facebook_search_suggestions_simplesearch_SimpleSearchSuggestionsTypeaheadController__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
