/*
 * Supplies the remote typeahead fetcher by delegating to GraphSearchModule, passing the search
 * feature config plus lazy providers for both the plain and the batched fetcher. get() resolves
 * the providers against this provider, while getInstance uses the injector it is given. Nothing is
 * cached, so every call runs the module's choice again.
 */
package com.facebook.search.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.suggestions.simplesearch.BaseRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.BatchedRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.RemoteTypeaheadFetcher;

public final class BaseRemoteTypeaheadFetcherMethodAutoProvider extends AbstractProvider<BaseRemoteTypeaheadFetcher> {
    public final BaseRemoteTypeaheadFetcher get() {
        return provideInstance();
    }

    private BaseRemoteTypeaheadFetcher provideInstance() {
        // Passing providers rather than instances means only the variant that the module picks is
        // ever built.
        return GraphSearchModule.provideBaseRemoteTypeaheadFetcher(SearchFeatureConfigMethodAutoProvider.provideSearchFeatureConfig(), RemoteTypeaheadFetcher.getProvider(this), BatchedRemoteTypeaheadFetcher.getProvider(this));
    }

    private static BaseRemoteTypeaheadFetcher createInstance(InjectorLike injector) {
        return GraphSearchModule.provideBaseRemoteTypeaheadFetcher(SearchFeatureConfigMethodAutoProvider.provideSearchFeatureConfig(), RemoteTypeaheadFetcher.getProvider(injector), BatchedRemoteTypeaheadFetcher.getProvider(injector));
    }

    public static BaseRemoteTypeaheadFetcher getInstance(InjectorLike injector) {
        return createInstance(injector);
    }
}
