/*
 * Shows a live stream of search result stories for a topic read from the fragment arguments. A
 * refresh controller is configured in onFragmentCreate, started and stopped with resume and pause,
 * and reports to a data handler: pages of results are appended to the shared feed collection, and
 * single new stories are prepended while the scroll position is kept steady. Scrolling to the last
 * row calls loadMore, which repeats the initial load, fetches the next page by cursor, or switches
 * the footer to end of results. A story that arrives while the list is at the top is revealed by a
 * delayed smooth scroll; otherwise a new stories button appears.
 */
package com.facebook.search.results.fragment.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.feed.rows.MultipleRowsStoriesFeedAdapterFactory;
import com.facebook.feed.rows.PartDefinitionLazys;
import com.facebook.feed.rows.adapter.BasicMultiRowAdapterFactory;
import com.facebook.feed.rows.adapter.MultiRowAdapter;
import com.facebook.feed.ui.FeedAdapterFactory;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.results.model.SearchResultsFeedCollection;
import com.facebook.search.results.model.SearchResultsFeedCollectionProvider;
import com.facebook.search.results.rows.KeywordSearchAnalyticsLogger;
import com.facebook.search.results.rows.SearchEnvironmentProvider;
import com.facebook.search.results.rows.SearchFeedListType;
import com.facebook.search.results.rows.SearchResultsRootPartDefinition;
import com.facebook.search.results.rows.livefeed.LiveFeedDataHandler;
import com.facebook.search.results.rows.livefeed.LiveFeedModuleConfigToRefreshConfigAdapter;
import com.facebook.search.results.rows.livefeed.LiveFeedRefreshController;
import com.facebook.search.results.rows.model.SearchResults;
import com.facebook.search.results.rows.model.SearchResultsLiveFeedUnit;
import com.facebook.search.results.ui.EndOfResultViewController;
import com.facebook.search.widget.listview.EmptyListWithRetryController;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.listview.ListScrollStateSnapshot;
import com.facebook.widget.loadingindicator.LoadingIndicator;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Optional;

import javax.inject.Inject;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig;

/**
 * A fragment rendering a live feed.
 */
public class SearchResultsLiveFeedFragment extends FbFragment implements AnalyticsFragment{

  /**
   * Used both as extra pixels added to the reveal scroll and, in the new stories click handler, as
   * a list position.
   */
  private static final int LIVE_FEED_ROW_THRESHOLD_PIXELS = 30;
  /**
   * Milliseconds for the smooth reveal scroll, and also the wait before the scroller's second
   * pass.
   */
  private static final int ANIMATION_DURATION = 1800;
  /**
   * Milliseconds between prepending a story and starting the reveal scroll.
   */
  private static final int ANIMATION_DELAY = 150;

  private final SearchResultsContext searchResultsContext = new SearchResultsContext();
  private AbsListView.OnScrollListener scrollListener;
  private LoadingIndicatorView emptyView;
  /**
   * Set by saveScrollState and reset to null by restoreScrollState, so it is non-null only between
   * a story arriving and the list being repositioned.
   */
  private ListScrollStateSnapshot scrollStateSnapshot;
  /**
   * number of items in the adapter when the scroll state was last saved.
   */
  private int savedItemCount;
  private View.OnClickListener newStoriesClickListener;
  @Inject
  KeywordSearchAnalyticsLogger analyticsLogger;
  @Inject
  ComposerPublishServiceHelper composerPublishServiceHelper;
  @Inject
  FbListItemViewPoolManager listItemViewPoolManager;
  @Inject
  EmptyListWithRetryController emptyListController;
  @Inject
  EndOfResultViewController endOfResultViewController;
  @Inject
  GraphSearchErrorReporter searchErrorReporter;
  @Inject
  FbErrorReporter errorReporter;
  @Inject
  BasicMultiRowAdapterFactory multiRowAdapterFactory;
  @Inject
  Lazy<SearchResultsRootPartDefinition> rootPartDefinitionLazy;
  @Inject
  SearchResultsFeedEventBusManagerProvider eventBusManagerProvider;
  @Inject
  SearchResultsFeedEventsManagerProvider eventsManagerProvider;
  @Inject
  SearchEnvironmentProvider searchEnvironmentProvider;
  @Inject
  LiveFeedModuleConfigToRefreshConfigAdapter refreshConfigAdapter;
  @Inject
  LiveFeedRefreshController refreshController;
  @Inject
  SearchResultsFeedCollectionProvider feedCollectionProvider;
  @Inject
  FeedAdapterFactory feedAdapterFactory;
  BetterListView listView;
  MultiRowAdapter adapter;
  SearchResultsFeedCollection feedCollection;
  private SearchResultsFeedEventBusManager eventBusManager;
  private SearchResultsFeedEventsManager eventsManager;
  String fetchFailureMessage;
  /**
   * UNSET until the first page fetch adds the loading footer, then LOADING_MORE, then
   * END_OF_RESULT once no further page exists.
   */
  private FooterViewType footerViewType;
  LoadingIndicatorView footerLoadingView;
  View newStoriesButton;
  /**
   * Bound to the looper of the thread that constructs the fragment; runs the delayed reveal scroll
   * and is cleared in onDestroyView.
   */
  final Handler handler = new Handler();

