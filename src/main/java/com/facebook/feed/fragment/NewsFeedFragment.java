package com.facebook.feed.fragment;

import android.support.v4.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feed.mutators.FeedUnitMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.network.NetworkMonitor;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.common.viewport.ViewportMonitor;
import com.facebook.composer.analytics.ComposerPerformanceLogger;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.data.FeedDataLoader;
import com.facebook.feed.data.FeedDataLoaderFactory;
import com.facebook.feed.data.qe.FeedLoadPostProcessBackgroundExperiment;
import com.facebook.feed.environment.NewsFeedEnvironment;
import com.facebook.feed.model.FetchResultState;
import com.facebook.feed.photoreminder.PhotoInsightsLogger;
import com.facebook.feed.photoreminder.PhotoReminderChecker;
import com.facebook.feed.photoreminder.TriState_IsPhotoFacesLoggingEnabledGatekeeperAutoProvider;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.MultipleRowsStoriesFeedAdapterFactory;
import com.facebook.feed.rows.MultipleRowsStoriesNewsFeedAdapter;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.feed.ui.FeedAdapterFactory;
import com.facebook.feed.ui.HasMarkers;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.ui.imageloader.FeedImageLoaderFactory;
import com.facebook.feed.util.DeleteStoryHelper;
import com.facebook.feed.util.composer.launch.FeedComposerLauncher;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.FeedEventSubscriber;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.feedcontrollers.FeedSetNotifyMeController;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.megaphone.data.MegaphoneStore;
import com.facebook.megaphone.data.MegaphoneStore$MegaphoneUpdateListener;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ListViewPreloader;
import com.facebook.widget.listview.ListViewProxy;
import com.facebook.widget.refreshableview.RefreshableViewContainer;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The news feed: a list of the stories of one feed type, loaded by the FeedDataLoader of that
 * type (older stories as the list nears its end, newer ones on refresh), with an error view to
 * retry when a load fails. Story events of the feed event bus (a unit changed, a story deleted,
 * the renderer changed) update the list. Above the stories, the publisher bar opens the composers.
 */
public class NewsFeedFragment extends FbFragment {
  static final Class<?> TAG = NewsFeedFragment.class;
  static final CallerContext CALLER_CONTEXT =
      new CallerContext(NewsFeedFragment.class, "native_newsfeed");
  static final String FOLLOW_UP_SOURCE = "native_newsfeed";

  private static final String ARG_FEED_TYPE_NAME = "feed_type_name";
  private static final String ARG_FEED_TYPE_ID = "feed_type_id";
  private static final String ARG_TAG = "tag";
  private static final String ARG_PREFETCH_ENABLED = "prefetch_enabled";
  private static final String ARG_SHOULD_UPDATE_TITLE_BAR = "should_update_title_bar";
  /** Rows left below the last visible one when the next page is fetched. */
  private static final int LOAD_MORE_THRESHOLD = 5;
  /** Sent when the feed's stories were updated elsewhere: a visible feed loads its head again. */
  public static final String ACTION_FEED_UPDATED = "com.facebook.feed.fragment.ACTION_FEED_UPDATED";
  /** Sent when the cached feed is out of date: cleared in background, else loaded again. */
  public static final String ACTION_FEED_STALE = "com.facebook.feed.fragment.ACTION_FEED_STALE";
  /** Sent when stories of the feed changed in place: the list draws them again. */
  public static final String ACTION_FEED_CHANGED = "com.facebook.feed.fragment.ACTION_FEED_CHANGED";
  /** Sent to bring the feed back to its top with the newest stories. */
  public static final String ACTION_FEED_REFRESH = "com.facebook.feed.fragment.ACTION_FEED_REFRESH";

  FeedType currentFeedType = FeedType.NEWS_FEED;
  @Nullable private String tag;
  private boolean prefetchEnabled = true;
  private boolean shouldUpdateTitleBar = true;

