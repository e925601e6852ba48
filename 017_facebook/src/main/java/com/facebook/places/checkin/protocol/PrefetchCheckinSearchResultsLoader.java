/*
 * Search-results loader whose query step reads GraphQL check-in search results through a prefetch
 * consumer. fetchSearchQuery gets a key for the fetch params from the prefetch policy and asks the
 * consumer to fetch that key. It hands over a local and a remote callback that both complete one
 * SettableFuture, together with the UI-thread executor. The future is returned at once and
 * completes when either callback sets an outcome.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.api.prefetch.GraphQLPrefetchConsumer;
import com.facebook.api.prefetch.GraphQLPrefetchConsumerProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Inject;
import javax.inject.Provider;

public class PrefetchCheckinSearchResultsLoader extends BaseCheckinSearchResultsLoader {
    static final Class<?> TAG;
    /**
     * Built in the constructor from the same policy object that fetchSearchQuery uses to derive
     * keys.
     */
    private final GraphQLPrefetchConsumer<PlacesGraphQLInterfaces$CheckinSearchQuery> prefetchConsumer;
    private final CheckinPrefetchPolicy prefetchPolicy;
    private final ListeningExecutorService uiExecutor;

    static {
        TAG = PrefetchCheckinSearchResultsLoader.class;
    }

    private static PrefetchCheckinSearchResultsLoader createInstance(InjectorLike injectorLike) {
        return new PrefetchCheckinSearchResultsLoader(PlacePickerCache.getInstance(injectorLike), PlacesFeatures.getInstance(injectorLike), PastParamsStore.getInstance(injectorLike), CheckinPrefetchPolicy.getInstance(injectorLike), injectorLike.getOnDemandAssistedProviderForStaticDi(GraphQLPrefetchConsumerProvider.class), ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike));
    }

    public static PrefetchCheckinSearchResultsLoader getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<PrefetchCheckinSearchResultsLoader> getProvider(InjectorLike injectorLike) {
        return new Provider_PrefetchCheckinSearchResultsLoader__com_facebook_places_checkin_protocol_PrefetchCheckinSearchResultsLoader__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Inject
    public PrefetchCheckinSearchResultsLoader(PlacePickerCache placePickerCache, PlacesFeatures placesFeatures, PastParamsStore pastParamsStore, CheckinPrefetchPolicy checkinPrefetchPolicy, GraphQLPrefetchConsumerProvider graphQLPrefetchConsumerProvider, @ForUiThread ListeningExecutorService listeningExecutorService) {
        super(placePickerCache, placesFeatures, pastParamsStore);
        this.prefetchPolicy = checkinPrefetchPolicy;
        // The policy is stored before the consumer is created, so the consumer and getKey share
        // one policy object.
        this.prefetchConsumer = graphQLPrefetchConsumerProvider.create(this.prefetchPolicy);
        this.uiExecutor = listeningExecutorService;
    }

    @Override
    protected final ListenableFuture<? extends PlacesGraphQLInterfaces$CheckinSearchQuery> fetchSearchQuery(PlacePickerFetchParams params) {
        // The future is returned before either callback runs. For example, params that the policy
        // maps to key K make both callbacks report on K, and the first result or exception set is
        // what the caller sees.
        SettableFuture future = SettableFuture.create();
        String key = this.prefetchPolicy.getKey(params);
        this.prefetchConsumer.fetch(key, new PrefetchCheckinSearchResultsLoader$1(this, key, future), new PrefetchCheckinSearchResultsLoader$2(this, key, future), this.uiExecutor);
        return future;
    }
}
