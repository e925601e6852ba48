/*
 * Drives a page's reviews list. bind wires the refresh container, list view and adapter, then
 * applyFilter resets the list and asks the loader for data under the chosen filter. The loader
 * answers through one of the loaded or failed callbacks. A loaded callback builds sections through
 * the matching factory, and displayResults hands them to the adapter and registers that load's
 * subscribers with the review event bus. Each applyFilter unregisters the previous subscriber
 * manager and takes a fresh one from the provider. bind must run before applyFilter or any
 * callback, since they use the bound views; unbind cancels loads and drops every subscription.
 */
package com.facebook.reviews.controller;

import android.view.View;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.facebook.reviews.adapter.ReviewsListAdapter;
import com.facebook.reviews.adapter.ReviewsListBaseSection;
import com.facebook.reviews.event.FlyoutEventHandler;
import com.facebook.reviews.event.ReviewEventBus;
import com.facebook.reviews.list.ReviewsListFilteredByRatingsFactory;
import com.facebook.reviews.list.ReviewsListWithSingleReviewsSectionFactory;
import com.facebook.reviews.loader.ReviewsListLoader;
import com.facebook.reviews.loader.ReviewsListLoader.LoadReviewsFilteredByHelpfulnessCallback;
import com.facebook.reviews.loader.ReviewsListLoader.LoadReviewsFilteredChronologicallyCallback;
import com.facebook.reviews.loader.ReviewsListLoader.LoadReviewsListFilteredByRatingCallback;
import com.facebook.reviews.menu.FiltersMenuManager;
import com.facebook.reviews.menu.FiltersMenuManager$FilterSelectedListener;
import com.facebook.reviews.menu.FiltersMenuManager$SelectedFilterTypeProvider;
import com.facebook.reviews.perf.ReviewSequenceLogger;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.refreshableview.RefreshableViewContainer;
import com.facebook.widget.titlebar.HasTitleBar;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Loads, displays and switches the ListView data between 3 filters (by star rating, most
 * helpful and most recent).
 *
 * This class keeps the state of the filter currently in use and registers the list's event
 * subscribers with the ReviewEventBus.
 */