  FeedDataLoaderFactory feedDataLoaderFactory;
  /** Makes the list's adapter: each story drawn as rows by the news feed's part definitions. */
  FeedAdapterFactory feedAdapterFactory;
  /** What the story rows are handed: the news feed's menu, page likes, saved row state. */
  NewsFeedEnvironment feedEnvironment;
  FeedDataLoader feedDataLoader;
  FeedUnitCollection feedUnitCollection;
  FeedEventBus feedEventBus;
  BlueServiceOperationFactory operationFactory;
  TasksManager tasksManager;
  FbErrorReporter errorReporter;
  AnalyticsLogger analyticsLogger;
  NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder;
  Toaster toaster;
  NetworkMonitor networkMonitor;
  QuickExperimentController qeExperimentController;
  FeedLoadPostProcessBackgroundExperiment postProcessExperiment;
  PhotoInsightsLogger photoInsightsLogger;
  FeedComposerLauncher composerLauncher;
  /** Times a composer launch from the feed, from the tap on. */
  Provider<ComposerPerformanceLogger> composerPerformanceLogger;
  FeedUnitMutator feedUnitMutator;
  FeedStoryMutator feedStoryMutator;
  /** Turns a story's notifications on or off when its menu asks. */
  FeedSetNotifyMeController setNotifyMeController;
  GraphQLActorCache actorCache;
  FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  CommonEventsBuilder commonEventsBuilder;
  TogglePageLikeRequestHelper pageLikeHelper;
  @Nullable ViewportMonitor viewportMonitor;
  MegaphoneStore megaphoneStore;
  PhotoReminderChecker photoReminderChecker;
  DeleteStoryHelper storyDeleter;
  ConsumptionPhotoEventBus consumptionPhotoEventBus;
  /** Whether the photo insights (the recent photos behind a post) are logged. */
  Provider<TriState> photoReminderState;
  final NewsFeedDeviceFeatures deviceFeatures = new NewsFeedDeviceFeatures();
  private Clock clock;

  final FeedPagingTracker feedPagingTracker = new FeedPagingTracker();
  final FeedLoadObserver feedLoadObserver = new FeedLoadObserver();
  final FeedResultHolder feedResultHolder = new FeedResultHolder();
  final Handler handler = new Handler(Looper.getMainLooper());
  final AtomicInteger pendingScrollPosition = new AtomicInteger(-1);
  final FeedDrawHandler feedDrawHandler = new FeedDrawHandler(this);

  @Nullable BetterListView feedListView;
  @Nullable ListViewProxy scrollingViewProxy;
  /** Pull-to-refresh around the list. */
  @Nullable RefreshableViewContainer refreshableContainer;
  /** On the first layout of the list, a short first page already asks for the next one. */
  final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new NewsFeedFragment$17(this);
  @Nullable NewsFeedAdapter feedAdapter;
  @Nullable ListViewPreloader imagePrefetchPreloader;
  @Nullable ListViewPreloader imageWarmerPreloader;
  @Nullable View errorView;
  @Nullable private TextView emptyView;
  @Nullable Runnable pendingPostProcessRunnable;
  @Nullable private BroadcastReceiver placeBroadcastReceiver;
  @Nullable private FbBroadcastManager.SelfRegistrableReceiver feedUpdateReceiver;
  @Nullable View publisherBar;
  /** A new megaphone for the feed clears the feed's transient state and loads it again. */
  final MegaphoneStore$MegaphoneUpdateListener megaphoneUpdateListener =
      new NewsFeedFragment$1(this);
  private final List<FeedEventSubscriber> subscribers = Lists.newArrayList();
  /**
   * A story's changes, hides and deletes, heard from the feed's creation on: one changed, hidden or
   * deleted on a screen opened over the feed (a permalink, a timeline) shows so here once the user
   * is back.
   */
  private final List<FeedEventSubscriber> storyChangeSubscribers =
      Lists.<FeedEventSubscriber>newArrayList(
          new NewsFeedFragment$FeedUnitMutatedEventSubscriber(this),
          new NewsFeedFragment$StoryDeleteSubscriber(this, (byte) 0),
          new StoryVisibilitySubscriber(this));
  /** A photo deleted in the photo viewer takes its story out of the feed. */
  private final NewsFeedFragment$DeletePhotoEventSubscriber deletePhotoEventSubscriber =
      new NewsFeedFragment$DeletePhotoEventSubscriber(this);
  /** Knows whether a story's menu dialog is up. */
  final NewsFeedFragment$MenuDialogSubscriber menuDialogSubscriber =
      new NewsFeedFragment$MenuDialogSubscriber(this);

