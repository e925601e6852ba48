/*
 * Fetches further pages of items for a horizontally scrolling digital goods feed unit with a
 * GraphQL query, within limits set by an experiment config. shouldFetchMore decides when scrolling
 * is close enough to the last loaded item. fetchMoreItems marks the unit's id as pending and runs
 * fetchPage through the tasks manager; its callback appends the returned edges, posts a mutation
 * event, logs analytics and clears the pending mark. A pagination cursor kept in shared
 * preferences is read before each request and replaced by each page's end cursor. The single
 * instance is built lazily by getInstance under a class lock.
 */
package com.facebook.feed.ui.itemlistfeedunits.neko.fetcher;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.cache.GenericTrackerForInMemoryObjects;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.server.FeedUnitFilter;
import com.facebook.feed.ui.itemlistfeedunits.HScrollFeedUnitFetcher;
import com.facebook.feed.ui.itemlistfeedunits.PaginatedHscrollFeedUnitCursorHelper;
import com.facebook.feed.ui.itemlistfeedunits.neko.PaginatedDigitalGoodsFeedUnitQuickExperiment;
import com.facebook.feed.ui.itemlistfeedunits.neko.PaginatedDigitalGoodsFeedUnitQuickExperiment$Config;
import com.facebook.feed.ui.itemlistfeedunits.neko.prefs.NekoPrefKeys;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feedplugins.neko.protocol.FetchPaginatedDigitalGoodItemsGraphQL;
import com.facebook.feedplugins.neko.protocol.FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLAdditionalNekoAdItemsConnection;
import com.facebook.graphql.model.GraphQLDigitalGoodsFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Function;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.facebook.feedplugins.neko.protocol.FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString;

/**
 * Class used for fetching items to the DigitalGoodsFeedUnit.
 */
@Singleton
public class PaginatedDigitalGoodsFeedUnitFetcher extends HScrollFeedUnitFetcher<GraphQLDigitalGoodsFeedUnit> {


    /**
     * Lazily created single instance, read and assigned only inside the class-level lock in
     * getInstance.
     */
    private static PaginatedDigitalGoodsFeedUnitFetcher instance;


    private final GraphQLQueryExecutor graphQLQueryExecutor;
    private final Executor backgroundExecutor;
    final AnalyticsLogger analyticsLogger;
    final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
    final GenericTrackerForInMemoryObjects inMemoryObjectTracker;
    final FeedStoryMutator feedStoryMutator;
    final FeedEventBus feedEventBus;
    private TasksManager<Void> tasksManager;
    final FeedUnitFilter feedUnitFilter;
    private final QuickExperimentController quickExperimentController;
    private final PaginatedDigitalGoodsFeedUnitQuickExperiment quickExperiment;
    /**
     * May be null, and shouldFetchMore then turns pagination off by returning false.
     */
    private final PaginatedDigitalGoodsFeedUnitQuickExperiment$Config config;
    /**
     * Stores the cursor under one fixed preference key, so every unit paged by this fetcher reads
     * and overwrites the same cursor.
     */
    final PaginatedHscrollFeedUnitCursorHelper cursorHelper;
    // Ids of feed units that currently have a fetch in flight.
    final Set<String> pendingFeedUnitIds = Sets.newHashSet();

    @Inject
    public PaginatedDigitalGoodsFeedUnitFetcher(
            GraphQLQueryExecutor graphQLQueryExecutor,
            @DefaultExecutorService ExecutorService backgroundExecutor,
            AnalyticsLogger analyticsLogger,
            NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
            GenericTrackerForInMemoryObjects inMemoryObjectTracker,
            FeedStoryMutator feedStoryMutator,
            FeedEventBus feedEventBus,
            TasksManager tasksManager,
            FeedUnitFilter feedUnitFilter,
            QuickExperimentController quickExperimentController,
            PaginatedDigitalGoodsFeedUnitQuickExperiment quickExperiment,
            FbSharedPreferences fbSharedPreferences) {
        super();
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.analyticsLogger = analyticsLogger;
        this.analyticsEventBuilder = analyticsEventBuilder;
        this.inMemoryObjectTracker = inMemoryObjectTracker;
        this.feedStoryMutator = feedStoryMutator;
        this.feedEventBus = feedEventBus;
        this.tasksManager = tasksManager;
        this.feedUnitFilter = feedUnitFilter;
        this.quickExperimentController = quickExperimentController;
        this.quickExperiment = quickExperiment;
        // The config is fetched once here and kept for the life of the fetcher.
        this.config = quickExperimentController.getConfig(quickExperiment);
        this.cursorHelper =
                new PaginatedHscrollFeedUnitCursorHelper(fbSharedPreferences, NekoPrefKeys.PAGINATION_CURSOR);
    }

