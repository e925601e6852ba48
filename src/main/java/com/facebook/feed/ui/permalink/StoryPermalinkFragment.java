package com.facebook.feed.ui.permalink;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.permalink.PermalinkAdapter;
import com.facebook.feed.permalink.PermalinkParams;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.groupcommerce.protocol.ProductItemUpdater;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLContactRecommendationField;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.StoryPermalinkParamsType;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.notifications.annotations.RegularNotificationCache;
import com.facebook.notifications.cache.NotificationStoryCache;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler$PostReviewCallbackBase;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The permalink screen of one story: the story on top, its likes and comments below it and the
 * reply box at the bottom. The story is taken from the notifications store or the device cache
 * when it is there and fetched from the server all the same; the comment, like, notify-me and
 * product events of the feed are applied to the story shown. Opened by the fragment type
 * {@link com.facebook.common.fragmentconstants.FragmentConstants#nativePermalinkFragmentType}
 * with a {@link PermalinkStoryIdParams} or a {@link PermalinkParams}.
 */
public class StoryPermalinkFragment extends BasePermalinkFragment implements AnalyticsFragment {
  static final String ERROR_CATEGORY = "StoryPermalinkFragment";
  /** The request code StoryReviewComposerLauncherAndHandler opens the review composer with. */
  static final int REVIEW_COMPOSER_REQUEST_CODE = 1759;

  /** The fetch, like and notify-me answers update the views: they are handled on the main thread. */
  private final Executor uiThread = new Handler(Looper.getMainLooper())::post;

  /** The argument that holds the {@link PermalinkParams}. */
  public static final String ARG_PERMALINK_PARAMS = ViewPermalinkIntentFactory.EXTRA_PERMALINK_PARAMS;

  /** The story shown; null until it is loaded. */
  GraphQLStory story;
  /** A pending action to apply once the story is loaded; cleared after it is applied. */
  @Nullable String pendingAction;
  PermalinkParams permalinkParams;
  StoryPermalinkParamsType paramsType;
  StoryPermalinkAdapter feedAdapter;

  FeedStoryMutator feedStoryMutator;
  PerformanceLogger performanceLogger;
  ErrorMessageGenerator errorMessageGenerator;
  NewsFeedAnalyticsEventBuilder permalinkEventFactory;
  TogglePageLikeRequestHelper pageLikeHandler;
  TasksManager tasksManager;
  PlatformStoryLauncher platformStoryLauncher;
  ProductItemUpdater productItemUpdater;
  /** The notifications' stories: a story whose shared story is deleted leaves them. */
  NotificationStoryCache storyCache;
  private FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  private FeedbackLoader feedbackLoader;
  private AnalyticsLogger analyticsLogger;
  private CommonEventsBuilder analyticsEventFactory;
  private FbErrorReporter errorReporter;
  private GraphQLActorCache actorCache;
  private StoryReviewComposerLauncherAndHandler reviewComposerLauncherAndHandler;

  private final Set<ListenableFuture> pendingFutures = Sets.newHashSet();
  private final FbEventSubscriberListManager storySubscribers = new FbEventSubscriberListManager();
  private final FbEventSubscriberListManager flyoutStorySubscribers =
      new FbEventSubscriberListManager();
  private boolean alive;
  private boolean loading;


  /** A permalink of the story of the given ids (what {@link ViewPermalinkIntentFactory} sends). */
  public static StoryPermalinkFragment newInstance(PermalinkStoryIdParams params) {
    return newInstance(PermalinkParams.forStoryId(params.getStoryId(), params.getCacheId()));
  }

  public static StoryPermalinkFragment newInstance(PermalinkParams params) {
    Preconditions.checkNotNull(params, "Permalink params are required");
    StoryPermalinkFragment fragment = new StoryPermalinkFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_PERMALINK_PARAMS, params);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    feedStoryMutator = FeedStoryMutator.getInstance(injector);
    performanceLogger = injector.getInstance(PerformanceLogger.class);
    errorMessageGenerator = ErrorMessageGenerator.getInstance(injector);
    permalinkEventFactory = NewsFeedAnalyticsEventBuilder.getInstance(injector);
    pageLikeHandler = TogglePageLikeRequestHelper.getInstance(injector);
    tasksManager = TasksManager.getInstance(injector);
    platformStoryLauncher = PlatformStoryLauncher.getInstance(injector);
    productItemUpdater = ProductItemUpdater.getInstance(injector);
    storyCache = injector.getInstanceWithAnnotation(
        NotificationStoryCache.class, RegularNotificationCache.class);
    feedbackGraphQLGenerator = FeedbackGraphQLGenerator.getInstance(injector);
    feedbackLoader = FeedbackLoader.getInstance(injector);
    analyticsLogger = DefaultAnalyticsLogger.getInstance(injector);
    analyticsEventFactory = CommonEventsBuilder.getInstance(injector);
    errorReporter = FbErrorReporterImpl.getInstance(injector);
    actorCache = injector.getInstance(GraphQLActorCache.class);
    reviewComposerLauncherAndHandler = StoryReviewComposerLauncherAndHandler.getInstance(injector);

    Object params = getArguments() == null ? null : getArguments().get(ARG_PERMALINK_PARAMS);
    permalinkParams = params instanceof PermalinkStoryIdParams
        ? PermalinkParams.forStoryId(((PermalinkStoryIdParams) params).getStoryId(),
            ((PermalinkStoryIdParams) params).getCacheId())
        : (PermalinkParams) params;
    Preconditions.checkNotNull(permalinkParams, "Permalink params are required");
    paramsType = permalinkParams.getType();

    storySubscribers.addSubscribers(
        new StoryPermalinkFragment$LikeClickSubscriber(this),
        new StoryPermalinkFragment$PageLikeClickSubscriber(this),
        new StoryPermalinkFragment$CommentLikeClickedEventSubscriber(this),
        new StoryPermalinkFragment$SetNotifyMeSubscriber(this),
        new StoryPermalinkFragment$StoryVisibilitySubscriber(this),
        new StoryPermalinkFragment$StoryDeleteSubscriber(this),
        new StoryPermalinkFragment$FeedUnitMutatedEventSubscriber(this),
        new StoryPermalinkFragment$ProductItemAvailabilitySubscriber(this),
        new StoryPermalinkFragment$7(this));
    flyoutStorySubscribers.addSubscribers(
        new StoryPermalinkFragment$CommentReplyDoneEventSubscriber(this));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    alive = true;
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected void fetchInitialData() {
    loadStory(true);
  }

  /**
   * A review written from the story's menu (the review composer, request code
   * {@link #REVIEW_COMPOSER_REQUEST_CODE}) is posted; the story is then fetched again to show it.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REVIEW_COMPOSER_REQUEST_CODE) {
      reviewComposerLauncherAndHandler.handleActivityResult(requestCode, data,
          AnalyticsTag.MODULE_PERMALINK,
          Optional.<ReviewComposerLauncherAndHandler$PostReviewCallbackBase>of(
              new StoryPermalinkFragment$6(this)));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    storySubscribers.register(feedEventBus);
    flyoutStorySubscribers.register(flyoutEventBus);
  }

  @Override
  public void onPause() {
    storySubscribers.unregister(feedEventBus);
    flyoutStorySubscribers.unregister(flyoutEventBus);
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    alive = false;
    for (ListenableFuture future : pendingFutures) {
      future.cancel(false);
    }
    pendingFutures.clear();
    feedAdapter = null;
    super.onDestroyView();
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_PERMALINK;
  }

  // ----- what the base and the nested files call -----

  @Nullable
  @Override
  protected PermalinkAdapter getPermalinkAdapter() {
    return feedAdapter;
  }

  @Override
  protected Feedbackable getFeedbackable() {
    return story;
  }

  @Override
  protected void setFeedbackable(Feedbackable feedbackable) {
    story = (GraphQLStory) feedbackable;
  }

  @Override
  protected Feedbackable updateFeedbackable(Feedbackable feedbackable, GraphQLFeedback feedback) {
    return GraphQLStory$Builder.fromStory((GraphQLStory) feedbackable).setFeedback(feedback).build();
  }

  @Nullable
  @Override
  public GraphQLFeedback getFeedback() {
    GraphQLStory current = getCurrentStory();
    return current == null ? null : current.getFeedback();
  }

  /**
   * The story whose feedback the screen shows: the attached story when the story shows its
   * attached story's feedback, else the story itself.
   */
  @Nullable
  GraphQLStory getCurrentStory() {
    if (story == null) {
      return null;
    }
    return story.usesAttachedStoryFeedback() ? story.getAttachedStory() : story;
  }

  @Override
  void loadStory(boolean showLoading) {
    String storyId = permalinkParams.getStoryId();
    // The story the device holds (the memory cache) is shown at once.
    GraphQLStory local = paramsType.isJsonType() ? null : feedbackLoader.loadStory(
        storyId, getFetchType(paramsType), permalinkParams.getCacheId(),
        permalinkParams.getCommentOrderType());
    setLoading(this, showLoading);
    // With no story on the device StoryPermalinkFragment$3 starts the fetch itself; with one, it
    // is shown while the fresh story is fetched (still loading).
    new StoryPermalinkFragment$3(this, storyId, local != null).onSuccess(local);
    if (local != null) {
      fetchStory(this, storyId, true);
    }
  }

  /** The story query's details for the kind of key the permalink has. */
  static FetchSingleStoryParams.FetchType getFetchType(StoryPermalinkParamsType type) {
    // An if chain, not a switch: a switch on the enum would make a synthetic class under the
    // name of StoryPermalinkFragment$1.
    if (type == StoryPermalinkParamsType.NOTIF_STORY_ID_KEY
        || type == StoryPermalinkParamsType.NOTIF_STORY_JSON) {
      return FetchSingleStoryParams.FetchType.NOTIFICATION_FEEDBACK_DETAILS;
    } else if (type == StoryPermalinkParamsType.PLATFORM_KEY) {
      return FetchSingleStoryParams.FetchType.PLATFORM_FEEDBACK_DETAILS;
    } else if (type == StoryPermalinkParamsType.STORY_FBID_KEY) {
      return FetchSingleStoryParams.FetchType.GRAPHQL_VIDEO_CREATION_STORY;
    }
    return FetchSingleStoryParams.FetchType.GRAPHQL_FEEDBACK_DETAILS;
  }


  boolean isAlive() {
    return alive && isAdded();
  }

  Set<ListenableFuture> getPendingFutures() {
    return pendingFutures;
  }

  FbErrorReporter getErrorReporter() {
    return errorReporter;
  }

  AnalyticsLogger getAnalyticsLogger() {
    return analyticsLogger;
  }

  CommonEventsBuilder getAnalyticsEventFactory() {
    return analyticsEventFactory;
  }

  GraphQLActor getCurrentUser() {
    return actorCache.getCurrentActor();
  }

  @Nullable
  View getContentView() {
    return contentView;
  }

  View getFooterView() {
    return feedbackController.getView();
  }

  String getResourceString(int resId) {
    return getResources().getString(resId);
  }

  void hideLoadingIndicator() {
    if (loadingIndicator != null) {
      loadingIndicator.setVisibility(View.GONE);
    }
  }

  void showErrorMessage(String message) {
    if (loadingIndicator != null) {
      loadingIndicator.setVisibility(View.VISIBLE);
      loadingIndicator.showErrorView(message, new BasePermalinkFragment$RetryTrigger(this));
    }
  }

  /** The fetch is over, whether it brought a story or not. */
  void onFetchFinished() {
    loading = false;
  }

  /** Nothing could be shown: the story stays away and the error view offers a retry. */
  void handleFetchFailure() {
    story = null;
    if (feedAdapter != null) {
      feedAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Logs a like toggled on the permalink, with the story as it was before, and shows the new
   * feedback (the story row, its likers line, the comments). A comment's like is sent here (the
   * story's own like by {@link #handleLikeClick}): the mutators build a new comment only for the
   * one whose like was toggled, so it is the comment that the feedback before did not hold.
   */
  void updateFeedback(GraphQLStory previousStory, GraphQLFeedback feedback, String eventName) {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) analyticsEventFactory.createEvent(
        eventName,
        previousStory == null ? null : previousStory.getId(),
        String.valueOf(feedback != null && feedback.getDoesViewerLike()),
        AnalyticsTag.MODULE_PERMALINK));
    GraphQLStory before = previousStory.usesAttachedStoryFeedback()
        ? previousStory.getAttachedStory() : previousStory;
    for (GraphQLComment comment : feedback.getCommentList()) {
      if (!before.getFeedback().getCommentList().contains(comment)) {
        sendLike(this, previousStory, comment.getFeedback());
      }
    }
    bindFeedback(feedback);
  }

  // ----- static hooks of the nested callbacks and subscribers -----

  static void fetchStory(StoryPermalinkFragment fragment, String storyId, boolean logPermalinkView) {
    PermalinkParams params = fragment.permalinkParams;
    ListenableFuture<OperationResult> future = fragment.feedbackLoader.fetchStory(
        storyId, params.getCommentCount(), getFetchType(fragment.paramsType),
        DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA, params.getCommentOrderType());
    fragment.pendingFutures.add(future);
    Futures.addCallback(future,
        new StoryPermalinkFragment$1(fragment, future, logPermalinkView),
        fragment.uiThread);
  }

  static void onStoryLoaded(StoryPermalinkFragment fragment, GraphQLStory graphQLStory) {
    fragment.story = graphQLStory;
  }

  /** Shows the story: the list is made on the first story and given each later one. */
  static void updateStory(StoryPermalinkFragment fragment, GraphQLStory graphQLStory) {
    fragment.story = graphQLStory;
    if (fragment.listView == null) {
      return;
    }
    if (fragment.feedAdapter == null) {
      fragment.setupAdapter();
      fragment.attachAdapter();
    } else {
      fragment.feedAdapter.updateStory(graphQLStory);
    }
  }

  /** The list's adapter, made for the story loaded. */
  @Override
  protected void setupAdapter() {
    feedAdapter = new StoryPermalinkAdapter(getContext(), story,
        getCommentCollection(), FeedUnitViewStyle.PERMALINK_STORY,
        PermalinkFeedStoryMenuHelper.createInstance(FbInjector.get(getContext())),
        PermalinkAdapterUtil.fromInjector(FbInjector.get(getContext())));
  }

  @Nullable
  static GraphQLProfile getProfileForStory(StoryPermalinkFragment fragment, GraphQLStory graphQLStory) {
    return graphQLStory == null ? null : graphQLStory.getTo();
  }

  /** The story to show for one read from the device: its newest version in the feed cache. */
  static GraphQLStory resolveStory(StoryPermalinkFragment fragment, GraphQLStory graphQLStory) {
    return fragment.feedStoryMutator.mutate(graphQLStory);
  }

  /** The id the permalink was opened with when it names another story than the one read. */
  @Nullable
  static String getPermalinkId(StoryPermalinkFragment fragment, GraphQLStory graphQLStory) {
    String id = fragment.permalinkParams.getStoryId();
    return id == null || id.equals(graphQLStory.getId()) ? null : id;
  }

  static GraphQLStory withPermalinkId(
      StoryPermalinkFragment fragment, GraphQLStory graphQLStory, String permalinkId) {
    return GraphQLStory$Builder.fromStory(graphQLStory).setId(permalinkId).build();
  }

  static void setLoading(StoryPermalinkFragment fragment, boolean isLoading) {
    fragment.loading = isLoading;
    if (fragment.loadingIndicator != null) {
      fragment.loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      if (isLoading) {
        fragment.loadingIndicator.showLoading();
      }
    }
  }

  /** A "like" pending from the notification that opened the screen is applied to the story. */
  static void applyPendingAction(StoryPermalinkFragment fragment, String action) {
    GraphQLStory current = fragment.getCurrentStory();
    if ("like".equals(action) && current != null) {
      handleLikeClick(fragment, current);
    }
  }

  static void handleLikeClick(StoryPermalinkFragment fragment, GraphQLStory graphQLStory) {
    GraphQLStory previousStory = fragment.story;
    FeedStoryMutator.Result result =
        fragment.feedStoryMutator.toggleLike(graphQLStory, fragment.getCurrentUser());
    fragment.story = (GraphQLStory) result.getFeedUnit();
    if (fragment.feedAdapter != null) {
      fragment.feedAdapter.setStory(fragment.story);
    }
    fragment.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(fragment.story));
    GraphQLFeedback feedback = result.getUpdatedStory().getFeedback();
    fragment.updateFeedback(previousStory, feedback, "permalink_like");
    ListenableFuture future = sendLike(fragment, previousStory, feedback);
    future.addListener(() -> {
      try {
        Futures.getDone(future);
      } catch (ExecutionException refused) {
        fragment.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(previousStory));
      } catch (CancellationException screenClosed) {
        // The answer is no longer awaited: the screens under the permalink keep the new like.
      }
    }, fragment.uiThread);
  }

  /**
   * Sends the viewer's like (or unlike) of the feedback, as it now reads. A refused one puts the
   * story as it was before back ({@link StoryPermalinkFragment$5}), and the list shows it again.
   */
  static ListenableFuture sendLike(
      StoryPermalinkFragment fragment, GraphQLStory previousStory, GraphQLFeedback feedback) {
    ListenableFuture future = fragment.feedbackGraphQLGenerator.togglePostLike(
        TogglePostLikeParams.newBuilder()
            .setFeedback(feedback)
            .setLiked(feedback.getDoesViewerLike())
            .setActor(fragment.getCurrentUser())
            .build());
    fragment.pendingFutures.add(future);
    Futures.addCallback(future, new StoryPermalinkFragment$5(fragment, previousStory),
        fragment.uiThread);
    future.addListener(() -> {
      if (fragment.isAlive()) {
        fragment.bindFeedback(fragment.getFeedback());
      }
    }, fragment.uiThread);
    return future;
  }

  /** Optimistic: the story shows the new setting before the server has it. */
  static void setNotifyMe(
      StoryPermalinkFragment fragment, GraphQLStory graphQLStory, UfiEvents.SetNotifyMeEvent event) {
    GraphQLStory previousStory = fragment.story;
    fragment.story = (GraphQLStory) fragment.feedStoryMutator
        .setNotifyMe(graphQLStory, event.isNotifyMe()).getFeedUnit();
    if (fragment.feedAdapter != null) {
      fragment.feedAdapter.setStory(fragment.story);
    }
    SetNotifyMeParams params = SetNotifyMeParams.newBuilder()
        .setStoryId(graphQLStory.getId())
        .setLegacyApiPostId(graphQLStory.getLegacyApiStoryId())
        .setNotifyEnabled(event.isNotifyMe())
        .build();
    ListenableFuture future = fragment.feedbackGraphQLGenerator.setNotifyMe(params);
    fragment.pendingFutures.add(future);
    Futures.addCallback(future, new StoryPermalinkFragment$4(
        fragment, future, previousStory, graphQLStory.getId(), event.isNotifyMe()),
        fragment.uiThread);
  }

  /** The viewer posted a recommendation from the story: the story is fetched again. */
  static void updateRecommendation(
      StoryPermalinkFragment fragment, GraphQLContactRecommendationField recommendation) {
    if (fragment.story == null || recommendation == null) {
      return;
    }
    // The story as the server now has it carries the recommendation just posted.
    fetchStory(fragment, fragment.story.getId(), false);
  }
}