  boolean isInBackground = true;
  int loadedItemCount;
  boolean hoverChainingEnabled;
  boolean longClickMenuEnabled = true;
  boolean touchInterceptionEnabled;
  boolean updateVisibleItemsOnChange;
  private boolean loading;

  /**
   * The fragment for the builder's feed: arguments only, dependencies come in onFragmentCreate.
   */
  static NewsFeedFragment newInstance(NewsFeedFragment$Builder builder) {
    NewsFeedFragment fragment = new NewsFeedFragment();
    Bundle args = new Bundle();
    FeedType feedType = builder.getFeedType() == null ? FeedType.NEWS_FEED : builder.getFeedType();
    args.putString(ARG_FEED_TYPE_NAME, feedType.getName().name());
    args.putString(ARG_FEED_TYPE_ID, feedType.getId());
    args.putString(ARG_TAG, builder.getTag());
    args.putBoolean(ARG_PREFETCH_ENABLED, builder.getPrefetchEnabled());
    args.putBoolean(ARG_SHOULD_UPDATE_TITLE_BAR, builder.getShouldUpdateTitleBar());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null && args.getString(ARG_FEED_TYPE_NAME) != null) {
      currentFeedType = new FeedType(
          args.getString(ARG_FEED_TYPE_ID),
          FeedType.Name.valueOf(args.getString(ARG_FEED_TYPE_NAME)));
      tag = args.getString(ARG_TAG);
      prefetchEnabled = args.getBoolean(ARG_PREFETCH_ENABLED, true);
      shouldUpdateTitleBar = args.getBoolean(ARG_SHOULD_UPDATE_TITLE_BAR, true);
    }
    FbInjector injector = getInjector();
    feedDataLoaderFactory = FeedDataLoaderFactory.getInstance(injector);
    feedAdapterFactory = MultipleRowsStoriesFeedAdapterFactory.getInstance(injector);
    feedEnvironment = NewsFeedEnvironment.getInstance(injector);
    feedEventBus = FeedEventBus.getInstance(injector);
    operationFactory = BlueServiceOperationFactory.getInstance(injector);
    tasksManager = injector.getInstance(TasksManager.class);
    errorReporter = injector.getInstance(FbErrorReporter.class);
    analyticsLogger = injector.getInstance(AnalyticsLogger.class);
    newsFeedAnalyticsEventBuilder = NewsFeedAnalyticsEventBuilder.getInstance(injector);
    toaster = injector.getInstance(Toaster.class);
    networkMonitor = NetworkMonitor.getInstance(injector);
    qeExperimentController = injector.getInstance(QuickExperimentController.class);
    postProcessExperiment = FeedLoadPostProcessBackgroundExperiment.getInstance(injector);
    photoInsightsLogger = PhotoInsightsLogger.getInstance(injector);
    clock = injector.getInstance(Clock.class);
    composerLauncher = FeedComposerLauncher.getInstance(injector);
    composerPerformanceLogger = injector.getProvider(ComposerPerformanceLogger.class);
    feedUnitMutator = FeedUnitMutator.getInstance(injector);
    feedStoryMutator = FeedStoryMutator.getInstance(injector);
    setNotifyMeController = FeedSetNotifyMeController.getInstance(injector);
    actorCache = injector.getInstance(GraphQLActorCache.class);
    feedbackGraphQLGenerator = FeedbackGraphQLGenerator.getInstance(injector);
    commonEventsBuilder = CommonEventsBuilder.getInstance(injector);
    pageLikeHelper = TogglePageLikeRequestHelper.getInstance(injector);
    viewportMonitor = ViewportMonitor.getInstance(injector);
    megaphoneStore = MegaphoneStore.getInstance(injector);
    photoReminderChecker = PhotoReminderChecker.getInstance(injector);
    storyDeleter = DeleteStoryHelper.getInstance(injector);
    consumptionPhotoEventBus = ConsumptionPhotoEventBus.getInstance(injector);
    photoReminderState = TriState_IsPhotoFacesLoggingEnabledGatekeeperAutoProvider.getProvider(injector);
    photoReminderChecker.setListener(new NewsFeedFragment$PhotoInsightsLoggingListenerImpl(this, (byte) 0));
    feedUpdateReceiver = LocalFbBroadcastManager.getInstance(injector)
        .obtainReceiverBuilder()
        .addActionReceiver(ACTION_FEED_UPDATED, new NewsFeedFragment$12(this))
        .addActionReceiver(ACTION_FEED_STALE, new NewsFeedFragment$7(this))
        .addActionReceiver(ACTION_FEED_CHANGED, new NewsFeedFragment$8(this))
        .addActionReceiver(ACTION_FEED_REFRESH, new NewsFeedFragment$9(this))
        .build();

