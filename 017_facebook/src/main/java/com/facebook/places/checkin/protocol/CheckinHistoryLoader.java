/*
 * Loads a user's check-in history for the place picker, doing the network work on a foreground
 * executor. loadRecentPlaces and refreshHistory each submit a task object that reaches back into
 * this loader's store, query executor and picture size. fetchMostRecentQuery is the blocking fetch
 * those tasks call. The history store is the shared state: refreshHistory fills both lists, and
 * loadRecentPlaces reads the most recent list, fetching it only when the store has none.
 */
package com.facebook.places.checkin.protocol;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.graphql.PlacesGraphQL;
import com.facebook.places.graphql.PlacesGraphQL$CheckinHistoryMostRecentQueryString;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckinHistoryLoader {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built loader to
     * other threads.
     */
    private static volatile CheckinHistoryLoader instance;
    /**
     * Package-visible so the submitted task objects can read and write the cached history.
     */
    final CheckinHistoryStore checkinHistoryStore;
    private final ListeningExecutorService executorService;
    final GraphQLQueryExecutor graphQLQueryExecutor;
    private final Resources resources;
    private final AndroidThreadUtil androidThreadUtil;

    private static CheckinHistoryLoader createInstance(InjectorLike injectorLike) {
        return new CheckinHistoryLoader(CheckinHistoryStore.getInstance(injectorLike), ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.getInstance(injectorLike), GraphQLQueryExecutor.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike));
    }

    /**
     * Returns null if no instance exists yet and the injector is null. Otherwise it creates the
     * loader at most once under the class lock, with the singleton scope entered for creation and
     * both scopes restored in finally blocks.
     */
    public static CheckinHistoryLoader getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (CheckinHistoryLoader.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public CheckinHistoryLoader(CheckinHistoryStore checkinHistoryStore, @ForegroundExecutorService ListeningExecutorService listeningExecutorService, GraphQLQueryExecutor graphQLQueryExecutor, Resources resources, AndroidThreadUtil androidThreadUtil) {
        this.checkinHistoryStore = checkinHistoryStore;
        this.executorService = listeningExecutorService;
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.resources = resources;
        this.androidThreadUtil = androidThreadUtil;
    }

    /**
     * Runs on the foreground executor, so any blocking fetch inside the task does not happen on
     * the caller's thread; an exception in the task surfaces as a failed future.
     */
    public final ListenableFuture<SearchResults> loadRecentPlaces() {
        return this.executorService.submit(new CheckinHistoryLoader$2(this));
    }

    /** Blocks on the network request, so it must not run on the UI thread. */
    final PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery fetchMostRecentQuery() throws InterruptedException, ExecutionException {
        this.androidThreadUtil.assertNotOnUiThread();
        PlacesGraphQL$CheckinHistoryMostRecentQueryString queryString = PlacesGraphQL.checkinHistoryMostRecentQuery();
        queryString.setParam("profile_picture_size", getProfilePictureSize());
        GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) queryString);
        // Waits for the response; CheckinHistoryLoader$2 rejects a null result from here with
        // checkState.
        return (PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery) ((GraphQLResult) this.graphQLQueryExecutor.execute(request).get()).getData();
    }

    public final ListenableFuture<Void> refreshHistory() {
        return this.executorService.submit(new CheckinHistoryLoader$3(this));
    }

    final String getProfilePictureSize() {
        // Converts the default place image dimension to whole pixels and sends it as text, so a
        // dimension of 48 pixels becomes "48"; every history query uses this same value.
        return String.valueOf(this.resources.getDimensionPixelSize(R.dimen.default_place_image_size));
    }
}