    /**
     * Returns false when there is no config, when the page size is zero or less, or when the unit
     * already has a fetch in flight. Otherwise it returns true once index plus the offscreen count
     * reaches the last loaded position. For example, with 10 items and an offscreen count of 3,
     * index 6 gives 9 >= 9, which is true, and index 5 gives 8, which is false.
     */
    @Override
    public boolean shouldFetchMore(GraphQLDigitalGoodsFeedUnit feedUnit, int index) {
        if (config == null) {
            return false;
        }
        // Exposure is logged on every call that has a config, even when a later check returns
        // false.
        quickExperimentController.logExposure(quickExperiment);
        int limit = config.getPageSize();
        if (limit <= 0) {
            return false;
        }

        int offscreenCountToStartFetching = config.getOffscreenCountToStartFetching();
        // Stops a second request for the same unit while its first is still running; the id is
        // removed only in the callback.
        if (pendingFeedUnitIds.contains(feedUnit.getId())) {
            return false;
        }

        return index + offscreenCountToStartFetching >= feedUnit.getItemsCount() - 1;
    }

    /**
     * True while the loaded count is below the configured maximum. For example, with a maximum of
     * 20, a unit holding 20 items gets false.
     */
    @Override
    public boolean hasMoreItems(GraphQLDigitalGoodsFeedUnit feedUnit) {
        return feedUnit.getItemsCount() < config.getMaxItemCount();
    }