    feedDataLoader = feedDataLoaderFactory.getLoader(currentFeedType);
    feedUnitCollection = feedDataLoader.getStories();
    for (FeedEventSubscriber subscriber : storyChangeSubscribers) {
      feedEventBus.register(subscriber);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FrameLayout root = new FrameLayout(getContext());
    feedListView = new BetterListView(getContext());
    feedListView.setId(R.id.news_feed_list);
    feedListView.setOnScrollListener(new NewsFeedFragment$LoadMoreScrollListener(this));
    refreshableContainer = new RefreshableViewContainer(getContext());
    refreshableContainer.addView(feedListView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    refreshableContainer.setOnRefreshListener(new NewsFeedFragment$PullToRefreshListener(this));
    root.addView(refreshableContainer, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    feedListView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    publisherBar = createPublisherBar();
    feedListView.addHeaderView(publisherBar);
    feedListView.addOnDrawListener(new NewsFeedFragment$40(this));
    scrollingViewProxy = new ListViewProxy(feedListView);
    feedAdapter = feedAdapterFactory.createNewsFeedAdapter(
        feedUnitCollection,
        StoryRenderContext.NEWSFEED,
        scrollingViewProxy,
        new ScrollEvent(),
        feedEnvironment);
    feedListView.setAdapter(feedAdapter);
    feedAdapter.onAttached();
    // While the list scrolls, the images of the stories around the screen are fetched into the
    // cache and warmed; either is null when the renderer options turn it off.
    FeedImageLoaderFactory imageLoaderFactory = FeedImageLoaderFactory.getInstance(getInjector());
    imagePrefetchPreloader = imageLoaderFactory.createPrefetchPreloader(feedListView, feedAdapter);
    imageWarmerPreloader = imageLoaderFactory.createWarmerPreloader(feedListView, feedAdapter);

    emptyView = new TextView(getContext());
    emptyView.setId(R.id.news_feed_empty);
    emptyView.setText(R.string.news_feed_no_stories);
    emptyView.setVisibility(View.GONE);
    root.addView(emptyView);

    TextView retryView = new TextView(getContext());
    retryView.setId(R.id.news_feed_error);
    retryView.setText(R.string.news_feed_load_error_retry);
    retryView.setVisibility(View.GONE);
    retryView.setOnClickListener(new NewsFeedFragment$27(this));
    errorView = retryView;
    root.addView(retryView);
    return root;
  }

  @Override
  public void onResume() {
    super.onResume();
    isInBackground = false;
    HasTitleBar titleBarHost = getHostInterface(HasTitleBar.class);
    if (shouldUpdateTitleBar && !Strings.isNullOrEmpty(tag) && titleBarHost != null) {
      titleBarHost.setTitle(tag);
    }
    feedDataLoader.setListener(new NewsFeedFragment$33(this));
    registerSubscribers();
    IntentFilter placeFilter = new IntentFilter();
    placeFilter.addAction("com.facebook.places.feed.ui.STORY_ADD_PLACE_BROADCAST");
    placeFilter.addAction("com.facebook.places.feed.ui.STORY_REMOVE_PLACE_BROADCAST");
    placeFilter.addAction("com.facebook.places.checkin.addlocation.STORY_UPDATED_BROADCAST");
    placeBroadcastReceiver = new NewsFeedFragment$35(this);
    // The menu and the location dialog send these within the app.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(placeBroadcastReceiver, placeFilter);
    if (feedUpdateReceiver != null) {
      feedUpdateReceiver.register();
    }
    megaphoneStore.addListener(GraphQLMegaphoneLocation.NEWSFEED, megaphoneUpdateListener);
    notifyFeedChanged();
    if (feedAdapter != null) {
      feedAdapter.onDisplayed();
    }
    if (!feedDataLoader.hasStories()) {
      startInitialLoad();
    }
  }

  @Override
  public void onPause() {
    isInBackground = true;
    if (placeBroadcastReceiver != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(placeBroadcastReceiver);
      placeBroadcastReceiver = null;
    }
    megaphoneStore.removeListener(GraphQLMegaphoneLocation.NEWSFEED, megaphoneUpdateListener);
    if (feedUpdateReceiver != null) {
      feedUpdateReceiver.unregister();
    }
    unregisterSubscribers();
    feedDataLoader.setListener(null);
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    handler.removeCallbacksAndMessages(null);
    pendingPostProcessRunnable = null;
    if (feedListView != null) {
      feedListView.setAdapter(null);
    }
    if (feedAdapter instanceof MultipleRowsStoriesNewsFeedAdapter) {
      ((MultipleRowsStoriesNewsFeedAdapter) feedAdapter).destroy();
    }
    feedAdapter = null;
    imagePrefetchPreloader = null;
    imageWarmerPreloader = null;
    scrollingViewProxy = null;
    feedListView = null;
    refreshableContainer = null;
    publisherBar = null;
    errorView = null;
    emptyView = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    for (FeedEventSubscriber subscriber : storyChangeSubscribers) {
      feedEventBus.unregister(subscriber);
    }
    if (feedDataLoader != null) {
      feedDataLoaderFactory.releaseLoader(feedDataLoader);
    }
    super.onDestroy();
  }

  private void registerSubscribers() {
    subscribers.add(new NewsFeedFragment$ChangeRendererEventSubscriber(this, (byte) 0));
    subscribers.add(new NewsFeedFragment$FetchFollowUpUnitSubscriber(this, (byte) 0));
    subscribers.add(new NewsFeedFragment$CreateScissorsSubscriber(this, (byte) 0));
    subscribers.add(new NewsFeedFragment$FeedVisibilityEventSubscriber(this, (byte) 0));
    subscribers.add(new NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber(this, (byte) 0));
    subscribers.add(new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(this));
    subscribers.add(new NewsFeedFragment$OutboundClickSubscriber(this));
    subscribers.add(new NewsFeedFragment$PhotoClickSubscriber(this));
    subscribers.add(new NewsFeedFragment$ShareClickSubscriber(this));
    subscribers.add(new NewsFeedFragment$CommentButtonClickSubscriber(this));
    subscribers.add(new NewsFeedFragment$LikeClickSubscriber(this));
    subscribers.add(new NewsFeedFragment$PageLikeClickSubscriber(this));
    subscribers.add(menuDialogSubscriber);
    for (FeedEventSubscriber subscriber : subscribers) {
      feedEventBus.register(subscriber);
    }
    consumptionPhotoEventBus.register(deletePhotoEventSubscriber);
    setNotifyMeController.subscribe(feedUnitCollection, this::notifyFeedChanged);
  }

  private void unregisterSubscribers() {
    for (FeedEventSubscriber subscriber : subscribers) {
      feedEventBus.unregister(subscriber);
    }
    consumptionPhotoEventBus.unregister(deletePhotoEventSubscriber);
    setNotifyMeController.unsubscribe();
    subscribers.clear();
  }

  public FeedType getFeedType() {
    return currentFeedType;
  }

  /**
   * Where the stories come from, for the load log: the feed type and the fragment's tag.
   */
  String getFeedSource() {
    return Strings.isNullOrEmpty(tag) ? currentFeedType.toString() : currentFeedType + "/" + tag;
  }

  public FeedUnitCollection getFeedUnitCollection() {
    return feedUnitCollection;
  }

  @Nullable
  public BetterListView getListView() {
    return feedListView;
  }

  @Nullable
  public NewsFeedAdapter getAdapter() {
    return feedAdapter;
  }

  public Clock getClock() {
    return clock;
  }

  @Nullable
  Activity getHostActivity() {
    return getActivity();
  }

  /**
   * The activity the publisher's composers open from and report their result to.
   */
  @Nullable
  Activity getComposerContext() {
    return getActivity();
  }

  /**
   * The publisher bar at the head of the feed: a post of each kind opens its composer.
   */
  private View createPublisherBar() {
    LinearLayout bar = new LinearLayout(getContext());
    bar.setId(R.id.news_feed_publisher_bar);
    bar.setOrientation(LinearLayout.HORIZONTAL);
    addPublisherButton(bar, R.id.news_feed_publisher_status, R.string.feed_publisher_status,
        new NewsFeedFragment$20(this));
    addPublisherButton(bar, R.id.news_feed_publisher_photo, R.string.feed_publisher_photo,
        new NewsFeedFragment$21(this));
    addPublisherButton(bar, R.id.news_feed_publisher_video, R.string.news_feed_publisher_video,
        new NewsFeedFragment$22(this));
    addPublisherButton(bar, R.id.news_feed_publisher_check_in, R.string.feed_publisher_check_in,
        new NewsFeedFragment$23(this));
    addPublisherButton(bar, R.id.news_feed_publisher_feeling, R.string.news_feed_publisher_feeling,
        new NewsFeedFragment$24(this));
    return bar;
  }

  private void addPublisherButton(
      LinearLayout bar, int id, int labelResId, View.OnClickListener listener) {
    TextView button = new TextView(getContext());
    button.setId(id);
    button.setText(labelResId);
    button.setOnClickListener(listener);
    bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
  }

  boolean hasListView() {
    return feedListView != null;
  }

  boolean isFragmentActive() {
    return isAdded() && !isInBackground;
  }

  boolean isFragmentVisible() {
    return isFragmentActive() && isVisible() && getUserVisibleHint();
  }

  // ---- loading ----

  void startInitialLoad() {
    loadedItemCount = 0;
    updateLoadingState(true);
    feedDataLoader.load();
  }

  /**
   * Loads the feed from its head again, newer stories from the server.
   */
  void loadFeed() {
    updateLoadingState(true);
    feedDataLoader.refresh();
  }

  /**
   * The retry of a failed load: the head again when the list showed its top (fetchTop),
   * else the next page after count stories; ALWAYS retries even offline.
   */
  void loadFeed(boolean fetchTop, int count, NewsFeedFragment$LoadType loadType) {
    if (loadType == NewsFeedFragment$LoadType.CHECK_CONNECTION && !networkMonitor.isConnected()) {
      showError(NewsFeedFragment$ErrorState.CONNECTION_ERROR);
      return;
    }
    if (fetchTop || count == 0) {
      loadFeed();
    } else {
      feedDataLoader.loadMore();
    }
  }

  void reloadFeed() {
    clearFeed();
    startInitialLoad();
  }

  void clearFeed() {
    feedDataLoader.clear();
    loadedItemCount = 0;
    notifyFeedChanged();
  }

  /**
   * Fetches the next page once the last visible row is near the end of the loaded stories.
   * Returns whether a load was started.
   */
  boolean tryLoadMore() {
    if (!feedDataLoader.hasMoreToLoad() || feedDataLoader.isLoading()) {
      return false;
    }
    feedDataLoader.loadMore();
    return true;
  }

  void maybeLoadMore() {
    if (feedListView == null) {
      return;
    }
    int count = feedListView.getCount();
    if (count == 0 || feedListView.getLastVisiblePosition() >= count - LOAD_MORE_THRESHOLD) {
      tryLoadMore();
    }
  }

  /**
   * A result whose handling the load listener put off until after the load: it is done now.
   */
  static void handleFetchResult(NewsFeedFragment fragment, @Nullable FetchFeedResult result) {
    fragment.pendingPostProcessRunnable = null;
    if (result != null && result != FetchFeedResult.EMPTY) {
      fragment.notifyFeedChanged();
    }
  }

  void handleLoadingComplete(
      boolean succeeded,
      FetchResultState state,
      @Nullable String message,
      int count,
      FetchPortion portion,
      @Nullable FetchFeedResult result) {
    updateLoadingState(false);
    if (refreshableContainer != null) {
      refreshableContainer.finishRefresh();
    }
    if (!succeeded || state == FetchResultState.SERVICE_EXCEPTION) {
      BLog.warn(TAG, "Feed load failed: %s", message);
      showError(networkMonitor.isConnected()
          ? NewsFeedFragment$ErrorState.OTHER_ERROR
          : NewsFeedFragment$ErrorState.CONNECTION_ERROR);
      return;
    }
    if (errorView != null) {
      errorView.setVisibility(View.GONE);
    }
    updateEmptyView();
    notifyFeedChanged();
  }

  private void showError(NewsFeedFragment$ErrorState errorState) {
    if (errorView == null) {
      return;
    }
    if (feedUnitCollection.size() == 0) {
      errorView.setVisibility(View.VISIBLE);
      updateEmptyView();
    } else if (errorState == NewsFeedFragment$ErrorState.CONNECTION_ERROR) {
      Toaster.showResId(getContext(), R.string.no_internet_connection);
    }
  }

  void updateLoadingState() {
    updateLoadingState(feedDataLoader.isLoading());
  }

  private void updateLoadingState(boolean isLoading) {
    loading = isLoading;
    updateEmptyView();
  }

  void updateEmptyView() {
    if (emptyView != null) {
      emptyView.setVisibility(
          !loading && feedUnitCollection.size() == 0
              && (errorView == null || errorView.getVisibility() != View.VISIBLE)
              ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Transient view state (pending scroll targets, a result waiting to be handled) no longer
   * fits the stories once they changed.
   */
  void clearTransientState() {
    pendingScrollPosition.set(-1);
    if (pendingPostProcessRunnable != null) {
      handler.removeCallbacks(pendingPostProcessRunnable);
      pendingPostProcessRunnable = null;
    }
  }

  void onUpdateBroadcast() {
    if (!isInBackground) {
      loadFeed();
    }
  }

  void onStaleFeedBroadcast() {
    if (isInBackground) {
      clearFeed();
    } else {
      loadFeed();
    }
  }

  void onFeedChangedBroadcast() {
    notifyFeedChanged();
  }

  void onFeedRefreshBroadcast() {
    resetScroll();
    loadFeed();
  }

  // ---- the list ----

  // ---- likes ----

  /** A like tap, logged with the like state the viewer asked for. */
  void logLikeClick(UfiEvents.LikeClickedEvent event) {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) commonEventsBuilder.buildEvent(
        "newsfeed_story_like", event.feedbackId, String.valueOf(event.newLikeState),
        event.likeSource));
  }

  /**
   * The feed shows the story's new like at once; the server is told after, and a failure puts
   * the story back as it was. A story that already shows the asked state is left alone.
   */
  void toggleStoryLike(@Nullable GraphQLStory story, boolean liked, AnalyticsTag likeSource) {
    if (story == null || story.getFeedback() == null
        || story.getFeedback().getDoesViewerLike() == liked) {
      return;
    }
    final FeedUnit previousUnit = story.getRootStory();
    FeedStoryMutator.Result result = feedStoryMutator.toggleLike(story, actorCache.getCurrentActor());
    if (result.getFeedUnit() != null && feedUnitCollection.updateFeedUnit(result.getFeedUnit())) {
      notifyFeedChanged();
    }
    final ListenableFuture<OperationResult> future = feedbackGraphQLGenerator.togglePostLike(
        TogglePostLikeParams.newBuilder()
            .setFeedback(story.getFeedback())
            .setLiked(liked)
            .setActor(actorCache.getCurrentActor())
            .setFeedbackLoggingParams(new FeedbackLoggingParams((String) null, "newsfeed_ufi", likeSource))
            .build());
    future.addListener(() -> {
      try {
        Futures.getDone(future);
      } catch (ExecutionException | CancellationException e) {
        if (feedUnitCollection.updateFeedUnit(previousUnit)) {
          notifyFeedChanged();
        }
      }
    }, handler::post);
  }

  /** The liked story is in none of the feed's edges that hold its id. */
  void onLikedStoryNotFound(UfiEvents.LikeClickedEvent event) {
    errorReporter.softReport(TAG.getSimpleName() + "_like_story_not_found",
        "story " + event.storyId + " (parent " + event.parentStoryId + ") is not in its edge");
  }

  /** No edge of the feed holds the liked story's id. */
  void onNoEdgesForLikedStory(UfiEvents.LikeClickedEvent event) {
    errorReporter.softReport(TAG.getSimpleName() + "_like_no_edges",
        "no feed edge for story " + event.storyId + " (parent " + event.parentStoryId + ")");
  }

  /**
   * The stories changed: the list draws them again.
   */
  void notifyFeedChanged() {
    if (feedAdapter != null) {
      feedAdapter.notifyDataSetChanged();
    }
    updateEmptyView();
  }

  /**
   * The first visible row and its offset, to keep the list where it was across a change.
   */
  @Nullable
  ListViewState captureListViewState() {
    if (feedListView == null || feedListView.getChildCount() == 0) {
      return null;
    }
    int position = feedListView.getFirstVisiblePosition();
    // The adapter's positions start after the list's headers (the publisher bar).
    int adapterPosition = position - feedListView.getHeaderViewsCount();
    return new ListViewState(
        feedAdapter != null && adapterPosition >= 0 && adapterPosition < feedAdapter.getCount()
            ? feedAdapter.getMarker(adapterPosition) : HasMarkers.DEFAULT_MARKER,
        position);
  }

  /**
   * Back to the row the list showed first before the change: where its marker says it is now,
   * else the same position.
   */
  static void restoreListViewState(NewsFeedFragment fragment, ListViewState state) {
    if (fragment.feedListView == null) {
      return;
    }
    int position = state.getMarker() != null ? state.getMarker().getPosition() : -1;
    if (position < 0) {
      position = state.getPosition();
    } else {
      position += fragment.feedListView.getHeaderViewsCount();
    }
    if (position < fragment.feedListView.getCount()) {
      fragment.feedListView.setSelection(position);
      fragment.feedListView.addOnDrawListener(new NewsFeedFragment$6(fragment, position));
    }
  }

  void resetScroll() {
    if (feedListView != null) {
      feedListView.setSelection(0);
    }
  }

  void stopScrolling() {
    if (feedListView != null) {
      feedListView.smoothScrollBy(0, 0);
    }
  }

  // ---- stories ----

  @Nullable
  GraphQLStory findStory(@Nullable String id) {
    if (id == null) {
      return null;
    }
    GraphQLStory story = feedUnitCollection.getStoryByCacheId(id);
    return story != null ? story : feedUnitCollection.getStoryById(id);
  }

  void removeStory(GraphQLStory story) {
    for (FeedEdge edge : feedUnitCollection.getEdgesByCacheId(story.getCacheId())) {
      feedUnitCollection.removeEdge(edge);
    }
    notifyFeedChanged();
  }

  void removeStoryByLegacyId(@Nullable String legacyStoryId) {
    GraphQLStory story = feedUnitCollection.getStoryByLegacyId(legacyStoryId);
    if (story != null) {
      removeStory(story);
    }
  }

  /**
   * A follow-up unit (more like the story the user acted on) is asked for only for stories of
   * this feed.
   */
  boolean canShowFollowUp(@Nullable String storyId, GraphQLFollowUpFeedUnitActionType actionType) {
    return storyId != null && findStory(storyId) != null;
  }

  void onFollowUpAction(@Nullable String storyId, GraphQLFollowUpFeedUnitActionType actionType) {
    if (canShowFollowUp(storyId, actionType)) {
      fetchFollowUpUnit(this, storyId, actionType);
    }
  }

  static void handleFollowUpAction(
      NewsFeedFragment fragment, FeedUnit feedUnit, GraphQLFollowUpFeedUnitActionType actionType) {
    if (feedUnit instanceof GraphQLStory) {
      fragment.onFollowUpAction(((GraphQLStory) feedUnit).getCacheId(), actionType);
    }
  }

  static void fetchFollowUpUnit(
      NewsFeedFragment fragment, String storyId, GraphQLFollowUpFeedUnitActionType actionType) {
    Bundle params = new Bundle();
    params.putString("storyId", storyId);
    params.putString("actionType", actionType.name());
    // The follow-up unit reaches the feed through its cache, like any other unit update.
    fragment.operationFactory
        .newInstance(FeedOperationTypes.FETCH_FOLLOW_UP_FEED_UNIT, params,
            ErrorPropagation.BY_EXCEPTION, CALLER_CONTEXT)
        .setFireAndForget(true)
        .start();
  }

  void logDebugInfo() {
    BLog.debug(TAG.getSimpleName(), "feed %s: %d stories, loaded %d, %s, last result %s",
        getFeedSource(), feedUnitCollection.size(), loadedItemCount, feedLoadObserver,
        feedResultHolder.getResult());
  }
}