public class ReviewsListController implements ReviewsListLoader.LoadReviewsFilteredByHelpfulnessCallback,
    ReviewsListLoader.LoadReviewsFilteredChronologicallyCallback,
    ReviewsListLoader.LoadReviewsListFilteredByRatingCallback,
    FiltersMenuManager$FilterSelectedListener,
    FiltersMenuManager$SelectedFilterTypeProvider {
  private static final String TAG = ReviewsListController.class.getSimpleName();

  private final ReviewsListLoader loader;
  private final ReviewsListFilteredByRatingsFactory ratingsListFactory;
  private final ReviewsListWithSingleReviewsSectionFactory singleReviewsListFactory;
  private final ReviewEventBus reviewEventBus;
  private final FiltersMenuManager filtersMenuManager;
  private final FbErrorReporter errorReporter;
  private final FlyoutEventHandler flyoutEventHandler;
  private final Provider<FbEventSubscriberListManager> subscriberListManagerProvider;
  /**
   * Subscribers for the list now shown; replaced on each applyFilter, and null before the first
   * one and after unbind.
   */
  private FbEventSubscriberListManager subscriberListManager;
  /**
   * Package-private so the draw listener created in displayResults can end the first-views span.
   */
  final ReviewSequenceLogger sequenceLogger;

  private BetterListView listView;
  private RefreshableViewContainer refreshableContainer;
  private ReviewsListAdapter adapter;
  private String pageId;

  /**
   * Set from the list name in bind and on every applyFilter; read by the refresh listener and the
   * filter menu.
   */
  ReviewsListController$FilterType filterType;

  @Inject
  public ReviewsListController(
      ReviewsListLoader loader,
      ReviewsListFilteredByRatingsFactory ratingsListFactory,
      ReviewsListWithSingleReviewsSectionFactory singleReviewsListFactory,
      ReviewEventBus reviewEventBus,
      FiltersMenuManager filtersMenuManager,
      FbErrorReporter errorReporter,
      FlyoutEventHandler flyoutEventHandler,
      Provider<FbEventSubscriberListManager> subscriberListManagerProvider,
      ReviewSequenceLogger sequenceLogger) {
    this.loader = loader;
    this.ratingsListFactory = ratingsListFactory;
    this.singleReviewsListFactory = singleReviewsListFactory;
    this.reviewEventBus = reviewEventBus;
    this.filtersMenuManager = filtersMenuManager;
    this.errorReporter = errorReporter;
    this.flyoutEventHandler = flyoutEventHandler;
    this.subscriberListManagerProvider = subscriberListManagerProvider;
    this.sequenceLogger = sequenceLogger;
  }

  /**
   * reviewsListName must exactly match a FilterType constant name, or Enum.valueOf throws
   * IllegalArgumentException (NullPointerException for null) before any load starts.
   */
  public void bind(
      RefreshableViewContainer refreshableContainer,
      BetterListView listView,
      ReviewsListAdapter adapter,
      String pageId,
      String reviewsListName) {

    this.refreshableContainer = refreshableContainer;
    // Installed before the first applyFilter, so a refresh during the initial load already reloads
    // with the bound filter.
    this.refreshableContainer.setOnRefreshListener(new ReviewsListController$1(this));
    this.listView = listView;
    this.adapter = adapter;
    this.pageId = pageId;
    this.filterType = ReviewsListController$FilterType.valueOf(reviewsListName);
    // Starts the first load at once; the result arrives later through one of the loader callbacks.
    this.applyFilter(filterType);

    // Registers the shared flyout subscribers so comments and likes made in the flyout reach this
    // list's subscribers as feedback updates.
    flyoutEventHandler.subscribe();
  }

  public void unbind() {

    // Pending loads are cancelled before the subscriptions are dropped.
    loader.cancelAll();

    unsubscribeEvents();
    // Clearing the reference makes a second unsubscribeEvents a no-op until applyFilter supplies a
    // new manager.
    subscriberListManager = null;

    flyoutEventHandler.unsubscribe();
  }

  @Override
  public void onRatingFilterLoaded(
      FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating listData) {

    sequenceLogger.startCreateSectionList("filtered_by_rating");
    // Sections receive the current subscriber manager so their subscribers are registered together
    // in displayResults.
    List<ReviewsListBaseSection> sections = ratingsListFactory.createSections(
        listData, pageId, adapter, subscriberListManager);
    sequenceLogger.endCreateSectionList("filtered_by_rating");

    displayResults(sections);
  }

  @Override
  public void onRatingFilterLoadFailed(Throwable throwable) {
    // All three failure callbacks end the same way: an error message in the container and the load
    // timing stopped.
    showError();
  }

  @Override
  public void onHelpfulnessLoaded(
      FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy listData) {

    sequenceLogger.startCreateSectionList("filtered_by_helpfulness");
    // The helpfulness and chronological results share one factory; only the FilterType passed and
    // the timing label differ.
    List<ReviewsListBaseSection> sections = singleReviewsListFactory.createSections(
        listData,
        pageId,
        ReviewsListController$FilterType.MOST_HELPFUL,
        adapter,
        subscriberListManager);
    sequenceLogger.endCreateSectionList("filtered_by_helpfulness");
    displayResults(sections);
  }

  @Override
  public void onHelpfulnessLoadFailed(Throwable throwable) {
    showError();
  }

  @Override
  public void onChronologicalLoaded(
      FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy listData) {

    sequenceLogger.startCreateSectionList("filtered_chrono");
    List<ReviewsListBaseSection> sections = singleReviewsListFactory.createSections(
        listData,
        pageId,
        ReviewsListController$FilterType.MOST_RECENT,
        adapter,
        subscriberListManager);
    sequenceLogger.endCreateSectionList("filtered_chrono");

    displayResults(sections);
  }

  @Override
  public void onChronologicalLoadFailed(Throwable throwable) {
    showError();
  }

  /**
   * Sets the title of the titlebar to the given name (or the default title when none is given)
   * and sets up the filter menu button.
   */
  public void setupTitleBar(HasTitleBar hasTitleBar, String titleWhenOpen, View filterMenuViewTarget) {
    if (titleWhenOpen != null) {
      hasTitleBar.setTitle(titleWhenOpen);
    } else {
      hasTitleBar.setTitleRes(R.string.review_fragment_title);
    }
    // The controller serves as both arguments: menu selections arrive at applyFilter, and the menu
    // reads the current choice through getSelectedFilterType.
    filtersMenuManager.setupTitleBarButton(
        hasTitleBar,
        filterMenuViewTarget,
        this, /* FilterSelectedListener */
        this /* SelectedFilterTypeProvider */);
  }

  /**
   * Apply filter to the current showing list data by loading the approrpiate data, building
   * sections into a list from the data and resetting the adapter.
   *
   * Calling this method basically resets the data in the listview.
   */
  @Override
  public boolean applyFilter(ReviewsListController$FilterType filterType) {
    sequenceLogger.beginResetList();

    // The loading view is shown before the adapter is cleared, so the empty list is not shown
    // meanwhile.
    refreshableContainer.showLoadingView();
    // Stored before the load starts, so a refresh or the menu sees the new choice even while
    // loading or after a failure.
    this.filterType = filterType;

    // The old subscribers leave the bus first; the new manager is only registered in
    // displayResults once its sections exist.
    unsubscribeEvents();
    subscriberListManager = subscriberListManagerProvider.get();

    adapter.clear();

    sequenceLogger.endResetList();

    switch (filterType) {
      case STAR_RATING:
        // The rating load passes 3 as numFriends; the other two loads request 10 reviews each.
        int numFriends = 3;
        loader.loadFilteredByRating(pageId, numFriends, this);
        return true;
      case MOST_HELPFUL:
        int numToLoad = 10;
        loader.loadFilteredByHelpfulness(pageId, numToLoad, this);
        return true;
      case MOST_RECENT:
        // Reuses the numToLoad local declared in the MOST_HELPFUL case, since all switch cases
        // share one scope and a second declaration would not compile.
        numToLoad = 10;
        loader.loadFilteredChronologically(pageId, numToLoad, this);
        return true;
      // Reached only by a FilterType constant not handled above: it reports softly, shows the
      // error message and returns false, with no load started.
      default:
        errorReporter.softReport(TAG, "Unknown filter type " + filterType);
        showError();
        return false;
    }
  }

  /**
   * Given a list of sections, display the results to the listview. This method will display an
   * empty message when the result is empty.
   */
  private void displayResults(List<ReviewsListBaseSection> sections) {
    // A new draw listener is added on each call; it ends this span on a later draw of the list
    // view.
    sequenceLogger.startDrawFirstViews();
    listView.addOnDrawListener(new ReviewsListController$2(this));

    refreshableContainer.showListView();

    adapter.setSections(sections);
    // Registered after setSections, so the subscribers built with these sections start receiving
    // review events only once the sections are in the adapter.
    subscriberListManager.register(reviewEventBus);

    // Checked after setSections, so an empty result shows the empty-list message in place of rows.
    if (adapter.isEmpty()) {
      refreshableContainer.showMessage(R.string.review_list_empty);
    }
  }

  /**
   * Show a generic error message. The old data is not removed.
   */
  private void showError() {
    refreshableContainer.showMessage(R.string.reviews_fetch_error);
    // Ends the load timing sequence, since no draw will close it on failure.
    sequenceLogger.stopLoadSections();
  }

  /**
   * Unregisters the current list's subscribers from the review event bus.
   */
  private void unsubscribeEvents() {
    // The manager is null before the first applyFilter and after unbind, so nothing is
    // unregistered then.
    if (subscriberListManager != null) {
      subscriberListManager.unregister(reviewEventBus);
    }
  }

  @Override
  public ReviewsListController$FilterType getSelectedFilterType() {
    return this.filterType;
  }

  private static ReviewsListController create(InjectorLike injector) {
    return new ReviewsListController(
        ReviewsListLoader.getInstance(injector),
        ReviewsListFilteredByRatingsFactory.getInstance(injector),
        ReviewsListWithSingleReviewsSectionFactory.getInstance(injector),
        ReviewEventBus.getInstance(injector),
        FiltersMenuManager.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        FlyoutEventHandler.getInstance(injector),
        FbEventSubscriberListManager.getProvider(injector),
        ReviewSequenceLogger.getInstance(injector));
  }

  /**
   * Builds a new controller on every call; unlike the review and flyout buses, no instance is
   * cached.
   */
  public static ReviewsListController getInstance(InjectorLike injector) {
    return create(injector);
  }
}