    /**
     * The unit id is marked pending before the task is queued. The success handler and the
     * non-cancellation failure handler both remove it.
     */
    @Override
    public void fetchMoreItems(final GraphQLDigitalGoodsFeedUnit feedUnit) {

        pendingFeedUnitIds.add(feedUnit.getId());

        tasksManager.runTask(
                null,
                new Callable<ListenableFuture<GraphQLAdditionalNekoAdItemsConnection>>() {
                    @Override
                    public ListenableFuture<GraphQLAdditionalNekoAdItemsConnection> call() {
                        return fetchItemsForUnit();
                    }

                    public ListenableFuture<GraphQLAdditionalNekoAdItemsConnection> fetchItemsForUnit() {
                        // The offset is the unit's item count when the callable runs, so the
                        // request asks for items after those already loaded.
                        int offset = feedUnit.getItemsCount();
                        return fetchPage(offset, cursorHelper.getCursor());
                    }
                },
                new AbstractDisposableFutureCallback<GraphQLAdditionalNekoAdItemsConnection>() {
                    @Override
                    protected void onSuccessfulResult(GraphQLAdditionalNekoAdItemsConnection connection) {
                        handleConnection(connection);
                    }

                    protected void handleConnection(
                            GraphQLAdditionalNekoAdItemsConnection connection) {
                        // Clearing the mark first lets shouldFetchMore allow the next page as soon
                        // as this one arrives.
                        pendingFeedUnitIds.remove(feedUnit.getId());

                        // The end cursor is saved only when page info and cursor are both present;
                        // otherwise the stored cursor stays for the next request.
                        if (connection.getPageInfo() != null && connection.getPageInfo().getEndCursor() != null) {
                            cursorHelper.saveCursor(connection.getPageInfo().getEndCursor());
                        }

                        int newTotalCount;

                        // With null or empty edges, no mutation event is posted and the total
                        // stays at the unit's current count.
                        if (connection.getEdges() != null && !connection.getEdges().isEmpty()) {
                            // appendItems returns the unit with the new items added. That unit is
                            // filtered and then posted on the event bus, so listeners receive the
                            // filtered version.
                            GraphQLDigitalGoodsFeedUnit mutatedFeedUnit =
                                    feedStoryMutator.appendItems(connection, feedUnit);

                            GraphQLDigitalGoodsFeedUnit updateFeedUnit =
                                    (GraphQLDigitalGoodsFeedUnit) feedUnitFilter.filter(mutatedFeedUnit);

                            feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(updateFeedUnit));

                            // The total is read from the filtered unit, so it counts only the
                            // items the filter kept.
                            newTotalCount = updateFeedUnit.getItemsCount();
                        } else {
                            newTotalCount = feedUnit.getItemsCount();
                        }

                        // Null edges count as 0 fetched, so the analytics event is still logged
                        // for an empty page.
                        int fetchedCount =
                                connection.getEdges() != null ? connection.getEdges().size() : 0;

                        // Reports the number fetched and the resulting total. For example, with 5
                        // items already loaded and 4 edges returned, all kept by the filter, the
                        // event carries 4 and 9.
                        HoneyClientEvent fetchEvent =
                                analyticsEventBuilder.createPaginatedItemsFetchedEvent(
                                        feedUnit.getTracking(), feedUnit.getCacheId(), fetchedCount, newTotalCount);
                        analyticsLogger.reportEvent(fetchEvent);

                        // Records the unit's new item total with the in-memory object tracker.
                        inMemoryObjectTracker.track(
                                GenericTrackerForInMemoryObjects.ObjectName.PAGINATED_DIGITAL_GOODS_FEED_UNIT_ITEMS,
                                GraphQLDigitalGoodsFeedUnit.class,
                                newTotalCount);
                    }

                    @Override
                    protected void onNonCancellationFailure(Throwable throwable) {
                        // Only the pending mark is cleared. The cursor and the item count are
                        // unchanged, so a later fetch repeats the same offset and cursor.
                        pendingFeedUnitIds.remove(feedUnit.getId());
                    }
                });
    }


    /**
     * Caps the request at the room left under the maximum. For example, with a page size of 5, a
     * maximum of 12 and an offset of 10, it asks for min(5, 2) = 2 items. Offset and count are
     * sent as strings together with the after-cursor. The transform runs on the background
     * executor.
     */
    private ListenableFuture<GraphQLAdditionalNekoAdItemsConnection> fetchPage(
            int offset, String cursor) {

        int fetchCount = Math.min(config.getPageSize(), config.getMaxItemCount() - offset);
        FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString queryString =
                new FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString()
                        .setOffset(Integer.toString(offset))
                        .setCount(Integer.toString(fetchCount))
                        .setAfterCursor(cursor);

        return Futures.transform(
                graphQLQueryExecutor.execute(
                        GraphQLRequest.create(FetchPaginatedDigitalGoodItemsGraphQL.createQuery())
                                .setParams(queryString.getParamSet())),
                new Function<GraphQLResult<FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel>,
                        GraphQLAdditionalNekoAdItemsConnection>() {

                    @Override
                    public GraphQLAdditionalNekoAdItemsConnection apply(@Nullable GraphQLResult<FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel> result) {
                        // Unwraps the query model to its additional items connection, which is the
                        // value the success callback in fetchMoreItems receives.
                        FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel queryModel = result.getData();
                        return queryModel.getAdditionalItems();
                    }
                }, backgroundExecutor);
    }

    /**
     * Resolves each dependency from the injector in the order of the constructor parameters.
     */
    private static PaginatedDigitalGoodsFeedUnitFetcher createFetcher(InjectorLike injector) {
        return new PaginatedDigitalGoodsFeedUnitFetcher(
                GraphQLQueryExecutor.getInstance(injector),
                ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(
                        injector),
                DefaultAnalyticsLogger.getInstance(injector),
                NewsFeedAnalyticsEventBuilder.getInstance(injector),
                GenericTrackerForInMemoryObjects.getInstance(injector),
                FeedStoryMutator.getInstance(injector),
                FeedEventBus.getInstance(injector),
                TasksManager.getInstance(injector),
                FeedUnitFilter.getInstance(injector),
                injector.getInstance(QuickExperimentController.class),
                PaginatedDigitalGoodsFeedUnitQuickExperiment.getInstance(injector),
            injector.getInstance(FbSharedPreferences.class));
    }

    /**
     * Returns the existing instance without touching the injector. When no instance exists and the
     * injector is null, it returns null. Creation happens inside the singleton scope. The nested
     * finally blocks exit both the singleton scope and the scope set state, even if construction
     * throws.
     */
    public static PaginatedDigitalGoodsFeedUnitFetcher getInstance(@Nullable InjectorLike injector) {
        synchronized (PaginatedDigitalGoodsFeedUnitFetcher.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScopeState = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(
                            SingletonScope.class);
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        // The scope-aware injector is used so that dependencies resolved during
                        // construction are created within the singleton scope entered just above.
                        instance = createFetcher(injector.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScopeState);
                }
            }
        }
        return instance;
    }
}
