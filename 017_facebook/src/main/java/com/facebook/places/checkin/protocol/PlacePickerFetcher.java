/*
 * Coordinates place searches for the place picker. fetchPlaces builds fetch params and starts a
 * NEARBY task through the tasks manager, and the shared nearbyCallback delivers its result. With
 * no location and no text, it loads check-in history as a MOST_RECENT task instead.
 * fetchPlacesDelayed debounces typed searches by posting a runnable on the handler, and under an
 * A/B config fetchPlaces also posts a timeout runnable. The runnables and callbacks read and clear
 * the pendingTextSearch and pendingTimeout fields. setView must come before fetchPlaces,
 * fetchPlacesDelayed, fetchMostRecent or cancel, since each of them calls view.refresh().
 */
package com.facebook.places.checkin.protocol;

import android.location.Location;
import android.os.Handler;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.places.abtest.AutoQESpecForPlacesAbTestModule;
import com.facebook.places.abtest.GeneratedRecentPlacesOnNoPrefetchExperiment;
import com.facebook.places.abtest.GeneratedRecentPlacesOnNoPrefetchExperiment$Config;
import com.facebook.places.checkin.analytics.PlacePickerAnalytics;
import com.facebook.places.checkin.analytics.PlacesPerformanceLogger;
import com.facebook.places.checkin.ipc.SearchType;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.common.MockDeps;
import com.facebook.places.future.PlacesTasksManager;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PlacePickerFetcher {
    static final String TAG = PlacePickerFetcher.class.getCanonicalName();
    private final CheckinSearchResultsLoader searchResultsLoader;
    final PlacePickerAnalytics analytics;
    final CheckinHistoryLoader historyLoader;
    final CheckinPrefetcher prefetcher;
    final PlacesTasksManager<PlacePickerFetcher$Task> tasksManager;
    final PlacesPerformanceLogger performanceLogger;
    private final AutoQESpecForPlacesAbTestModule abTestModule;
    final Handler handler;
    /**
     * One callback instance serves every NEARBY task and is passed through
     * AbstractDisposableFutureCallback.wrap on each start.
     */
    private final FutureCallback<SearchResults> nearbyCallback;
    /**
     * Non-null only while a debounced search is posted and has not yet run; isBusy reads it.
     */
    Runnable pendingTextSearch;
    /**
     * Timeout runnable posted by fetchPlaces. The nearby callback removes and clears it when the
     * load ends, whether it succeeds or fails.
     */
    Runnable pendingTimeout;
    PlacePickerFetcher$View view;

    private static PlacePickerFetcher createInstance(InjectorLike injectorLike) {
        return new PlacePickerFetcher(PlacesPerformanceLogger.getInstance(injectorLike), CheckinPrefetcher.getInstance(injectorLike), PlacePickerAnalytics.getInstance(injectorLike), CheckinHistoryLoader.getInstance(injectorLike), PlacesTasksManager.getInstance(injectorLike), CheckinSearchResultsLoaderMethodAutoProvider.getInstance(injectorLike), AutoQESpecForPlacesAbTestModule.getInstance(injectorLike));
    }

    public static PlacePickerFetcher getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public PlacePickerFetcher(PlacesPerformanceLogger placesPerformanceLogger, CheckinPrefetcher checkinPrefetcher, PlacePickerAnalytics placePickerAnalytics, CheckinHistoryLoader checkinHistoryLoader, PlacesTasksManager placesTasksManager, CheckinSearchResultsLoader checkinSearchResultsLoader, AutoQESpecForPlacesAbTestModule autoQESpecForPlacesAbTestModule) {
        this.nearbyCallback = new PlacePickerFetcher$2(this);
        this.searchResultsLoader = MockDeps.resolve(CheckinSearchResultsLoader.class, checkinSearchResultsLoader);
        this.performanceLogger = MockDeps.resolve(PlacesPerformanceLogger.class, placesPerformanceLogger);
        this.prefetcher = MockDeps.resolve(CheckinPrefetcher.class, checkinPrefetcher);
        this.analytics = MockDeps.resolve(PlacePickerAnalytics.class, placePickerAnalytics);
        this.historyLoader = MockDeps.resolve(CheckinHistoryLoader.class, checkinHistoryLoader);
        this.tasksManager = MockDeps.resolve(PlacesTasksManager.class, placesTasksManager);
        // The default handler comes from new Handler(), which binds to the calling thread's
        // Looper. The constructor must therefore run on a thread that has one, and posted
        // runnables run on that thread.
        this.handler = MockDeps.resolve(Handler.class, new Handler());
        this.abTestModule = autoQESpecForPlacesAbTestModule;
    }

    public final void setView(PlacePickerFetcher$View view) {
        this.view = view;
    }

    public final void fetchPlaces(@Nullable Location location, String searchText, boolean forceRefresh, SearchType searchType, boolean isDelayedSearch) {
        // A search needs a location or non-empty text. For example, a null location with text
        // "cafe" still searches, while a null location with empty text takes the history branch.
        if (location != null || !StringUtil.isEmpty(searchText)) {
            PlacePickerFetchParams params = new PlacePickerFetchParams$Builder().setQuery(searchText).setLocation(location).setSearchType(searchType).setIgnoreCache(forceRefresh).build();
            // Every running task, including a history load, is cancelled before the new NEARBY
            // task starts.
            this.tasksManager.cancelAll();
            this.performanceLogger.onFetchStart();
            // The timeout is posted only for immediate searches that the A/B config selects. Any
            // earlier one is removed first, so at most one stays posted, and its delay comes from
            // the config's getDelayMs.
            if (!isDelayedSearch && shouldLoadRecent(searchType)) {
                if (this.pendingTimeout != null) {
                    this.handler.removeCallbacks(this.pendingTimeout);
                }
                this.pendingTimeout = new PlacePickerFetcher$1(this);
                this.handler.postDelayed(this.pendingTimeout, this.abTestModule.getRecentPlacesOnNoPrefetchConfig().getDelayMs());
            }
            this.tasksManager.startTask(PlacePickerFetcher$Task.NEARBY, this.searchResultsLoader.loadResults(params), AbstractDisposableFutureCallback.wrap(this.nearbyCallback));
            this.view.refresh();
        } else {
            // With nothing to search, the NEARBY task and any debounced search are cancelled and
            // the check-in history is loaded instead.
            this.tasksManager.cancelTask(PlacePickerFetcher$Task.NEARBY);
            cancelPendingSearch();
            fetchMostRecent();
        }
    }

    /**
     * The two variants exclude each other, because one needs isForNonCheckinTypes false and the
     * other true. For example, with the config enabled and the flag false, CHECKIN gives true and
     * PHOTO gives false.
     */
    private boolean shouldLoadRecent(SearchType searchType) {
        return shouldLoadRecentOnCheckin(searchType) || shouldLoadRecentOnNoPrefetch(searchType);
    }

    private boolean shouldLoadRecentOnNoPrefetch(SearchType searchType) {
        GeneratedRecentPlacesOnNoPrefetchExperiment$Config config = this.abTestModule.getRecentPlacesOnNoPrefetchConfig();
        return isNonCheckinType(searchType) && config.isEnabled() && config.isForNonCheckinTypes();
    }

    private boolean shouldLoadRecentOnCheckin(SearchType searchType) {
        GeneratedRecentPlacesOnNoPrefetchExperiment$Config config = this.abTestModule.getRecentPlacesOnNoPrefetchConfig();
        return searchType == SearchType.CHECKIN && config.isEnabled() && !config.isForNonCheckinTypes();
    }

    private static boolean isNonCheckinType(SearchType searchType) {
        return searchType == SearchType.STATUS || searchType == SearchType.PHOTO || searchType == SearchType.VIDEO;
    }

    private void cancelPendingSearch() {
        if (hasPendingTextSearch()) {
            this.handler.removeCallbacks(this.pendingTextSearch);
            this.pendingTextSearch = null;
        }
        this.view.refresh();
    }

    public final void fetchPlacesDelayed(Location location, boolean forceRefresh, String searchText, SearchType searchType) {
        // Removing the previous runnable restarts the window. For example, calls at 0, 100 and 250
        // ms produce one fetch at about 550 ms, with the last call's arguments.
        if (hasPendingTextSearch()) {
            this.handler.removeCallbacks(this.pendingTextSearch);
        }
        // Debounce: only the last request within 300 ms is fetched.
        this.pendingTextSearch = new PlacePickerFetcher$3(this, location, searchText, forceRefresh, searchType);
        this.handler.postDelayed(this.pendingTextSearch, 300);
        this.view.refresh();
    }

    /**
     * History loads under the MOST_RECENT task, and PlacePickerFetcher$5 delivers the loaded
     * history or the failure.
     */
    final void fetchMostRecent() {
        this.tasksManager.runTask(PlacePickerFetcher$Task.MOST_RECENT, new PlacePickerFetcher$4(this), new PlacePickerFetcher$5(this));
        this.view.refresh();
    }

    public static void init() {
    }

    public final void cancel() {
        cancelPendingSearch();
        this.tasksManager.cancelAll();
    }

    public final void clearSearchResults() {
        this.searchResultsLoader.clearCache();
    }

    /**
     * Busy while a debounced search waits to run or the tasks manager reports pending tasks; a
     * posted timeout on its own does not count.
     */
    public final boolean isBusy() {
        return hasPendingTextSearch() || this.tasksManager.hasPendingTasks();
    }

    private boolean hasPendingTextSearch() {
        return this.pendingTextSearch != null;
    }

    /**
     * Unlike cancel, this leaves any debounced search posted and does not refresh the view.
     */
    public final void cancelTasks() {
        this.tasksManager.cancelAll();
    }
}
