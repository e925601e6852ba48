/*
 * Shows a scrolling feed of stories for one live-conversation topic and keeps it current. The
 * refresh controller is configured in onFragmentCreate from the fragment arguments. It fetches
 * pages and pushes new stories into the data handler built by createDataHandler, which writes them
 * into the shared results collection and refreshes the list; the adapter, event bus manager and
 * subscriber manager are all built over that same collection. Scrolling to the last row calls
 * loadMore, which pages by end cursor and swaps the list footer between a loading indicator and an
 * end-of-results view. When a story is prepended, a scroll snapshot keeps the reader's place, and
 * the fragment either shows a new-stories button or, at the top, animates the list up to reveal
 * the story. Refreshing, event registration and the analytics query supplier are active only
 * between onResume and onPause.
 */
package com.facebook.search.liveconversations;

import android.app.Activity;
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
import com.facebook.feed.ui.FeedAdapterFactory;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.EndOfResultViewController;
import com.facebook.search.keyword.EventBusManager;
import com.facebook.search.keyword.EventBusManagerProvider;
import com.facebook.search.keyword.KeywordQueryFunctionSupplier;
import com.facebook.search.keyword.KeywordResultsAdapter;
import com.facebook.search.keyword.KeywordResultsAdapterProvider;
import com.facebook.search.keyword.events.KeywordSearchEventSubscriberManager;
import com.facebook.search.keyword.events.KeywordSearchEventSubscriberManagerProvider;
import com.facebook.search.keyword.model.KeywordSearchFetchedResults;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.liveconversations.loader.LiveConversationsDataHandler;
import com.facebook.search.liveconversations.loader.LiveConversationsModuleConfigToRefreshConfigAdapter;
import com.facebook.search.liveconversations.loader.LiveConversationsRefreshController;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig;
import com.facebook.search.widget.listview.EmptyListWithRetryController;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.listview.ListScrollStateSnapshot;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * This feed fragment is responsible for showing a full story feed for a particular live conversation
 * topic.
 */