  /**
   * True while a load is in flight, so onScroll does not call loadMore again for the same end of
   * the list.
   */
  boolean isLoadingMore = false;
  /**
   * True until the first results arrive; while it is set, loadMore repeats the initial load
   * instead of paging.
   */
  boolean initialLoadPending = true;

  /**
   * Shared by the empty view and the loading footer, so a failed fetch from either place is
   * retried through loadMore.
   */
  final LoadingIndicator.RetryClickedListener retryClickedListener =
      new LoadingIndicator.RetryClickedListener() {
        @Override
        public void onRetryClicked() {
          loadMore();
        }
      };

  /**
   * True from the start of a reveal scroll until finishScrollFixup; the vertical scroll bar stays
   * hidden for that time.
   */
  boolean isScrollFixupPending = false;

  @Override
  public final void onStart() {
    super.onStart();
    HasTitleBar titleBar = (HasTitleBar) getHostInterface(HasTitleBar.class);

    // The host may not provide a title bar, in which case no title is set.
    if (titleBar != null) {
      String fragmentTitle;
      // without a query text, fall back to the generic title.
      if (searchResultsContext.getQueryText() == null) {
        fragmentTitle = getResources().getString(R.string.live_conversations_title);
      } else {
        fragmentTitle = StringLocaleUtil.format(
            getResources().getString(R.string.live_conversations_fragment_title),
            searchResultsContext.getQueryText());
      }
      titleBar.setTitle(fragmentTitle);
    }
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must run first, because every provider and factory used below is unset until then.
    injectMembers(this);

    feedCollection = feedCollectionProvider.createFeedCollection(searchResultsContext);
    adapter = multiRowAdapterFactory.create(
            PartDefinitionLazys.asGroupPartDefinitionLazy(rootPartDefinitionLazy),
            feedCollection,
            SearchFeedListType.getInstance(),
            searchEnvironmentProvider.createEnvironment(SearchFeedListType.getInstance()));

    eventBusManager = eventBusManagerProvider.createEventBusManager(feedCollection);
    eventsManager = eventsManagerProvider.createEventsManager(searchResultsContext, feedCollection);

    // retrieve state
    Bundle args = getArguments();
    // getArguments must be non-null here or this line throws; the keys lcm_topic and
    // lcm_query_function carry the query.
    searchResultsContext.setQueryText(args.getString("lcm_topic"));
    searchResultsContext.setQueryFunction(args.getString("lcm_query_function"));

    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig config =
            (FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig) args.getParcelable("lcm_module_config");
    // Without a module config in the arguments, the refresh settings come from the unit's default
    // config.
    if (config == null) {
      config = SearchResultsLiveFeedUnit.DEFAULT_MODULE_CONFIG;
    }

    // The data handler set on the next line receives the controller's results, new stories and
    // errors, and must be in place before onCreateView starts the initial load.
    refreshController.configure(searchResultsContext.getQueryFunction(),
        refreshConfigAdapter.adapt(config),
        Optional.absent());
    refreshController.setDataHandler(createDataHandler());
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = layoutInflater.inflate(
        R.layout.fragment_live_conversations_full_stories,
        viewGroup,
        false);
    listView = (BetterListView) findView(view, R.id.live_conversations_list_view);
    newStoriesButton = findView(view, R.id.new_stories_button);
    emptyView = (LoadingIndicatorView) findView(view, R.id.empty_list_view);
    listView.setEmptyView(emptyView);

    fetchFailureMessage = getString(R.string.live_conversations_results_fetch_failure);
    footerLoadingView = (LoadingIndicatorView) layoutInflater.inflate(
        R.layout.keyword_result_loading_indicator_view, null);

    // On older Android versions a footer can only be added before setAdapter, so adding and
    // removing one here lets the list accept the loading and end of results footers later.
    listView.addFooterView(endOfResultViewController.getFooterView());
    listView.setAdapter(feedAdapterFactory.createManagedAdapter(
            listView,
            adapter,
            listItemViewPoolManager,
            errorReporter));
    listView.removeFooterView(endOfResultViewController.getFooterView());

    emptyListController.setLoadingIndicatorView(emptyView);
    // The empty view shows loading until the first results or an error arrive.
    emptyListController.showLoading();

    // Reset because this new list starts without any footer attached.
    footerViewType = FooterViewType.UNSET;
    // scroll listener
    ensureScrollListener();
    listView.setOnScrollListener(scrollListener);

    ensureNewStoriesClickListener();
    newStoriesButton.setOnClickListener(newStoriesClickListener);

    // A recreated view starts over with an initial load.
    initialLoadPending = true;

    refreshController.loadInitialResults();

    return view;
  }

  @Override
  public final void onResume() {
    super.onResume();
    analyticsLogger.setSearchResultsContext(searchResultsContext);
    // Everything registered or started here is undone in onPause() in reverse order.
    eventBusManager.register();
    eventsManager.subscribe();
    refreshController.start();
  }

  /**
   * Destroy UI references
   */
  @Override
  public final void onDestroyView() {
    listView.setOnScrollListener(null);
    // Detaching the adapter and listeners releases the old views; removing all handler callbacks
    // keeps a pending reveal scroll from touching a list that is no longer shown.
    listView.setAdapter(null);
    newStoriesButton.setOnClickListener(null);
    handler.removeCallbacksAndMessages(null);
    emptyListController.clearLoadingIndicatorView();
    super.onDestroyView();
  }

  @Override
  public final void onPause() {
    analyticsLogger.setSearchResultsContext(null);
    refreshController.stop();
    eventsManager.unsubscribe();
    eventBusManager.unregister();
    super.onPause();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only one request code is handled, and publishing happens only when the result is RESULT_OK;
    // other codes are ignored.
    switch (requestCode) {
      case 1756:
        if (resultCode == android.app.Activity.RESULT_OK) {
          composerPublishServiceHelper.publish(data);
        }
    }
  }

  @Override
  public final AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_GRAPH_SEARCH_LIVE_CONVERSATION_FRAGMENT;
  }

  /**
   * Called by the scroll listener at the end of the list and by the retry listener. isLoadingMore
   * is set first so further scroll events do not request again; the data handler clears it when
   * results arrive. A paged fetch needs both a cursor and a next page; otherwise the end of
   * results footer is swapped in, and isLoadingMore stays true so reaching the end again does not
   * repeat the check.
   */
  final void loadMore() {
    isLoadingMore = true;

    if (initialLoadPending) {
      refreshController.loadInitialResults();
    } else if (feedCollection.getNextPageCursor() != null && feedCollection.hasNextPage()) {
      refreshController.fetchNextPage(feedCollection.getNextPageCursor());
      showLoadingFooter();
    } else {
      updateFooter(FooterViewType.END_OF_RESULT);
    }
  }

  private void showLoadingFooter() {
    // The loading footer is added only on the move away from UNSET, so later pages reuse it;
    // showLoading runs on every call to put it back into the loading state, such as after an error
    // on the previous page.
    if (footerViewType == FooterViewType.UNSET) {
      footerViewType = FooterViewType.LOADING_MORE;
      listView.addFooterView(footerLoadingView);
    }

    footerLoadingView.showLoading();
  }

  private void updateFooter(FooterViewType newFooterViewType) {
    // Only END_OF_RESULT is acted on: asking for the current type or any other type changes
    // nothing, and the swap removes the loading footer and adds the end of results view.
    if (footerViewType == newFooterViewType) {
      return;
    }

    switch (newFooterViewType) {
      case END_OF_RESULT:
        footerViewType = FooterViewType.END_OF_RESULT;
        listView.removeFooterView(footerLoadingView);
        listView.addFooterView(endOfResultViewController.getFooterView());
        break;
    }
  }

  private LiveFeedDataHandler createDataHandler() {
    return new LiveFeedDataHandler() {
      @Override
      public void onStoryLoaded(GraphQLStory story) {
        // Saved before the prepend so restoreScrollState can shift the saved top position by the
        // number of new rows.
        saveScrollStateBeforeRefresh();
        feedCollection.prependStory(story);
        adapter.notifyDataSetChanged();
        restoreScrollPosition();
      }

      @Override
      public void onResultsLoaded(SearchResults results) {
        feedCollection.addResults(results);
        adapter.notifyDataSetChanged();

        // An empty first response leaves the loading indicators running; after that, every
        // response stops the footer spinner and lets the empty view show its empty state when the
        // list has no rows.
        if (results.getCount() > 0 || !initialLoadPending) {
          footerLoadingView.stopLoading();
          emptyListController.showEmptyState();
        }

        isLoadingMore = false;
        initialLoadPending = false;
        return;
      }

      @Override
      public void onError(GraphSearchException exception) {
        // Both the empty view and the footer show the failure with a retry that calls loadMore;
        // isLoadingMore is left unchanged, so scrolling does not start another load before a
        // retry.
        emptyListController.showFetchFailure(retryClickedListener);
        footerLoadingView.showErrorView(fetchFailureMessage, retryClickedListener);
        searchErrorReporter.report(exception);
      }
    };
  }

  /**
   * Called when a new story is loaded. Saves all necessary scrolling state.
   */
  final void saveScrollStateBeforeRefresh() {
    saveScrollState();
  }

  /**
   * Restores scroll position upon a new story being added.
   */
  final void restoreScrollPosition() {
    // Example at the top: five rows with row 0 at offset 0 when saved, then one story prepended,
    // giving six rows. restoreScrollState returns 1 and keeps the old row 0 on screen at position
    // 1; if the new row measures 200 pixels, the list is then scrolled by -230 to bring it into
    // view.
    if (!listView.isAtTop()) {
      restoreScrollState();
      // the user is not at the top; show the new stories button instead of scrolling
      newStoriesButton.setVisibility(View.VISIBLE);
      return;
    }

    // the list is at the top. smooth scroll up to reveal the new stories.
    int firstIdx = restoreScrollState();

    // the new rows are above the previous top item. Measure their height.
    int newHeight = measureRowsHeight(firstIdx);

    // scroll by measured height
    scrollByDelayed(-(newHeight + LIVE_FEED_ROW_THRESHOLD_PIXELS));
  }

  private void ensureScrollListener() {
    // Created once and reused, so a recreated view gets the same listener.
    if (scrollListener == null) {
      scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
          // A user touch, or the scroll coming to rest, ends the fixup early, so the scroller's
          // second pass finds nothing pending and does not snap.
          if (isScrollFixupPending && (scrollState == SCROLL_STATE_TOUCH_SCROLL
              || scrollState == SCROLL_STATE_IDLE)) {
            finishScrollFixup();
          }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                       int visibleItemCount, int totalItemCount) {
          // Reaching the first row means the new stories are in view, so the button is hidden.
          if (firstVisibleItem == 0) {
            newStoriesButton.setVisibility(View.GONE);
          }

          // totalItemCount includes footer rows, so this fires when the footer scrolls into view.
          if (firstVisibleItem + visibleItemCount == totalItemCount && !isLoadingMore) {
            loadMore();
          }
        }
      };
    }
  }

  /**
   * Runs in two passes on the handler: after ANIMATION_DELAY it starts a smooth scroll by delta
   * over ANIMATION_DURATION and reposts itself, and ANIMATION_DURATION later it jumps to row 0 and
   * ends the fixup if that is still pending. A negative delta moves toward the first row.
   */
  private void scrollByDelayed(final int delta) {
    final Runnable scroller = new Runnable() {
      // Kept per runnable, so each call gets its own two passes.
      private boolean firstPass = true;

      @Override
      public void run() {
        if (!firstPass) {
          // on the second pass, snap to top and finish the fixup if it is still pending
          if (isScrollFixupPending) {
            listView.setSelection(0);
            finishScrollFixup();
          }
          return;
        }
        listView.smoothScrollBy(delta, ANIMATION_DURATION);
        firstPass = false;
        handler.postDelayed(this, ANIMATION_DURATION);
      }
    };

    // The scroll bar stays hidden until finishScrollFixup, whichever path ends the fixup.
    disableVerticalScrollBar();
    isScrollFixupPending = true;
    handler.postDelayed(scroller, ANIMATION_DELAY);
  }

  final void finishScrollFixup() {
    isScrollFixupPending = false;
    enableVerticalScrollBar();
  }

  private void disableVerticalScrollBar() {
    listView.setVerticalScrollBarEnabled(false);
  }

  private void enableVerticalScrollBar() {
    listView.setVerticalScrollBarEnabled(true);
  }

  private void saveScrollState() {
    scrollStateSnapshot = new ListScrollStateSnapshot();
    listView.saveScrollState(scrollStateSnapshot);
    // The adapter count is stored with the snapshot so the number of rows added since the save can
    // be worked out later.
    savedItemCount = adapter.getCount();
  }

  private int restoreScrollState() {
    int firstPositionToMeasure;

    // With no snapshot the list is not moved and 0 is returned, so measureRowsHeight measures no
    // rows and returns 0.
    if (scrollStateSnapshot == null) {
      firstPositionToMeasure = 0;
    } else {
      // Example: saved top position 4 at offset 25 with 10 rows, now 12 rows: difference 2, so row
      // 6 is placed at -25 and the same content stays where it was.
      int difference = adapter.getCount() - savedItemCount;
      int topItemScrollOffset = scrollStateSnapshot.getTopOffset();
      int topItemPosition = scrollStateSnapshot.getTopPosition() + difference;

      // new stories have been added above the previous top item. keep that item in place and
      // measure all rows above it.
      firstPositionToMeasure = topItemPosition;

      // The offset is negated because setSelectionFromTop takes the distance from the list's top
      // edge to the row's top edge.
      listView.setSelectionFromTop(topItemPosition, -topItemScrollOffset);

      // Clearing it uses up the snapshot, so a later restore without a new save leaves the list
      // alone.
      scrollStateSnapshot = null;
    }

    return firstPositionToMeasure;
  }

  private void ensureNewStoriesClickListener() {
    if (newStoriesClickListener == null) {
      newStoriesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // if the user has scrolled far down, jump to position 30 first and start the
          // smooth scroll from there.
          if (listView.getFirstVisiblePosition() > LIVE_FEED_ROW_THRESHOLD_PIXELS) {
            listView.setSelection(LIVE_FEED_ROW_THRESHOLD_PIXELS);
          }
          listView.smoothScrollToPosition(0);
        }
      };
    }
  }

  /**
   * Sums the heights that rows 0 to itemsToMeasure - 1 would have at the list's current width.
   * Each row is built fresh from the adapter with no view to reuse, given full width and wrap
   * content params, and measured at exactly the list width with unbounded height.
   */
  private int measureRowsHeight(int itemsToMeasure) {
    int heightSum = 0;

    for (int i = 0; i < itemsToMeasure; i++) {
      View newRow = adapter.getView(i, null, listView);
      newRow.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
      newRow.measure(
          View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

      heightSum += newRow.getMeasuredHeight();
    }

    return heightSum;
  }

  enum FooterViewType {
    LOADING_MORE,
    END_OF_RESULT,
    UNSET
  }

  private static <T extends InjectableComponentWithContext> void injectMembers(T instance) {
    // The injector comes from the instance's own context.
    injectFields(instance, instance.getContext());
  }

  /**
   * Fills each injected field of the fragment from the injector: assisted providers are fetched on
   * demand, other types through their getInstance, and the feed adapter factory field gets a
   * MultipleRowsStoriesFeedAdapterFactory. The cast means only a SearchResultsLiveFeedFragment can
   * be passed.
   */
  private static void injectFields(Object instance, Context context) {
    InjectorLike injector = FbInjector.get(context);
    SearchResultsLiveFeedFragment target = (SearchResultsLiveFeedFragment) instance;
    target.feedCollectionProvider =
        (SearchResultsFeedCollectionProvider) injector.getOnDemandAssistedProviderForStaticDi(
            SearchResultsFeedCollectionProvider.class);
    target.multiRowAdapterFactory = BasicMultiRowAdapterFactory.getInstance(injector);
    target.rootPartDefinitionLazy = SearchResultsRootPartDefinition.getLazy(injector);
    target.eventBusManagerProvider =
        (SearchResultsFeedEventBusManagerProvider) injector.getOnDemandAssistedProviderForStaticDi(
            SearchResultsFeedEventBusManagerProvider.class);
    target.eventsManagerProvider =
        (SearchResultsFeedEventsManagerProvider) injector.getOnDemandAssistedProviderForStaticDi(
            SearchResultsFeedEventsManagerProvider.class);
    target.searchEnvironmentProvider =
        (SearchEnvironmentProvider) injector.getOnDemandAssistedProviderForStaticDi(
            SearchEnvironmentProvider.class);
    target.refreshConfigAdapter = LiveFeedModuleConfigToRefreshConfigAdapter.getInstance(injector);
    target.refreshController = LiveFeedRefreshController.getInstance(injector);
    target.feedAdapterFactory = MultipleRowsStoriesFeedAdapterFactory.getInstance(injector);
    target.listItemViewPoolManager = FbListItemViewPoolManager.getInstance(injector);
    target.analyticsLogger = KeywordSearchAnalyticsLogger.getInstance(injector);
    target.composerPublishServiceHelper = ComposerPublishServiceHelper.getInstance(injector);
    target.emptyListController = EmptyListWithRetryController.getInstance(injector);
    target.endOfResultViewController = EndOfResultViewController.getInstance(injector);
    target.searchErrorReporter = GraphSearchErrorReporter.getInstance(injector);
    target.errorReporter = FbErrorReporterImpl.getInstance(injector);
  }
}