public class LiveConversationsFullStoriesFragment
  extends FbFragment
  implements AnalyticsFragment, KeywordQueryFunctionSupplier
{
  /**
   * Built over resultsCollection in injectDependencies. The list shows it wrapped by the feed
   * adapter factory, and its getCount drives scroll restoration.
   */
  private KeywordResultsAdapter resultsAdapter;
  private FeedAdapterFactory feedAdapterFactory;
  private FbListItemViewPoolManager viewPoolManager;
  private LiveConversationsModuleConfigToRefreshConfigAdapter configAdapter;
  private LiveConversationsRefreshController refreshController;
  /**
   * Single store of fetched stories, shared by the adapter, the event bus manager and the
   * subscriber manager. The data handler adds pages and prepends live stories here, and its end
   * cursor drives paging.
   */
  KeywordSearchResultsCollection resultsCollection;
  private NewsSearchAnalyticsLogger analyticsLogger;
  private ComposerPublishServiceHelper publishServiceHelper;
  private KeywordSearchEventSubscriberManager subscriberManager;
  private KeywordSearchEventSubscriberManagerProvider subscriberManagerProvider;
  private EventBusManager eventBusManager;
  EmptyListWithRetryController emptyListController;
  private EndOfResultViewController endOfResultController;
  GraphSearchErrorReporter searchErrorReporter;
  private FbErrorReporter errorReporter;

  BetterListView listView;
  private LoadingIndicatorView emptyListView;
  LoadingIndicatorView loadingFooter;
  /**
   * Footer state. It starts as UNSET in onCreateView, becomes LOADING_MORE when the loading footer
   * is first added, and becomes END_OF_RESULT when the end view replaces it; nothing moves it
   * back.
   */
  private FooterViewType footerViewType;
  View newStoriesButton;
  String fetchFailureText;

  /**
   * Set by takeScrollSnapshot together with countBeforeSnapshot and cleared by
   * restoreScrollPosition, so each snapshot is applied at most once.
   */
  private ListScrollStateSnapshot scrollSnapshot;
  private int countBeforeSnapshot;

  private String topic;
  private String queryFunction;
  private View.OnClickListener scrollToTopListener;
  /**
   * True from loadMore until a page arrives in onResultsFetched; while it is true, reaching the
   * list end does not call loadMore.
   */
  boolean fetchInProgress = false;
  /**
   * True until the first onResultsFetched; while it is true, loadMore refetches the first page
   * instead of paging by cursor.
   */
  boolean initialLoad = true;
  private AbsListView.OnScrollListener scrollListener;
  /**
   * Serves as the retry action of both the empty-list view and the loading footer. It retries
   * through loadMore, so it refetches either the first page or the next page, depending on
   * initialLoad.
   */
  final LoadingIndicatorView.RetryClickedListener retryListener =
          new LoadingIndicatorView.RetryClickedListener()
          {
            public final void onRetryClicked()
            {
              LiveConversationsFullStoriesFragment.this.loadMore();
            }
          };

  /**
   * A Handler built with no looper argument binds to the constructing thread's looper, so the
   * posted auto-scroll steps run on that thread.
   */
  final Handler handler = new Handler();
  /**
   * True from the start of smoothScrollByDelayed until finishAutoScroll; the vertical scroll bar
   * is hidden for that span.
   */
  boolean autoScrolling = false;
  
  @Inject
  private void injectDependencies(KeywordResultsAdapterProvider resultsAdapterFactory,
                                     FeedAdapterFactory feedAdapterFactory,
                                     FbListItemViewPoolManager viewPoolManager,
                                     LiveConversationsModuleConfigToRefreshConfigAdapter configAdapter,
                                     LiveConversationsRefreshController refreshController,
                                     KeywordSearchResultsCollection resultsCollection,
                                     NewsSearchAnalyticsLogger analyticsLogger,
                                     KeywordSearchEventSubscriberManagerProvider subscriberManagerProvider,
                                     EventBusManagerProvider eventBusManagerProvider,
                                     ComposerPublishServiceHelper publishServiceHelper,
                                     EmptyListWithRetryController emptyListController,
                                     EndOfResultViewController endOfResultController,
                                     GraphSearchErrorReporter searchErrorReporter,
                                     FbErrorReporter errorReporter)
  {
    // The adapter and the event bus manager below are both built over the same results collection,
    // so a change made through either one is seen by the list.
    this.resultsAdapter = resultsAdapterFactory.create(resultsCollection);
    this.feedAdapterFactory = feedAdapterFactory;
    this.viewPoolManager = viewPoolManager;
    this.configAdapter = configAdapter;
    this.refreshController = refreshController;
    this.resultsCollection = resultsCollection;
    this.analyticsLogger = analyticsLogger;
    this.subscriberManagerProvider = subscriberManagerProvider;
    this.eventBusManager = eventBusManagerProvider.create(this.resultsCollection);
    this.publishServiceHelper = publishServiceHelper;
    this.emptyListController = emptyListController;
    this.endOfResultController = endOfResultController;
    this.searchErrorReporter = searchErrorReporter;
    this.errorReporter = errorReporter;
  }

  /**
   * With no topic the generic title is used; otherwise the topic is formatted into the title
   * string. Nothing is set when the host has no title bar.
   */
  @Override
  public final void onStart()
  {
    super.onStart();

    HasTitleBar titleBar = getHostInterface(HasTitleBar.class);
    if (titleBar != null)
      titleBar.setTitle(this.topic == null ?
              getResources()
                      .getString(R.string.live_conversations_title) :
              StringLocaleUtil.format(
                      getResources().getString(R.string.live_conversations_fragment_title), new Object[]
                      {
                              this.topic
                      }));
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState)
  {
    super.onFragmentCreate(savedInstanceState);
    
    // Injection must come first, because every later step here uses injected fields.
    injectWithContext(this);
    Bundle args = getArguments();
    this.topic = args.getString("lcm_topic");
    this.queryFunction = args.getString("lcm_query_function");
    // A missing module config falls back to the module's default config before it is turned into
    // the full-page refresh config.
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig moduleConfig =
            (FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig)
                    args.getParcelable("lcm_module_config");
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig config =
            moduleConfig == null ? KeywordSearchLiveConversationModule.DEFAULT_MODULE_CONFIG : moduleConfig;

    // The subscriber manager needs this fragment and the shared collection, so it is created here
    // rather than injected. onResume and onPause rely on it already existing.
    this.subscriberManager =
            subscriberManagerProvider.create(this, this.resultsCollection);
    this.refreshController
            .initialize(this.queryFunction, this.configAdapter.toFullPageRefreshConfig(config), Optional.absent());

    // The refresh controller delivers every fetch result, failure and live story through this
    // handler.
    this.refreshController.setDataHandler(createDataHandler());
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root = inflater.inflate(R.layout.fragment_live_conversations_full_stories, container, false);
    this.listView = ((BetterListView)findView(root, R.id.live_conversations_list_view));
    this.newStoriesButton = findView(root, R.id.new_stories_button);
    this.emptyListView = ((LoadingIndicatorView)findView(root, R.id.empty_list_view));
    this.listView.setEmptyView(this.emptyListView);
    this.fetchFailureText = getString(R.string.live_conversations_results_fetch_failure);

    this.loadingFooter = ((LoadingIndicatorView)inflater
            .inflate(R.layout.keyword_result_loading_indicator_view, null));

    // setAdapter makes the list wrap the adapter with footer support while a footer is attached,
    // and later addFooterView and removeFooterView calls rely on that wrapping. The end-of-results
    // footer is attached here only for that purpose.
    this.listView.addFooterView(this.endOfResultController.getFooterView());

    this.listView.setAdapter(
            this.feedAdapterFactory.createManagedAdapter(this.listView, this.resultsAdapter, this.viewPoolManager,
                    this.errorReporter));

    // Removed again at once; it is only added back when paging runs out.
    this.listView.removeFooterView(this.endOfResultController.getFooterView());

    this.emptyListController.setLoadingIndicatorView(this.emptyListView);
    // The empty view shows a loading state until the first page arrives or a fetch fails.
    this.emptyListController.showLoading();
    this.footerViewType = FooterViewType.UNSET;

    initScrollListener();

    this.listView.setOnScrollListener(this.scrollListener);

    initScrollToTopListener();
    this.newStoriesButton.setOnClickListener(this.scrollToTopListener);

    // Each new view starts a fresh first-page fetch; until it returns, loadMore also refetches the
    // first page.
    this.initialLoad = true;
    this.refreshController.fetchInitialResults();
    return root;
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    // Registration runs in the reverse order of the teardown in onPause. While the fragment is
    // resumed, the analytics logger reads query, filter and scope from this fragment.
    this.analyticsLogger.setQueryFunctionSupplier(this);
    this.eventBusManager.register();
    this.subscriberManager.register();
    this.refreshController.startRefreshing();
  }

  @Override
  public final void onDestroyView()
  {
    this.listView.setOnScrollListener(null);
    this.listView.setAdapter(null);
    this.newStoriesButton.setOnClickListener(null);
    this.emptyListController.clearLoadingIndicatorView();
    super.onDestroyView();
  }

  @Override
  public final void onPause()
  {
    this.analyticsLogger.setQueryFunctionSupplier((KeywordQueryFunctionSupplier) null);
    this.refreshController.stopRefreshing();
    this.subscriberManager.unregister();
    this.eventBusManager.unregister();
    super.onPause();
  }

  @Override
  public final String getQuery()
  {
    return this.queryFunction;
  }

  @Override
  public final String getFilterParams()
  {
    // The filter value reported to analytics is fixed for this feed.
    return "news_v2";
  }

  @Override
  public final String getScope()
  {
    return this.topic;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Publish the composed post once the composer returns with RESULT_OK.
    if ((requestCode == 1756) && (resultCode == Activity.RESULT_OK))
      this.publishServiceHelper.publish(data);
  }

  public final AnalyticsTag getAnalyticsTag()
  {
    return AnalyticsTag.MODULE_GRAPH_SEARCH_LIVE_CONVERSATION_FRAGMENT;
  }
  
  /**
   * Handles three cases. Before the first page arrives, it refetches the first page. With an end
   * cursor and a next page, it requests the page after that cursor and shows the loading footer.
   * Otherwise it switches the footer to end of results; fetchInProgress then stays true, since no
   * result arrives to clear it, so later scrolls to the end do not call loadMore again.
   */
  final void loadMore()
  {
    this.fetchInProgress = true;
    if (this.initialLoad)
    {
      this.refreshController.fetchInitialResults();
    }
    else if ((this.resultsCollection.getEndCursor() != null) && (this.resultsCollection.hasNextPage()))
    {
      this.refreshController.fetchMoreResults(this.resultsCollection.getEndCursor());
      showLoadingFooter();
    }
    else
    {
      setFooterViewType(FooterViewType.END_OF_RESULT);
    }
  }

  /**
   * Adds the loading footer only from the UNSET state, so repeated calls add it once, while every
   * call tells the footer that loading started.
   */
  private void showLoadingFooter()
  {
    if (this.footerViewType == FooterViewType.UNSET)
    {
      this.footerViewType = FooterViewType.LOADING_MORE;
      this.listView.addFooterView(this.loadingFooter);
    }
    this.loadingFooter.notifyLoadingStarted();
  }

  /**
   * Acts only on END_OF_RESULT, swapping the loading footer for the end-of-results footer. Other
   * values, and a repeat of the current state, leave the list and footerViewType unchanged.
   */
  private void setFooterViewType(FooterViewType viewType)
  {
    if (this.footerViewType == viewType)
      return;

    switch (viewType)
    {
      case END_OF_RESULT:
        this.footerViewType = FooterViewType.END_OF_RESULT;
        this.listView.removeFooterView(this.loadingFooter);
        this.listView.addFooterView(this.endOfResultController.getFooterView());
        break;
      default:
        break;
    }
  }

  /**
   * Receives the refresh controller's callbacks. Each callback updates the shared collection or
   * the empty and footer views on the fragment it belongs to.
   */
  private LiveConversationsDataHandler createDataHandler()
  {
    return new LiveConversationsDataHandler() {
    	@Override
      public final void onNewStory(GraphQLStory story)
      {
        // The snapshot must be taken before the story is prepended, because restoreScrollPosition
        // uses the count from before the change to shift the saved position.
        LiveConversationsFullStoriesFragment.this.saveScrollPosition();
        LiveConversationsFullStoriesFragment.this.resultsCollection.prependStory(story);
        LiveConversationsFullStoriesFragment.this.resultsAdapter.notifyDataSetChanged();
        LiveConversationsFullStoriesFragment.this.onNewStoriesReady();
      }

      @Override
      public final void onResultsFetched(KeywordSearchFetchedResults fetchedResults)
      {
        LiveConversationsFullStoriesFragment.this.resultsCollection.addResults(fetchedResults);
        LiveConversationsFullStoriesFragment.this.resultsAdapter.notifyDataSetChanged();

        // Loading is marked finished only if this page has stories or is not the first page, so a
        // first page with zero stories leaves the empty view in its loading state. Either way the
        // paging flags are reset below, so the next loadMore pages by cursor.
        if ((fetchedResults.getResultCount() > 0) || (!LiveConversationsFullStoriesFragment.this.initialLoad))
        {
          LiveConversationsFullStoriesFragment.this.loadingFooter.notifyLoadingFinished();
          LiveConversationsFullStoriesFragment.this.emptyListController.showEmptyState();
        }
        LiveConversationsFullStoriesFragment.this.fetchInProgress = false;
        LiveConversationsFullStoriesFragment.this.initialLoad = false;
      }

      @Override
      public final void onFetchFailed(GraphSearchException ex)
      {
        // Both retry views get the same listener. fetchInProgress is not cleared here, so
        // scrolling to the end does not refetch, and a new attempt comes through the retry
        // listener.
        LiveConversationsFullStoriesFragment.this.emptyListController
                .showFetchFailure(LiveConversationsFullStoriesFragment.this.retryListener);
        LiveConversationsFullStoriesFragment.this.loadingFooter
                .notifyLoadingFailed(LiveConversationsFullStoriesFragment.this.fetchFailureText, LiveConversationsFullStoriesFragment.this.retryListener);
        LiveConversationsFullStoriesFragment.this.searchErrorReporter.report(ex);
      }
    };
  }

  final void saveScrollPosition()
  {
    takeScrollSnapshot();
  }

  /**
   * Away from the top, the reader's place is kept and the new-stories button is shown. At the top,
   * one story prepended at row 0 makes restoreScrollPosition return 1, so the list is pushed down
   * to row 1. It is then smooth-scrolled up by the height of row 0 plus 30 pixels to reveal the
   * new story.
   */
  final void onNewStoriesReady()
  {
    if (!this.listView.isAtTop())
    {
      restoreScrollPosition();
      this.newStoriesButton.setVisibility(View.VISIBLE);
    }
    else
    {
      int itemsCount = restoreScrollPosition();
      int numberOfDistance = measureItemsHeight(itemsCount) + 30;
      smoothScrollByDelayed(-numberOfDistance);
    }
  }

  private void initScrollListener()
  {
    if (this.scrollListener == null)
      this.scrollListener = new AbsListView.OnScrollListener()
    {
    	@Override
        public void onScrollStateChanged(AbsListView v, int scrollState)
        {
          // Scroll state 1 is SCROLL_STATE_TOUCH_SCROLL and 0 is SCROLL_STATE_IDLE. During an
          // auto-scroll, a user touch or the list coming to rest ends it and restores the scroll
          // bar.
          if ((!LiveConversationsFullStoriesFragment.this.autoScrolling) || ((scrollState != 1) && (scrollState != 0)))
            return;
          LiveConversationsFullStoriesFragment.this.finishAutoScroll();
        }
    	@Override
        public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
          // Reaching the first row hides the new-stories button.
          if (firstVisibleItem == 0)
            LiveConversationsFullStoriesFragment.this.newStoriesButton.setVisibility(View.GONE);

          // Pages only when the last item the list reports is visible. Example: first visible 10,
          // visible count 5 and total 15 calls loadMore, unless a fetch is in progress.
          if (firstVisibleItem + visibleItemCount != totalItemCount)
            return;

          if (!LiveConversationsFullStoriesFragment.this.fetchInProgress)
            LiveConversationsFullStoriesFragment.this.loadMore();
        }
      };
  }

  /**
   * The first run starts after 150 ms, smooth-scrolls by the offset over 1800 ms and reposts for
   * 1800 ms later. If finishAutoScroll has already run, for example because the list went idle,
   * the second run does nothing.
   */
  private void smoothScrollByDelayed(final int scrollOffset)
  {
    // First run scrolls by the offset, the second run snaps to the top once the scroll has finished.
    Runnable runnable = new Runnable()
    {
      private boolean firstRun = true;

      @Override
      public void run()
      {
        if (!this.firstRun)
        {
          if (!LiveConversationsFullStoriesFragment.this.autoScrolling)
            return;

          LiveConversationsFullStoriesFragment.this.listView.setSelection(0);
          LiveConversationsFullStoriesFragment.this.finishAutoScroll();
          return;
        }

        LiveConversationsFullStoriesFragment.this.listView.smoothScrollBy(scrollOffset, 1800);
        this.firstRun = false;
        LiveConversationsFullStoriesFragment.this.handler.postDelayed(this, 1800L);
      }
    };
    // The scroll bar stays hidden and autoScrolling stays true until finishAutoScroll runs, either
    // from the scroll listener or from the runnable's second run.
    hideScrollBar();
    this.autoScrolling = true;
    this.handler.postDelayed(runnable, 150L);
  }

  final void finishAutoScroll()
  {
    this.autoScrolling = false;
    showScrollBar();
  }

  private void hideScrollBar()
  {
    this.listView.setVerticalScrollBarEnabled(false);
  }

  private void showScrollBar()
  {
    this.listView.setVerticalScrollBarEnabled(true);
  }

  /**
   * Records the list's position and offset along with the adapter count, which
   * restoreScrollPosition needs to work out how many rows were added since.
   */
  private void takeScrollSnapshot()
  {
    this.scrollSnapshot = new ListScrollStateSnapshot();
    this.listView.saveScrollState(this.scrollSnapshot);
    this.countBeforeSnapshot = this.resultsAdapter.getCount();
  }

  /**
   * Shifts the saved position by the number of rows added since the snapshot. Example: a snapshot
   * at position 4 with offset 40 and count 20, then one story prepended, gives count 21 and delta
   * 1, so row 5 is placed at -40 from the top. Returns 0 when there is no snapshot, otherwise the
   * new position.
   */
  private int restoreScrollPosition()
  {
    if (this.scrollSnapshot == null)
      return 0;

    int currentCount = this.resultsAdapter.getCount();
    int deltaStoryCount = currentCount - this.countBeforeSnapshot;

    int dyFromTop = this.scrollSnapshot.getOffset();
    int storyPositionBeforeSnapshot = this.scrollSnapshot.getPosition();
    int positionFromTop = storyPositionBeforeSnapshot + deltaStoryCount;

    this.listView.setSelectionFromTop(positionFromTop, -dyFromTop);

    this.scrollSnapshot = null;
    return positionFromTop;
  }

  private void initScrollToTopListener()
  {
    if (this.scrollToTopListener == null)
      this.scrollToTopListener = new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // From far down the list it first jumps to row 30, so the smooth scroll to row 0 covers at
        // most 30 rows.
        if (LiveConversationsFullStoriesFragment.this.listView.getFirstVisiblePosition() > 30)
          LiveConversationsFullStoriesFragment.this.listView.setSelection(30);

        LiveConversationsFullStoriesFragment.this.listView.smoothScrollToPosition(0);
      }
    };
  }

  /**
   * Builds each of the first itemCount rows afresh (no convertView) and measures it at the list's
   * exact width with unspecified height. The sum is therefore
   * the rows' wrap-content heights, and every call inflates itemCount new views.
   */
  private int measureItemsHeight(int itemCount)
  {
    int height = 0;
    for (int i = 0; i < itemCount; i++)
    {
      View convertView = this.resultsAdapter.getView(i, null, this.listView);
      convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      // Uses the list's current width, so the heights match the real rows only once the list has
      // been laid out.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(
              this.listView.getWidth(), View.MeasureSpec.EXACTLY);

      int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      convertView.measure(widthSpec, heightSpec);
      height += convertView.getMeasuredHeight();
    }

    return height;
  }
  
  /**
   * Resolves the injector from the component's own context and hands off to injectMembers.
   */
  private static <T extends InjectableComponentWithContext> void injectWithContext(T instance)
  {
    injectMembers(instance, instance.getContext());
  }
  
  /**
   * Casts the object to this fragment, so it serves only this class. Each dependency is fetched
   * from the context's injector and passed to injectDependencies in parameter order.
   */
  private static void injectMembers(Object object, Context context)
  {
    InjectorLike injector = FbInjector.get(context);
    
    ((LiveConversationsFullStoriesFragment)object)
            .injectDependencies(injector.getInstance(KeywordResultsAdapterProvider.class),
                    (FeedAdapterFactory)MultipleRowsStoriesFeedAdapterFactory.getInstance(injector),
                    FbListItemViewPoolManager.getInstance(injector),
                    LiveConversationsModuleConfigToRefreshConfigAdapter.getInstance(injector),
                    LiveConversationsRefreshController.getInstance(injector),
                    KeywordSearchResultsCollection.getInstance(injector),
                    NewsSearchAnalyticsLogger.getInstance(injector),
                    injector.getInstance(KeywordSearchEventSubscriberManagerProvider.class),
                    injector.getInstance(EventBusManagerProvider.class),
                    ComposerPublishServiceHelper.getInstance(injector),
                    EmptyListWithRetryController.getInstance(injector),
                    EndOfResultViewController.getInstance(injector),
                    GraphSearchErrorReporter.getInstance(injector),
                    (FbErrorReporter)FbErrorReporterImpl.getInstance(injector));

  }
  
  /**
   * States of the list footer; footerViewType records which one is current and how each is
   * reached.
   */
  public static enum FooterViewType
  {
    UNSET, LOADING_MORE, END_OF_RESULT;
  }
}
