package com.facebook.feed.ui.permalink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.content.event.FbEventSubscriber;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.device.ScreenUtil;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.permalink.PermalinkAdapter;
import com.facebook.feed.ui.FlyoutLauncher;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.OnDrawListenerSet;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;

/**
 * What the permalink screens of a story and of a comment share: the screen (a loading
 * indicator, the list of the object and its comments, the reply box), the object shown (a
 * {@link Feedbackable}) and its load, which a retry tap repeats; the comments shown under it,
 * kept in step with the comment events of the feed and of the flyout (a comment posted, edited,
 * fetched again after an edit, deleted or sent again; a comment's editor and edit history open
 * in the feedback popover); the comments the viewer posts and the likes the viewer toggles.
 * A subclass loads the object and owns the list adapter.
 */
public abstract class BasePermalinkFragment extends FbFragment
    implements OnDrawListenerSet.OnDrawListener {
  /** The request code of the speech recognizer that dictates a comment. */
  static final int SPEECH_COMMENT_REQUEST_CODE = 50002;
  static final String ERROR_CATEGORY = "BasePermalinkFragment";
  /** The time from the screen's creation to the first draw of its loaded list. */
  static final String LOAD_ACTION = "PermalinkFragmentLoad";

  /** The comments shown, fetched and pending. */
  PagedCommentCollection commentStore;
  FeedEventBus feedEventBus;
  FlyoutEventBus flyoutEventBus;
  ScreenUtil screenUtil;
  FlyoutLauncher flyoutLauncher;
  /** The reply box's text input; set when the views are made. */
  View commentInput;

  View contentView;
  ListView listView;
  LoadingIndicatorView loadingIndicator;
  PermalinkFeedbackController feedbackController;

  private FeedbackLoader feedbackLoader;
  private PendingFeedbackCache pendingFeedbackCache;
  private OptimisticCommentFactory optimisticCommentFactory;
  private FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  private FeedbackMutator feedbackMutator;
  private TasksManager postTasks;
  private FbErrorReporter errorReporter;
  private GraphQLActorCache actorCache;
  private AnalyticsLogger analyticsLogger;
  private CommonEventsBuilder analyticsEventFactory;
  private PerformanceLogger performanceLogger;
  private boolean loading;

  private final FbEventSubscriberListManager feedSubscribers = new FbEventSubscriberListManager();
  private final FbEventSubscriberListManager flyoutSubscribers =
      new FbEventSubscriberListManager();
  /** The subscribers a subclass adds for the object shown, on the feed's bus. */
  private final FbEventSubscriberListManager objectSubscribers =
      new FbEventSubscriberListManager();

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    pendingFeedbackCache = PendingFeedbackCache.getInstance(injector);
    commentStore = new PagedCommentCollection(pendingFeedbackCache);
    feedEventBus = FeedEventBus.getInstance(injector);
    flyoutEventBus = FlyoutEventBus.getInstance(injector);
    screenUtil = ScreenUtil.getInstance(injector);
    flyoutLauncher = FlyoutLauncher.getInstance(injector);
    feedbackLoader = FeedbackLoader.getInstance(injector);
    optimisticCommentFactory = OptimisticCommentFactory.getInstance(injector);
    feedbackGraphQLGenerator = FeedbackGraphQLGenerator.getInstance(injector);
    feedbackMutator = FeedbackMutator.getInstance(injector);
    postTasks = TasksManager.getInstance(injector);
    errorReporter = FbErrorReporterImpl.getInstance(injector);
    actorCache = injector.getInstance(GraphQLActorCache.class);
    analyticsLogger = DefaultAnalyticsLogger.getInstance(injector);
    analyticsEventFactory = CommonEventsBuilder.getInstance(injector);
    performanceLogger = injector.getInstance(PerformanceLogger.class);
    performanceLogger.startAction(LOAD_ACTION);
    feedSubscribers.addSubscribers(
        new BasePermalinkFragment$CommentDeletionEventSubscriber(this),
        new BasePermalinkFragment$CommentPostSubscriber(this),
        new BasePermalinkFragment$CommentEditHistoryEventSubscriber(this),
        new BasePermalinkFragment$SpeechCommentEventSubscriber(this));
    flyoutSubscribers.addSubscribers(
        new BasePermalinkFragment$CommentEditEventSubscriber(this),
        new BasePermalinkFragment$CommentEditDoneEventSubscriber(this),
        new BasePermalinkFragment$CommentFetchFinishedEventSubscriber(this),
        new BasePermalinkFragment$CommentRetrySubscriber(this),
        new BasePermalinkFragment$OptimisticCommentDeleteSubscriber(this));
  }

  /** The loading indicator, the list and the reply box under it. */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout root = new LinearLayout(getContext());
    root.setOrientation(LinearLayout.VERTICAL);
    loadingIndicator = new LoadingIndicatorView(getContext());
    loadingIndicator.setVisibility(View.GONE);
    root.addView(loadingIndicator, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    BetterListView list = new BetterListView(getContext());
    list.addOnDrawListener(this);
    listView = list;
    root.addView(listView, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    PermalinkAddReplyView addReplyView = new PermalinkAddReplyView(getContext());
    root.addView(addReplyView, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    feedbackController = new PermalinkFeedbackController(addReplyView);
    commentInput = addReplyView;
    contentView = root;
    return root;
  }

  /** The object is loaded once the screen is there. */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    fetchInitialData();
  }

  @Override
  public void onResume() {
    super.onResume();
    feedSubscribers.register(feedEventBus);
    flyoutSubscribers.register(flyoutEventBus);
    objectSubscribers.register(feedEventBus);
  }

  @Override
  public void onPause() {
    feedSubscribers.unregister(feedEventBus);
    flyoutSubscribers.unregister(flyoutEventBus);
    objectSubscribers.unregister(feedEventBus);
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    contentView = null;
    listView = null;
    loadingIndicator = null;
    super.onDestroyView();
  }

  /** The first draw of the list with the object in it ends the load time; then no more calls. */
  @Override
  public boolean onDraw() {
    if (listView == null || listView.getCount() == 0) {
      return false;
    }
    performanceLogger.stopAction(LOAD_ACTION);
    return true;
  }

  // ----- the object shown -----

  /** Starts the first load of the object. */
  protected abstract void fetchInitialData();

  /** Loads the object again; {@code resetFeed}: from the start. */
  protected void reload(boolean resetFeed) {
    fetchInitialData();
  }

  /** Loads the permalink's object again (a retry tap); {@code showLoading} shows the indicator. */
  void loadStory(boolean showLoading) {
    reload(showLoading);
  }

  /** The object shown; null until it is loaded. */
  @Nullable
  protected abstract Feedbackable getFeedbackable();

  protected abstract void setFeedbackable(Feedbackable feedbackable);

  /** The object with the given feedback in place of its own. */
  protected abstract Feedbackable updateFeedbackable(
      Feedbackable feedbackable, GraphQLFeedback feedback);

  /** The object shown with the given feedback. */
  protected Feedbackable createFeedbackableWithFeedback(GraphQLFeedback feedback) {
    return updateFeedbackable(getFeedbackable(), feedback);
  }

  /** The feedback of the object shown; null until it is loaded. */
  @Nullable
  public abstract GraphQLFeedback getFeedback();

  /** Shows the object with the given feedback. */
  protected void setFeedback(GraphQLFeedback feedback) {
    setFeedbackable(createFeedbackableWithFeedback(feedback));
  }

  /** The list's adapter; null before the list is set up. */
  @Nullable
  protected abstract PermalinkAdapter getPermalinkAdapter();

  /** Makes the list's adapter for the object loaded (or gives it the object). */
  protected abstract void setupAdapter();

  protected void attachAdapter() {
    if (listView != null) {
      listView.setAdapter(getPermalinkAdapter());
    }
  }

  /** The object is shown: the subscribers that act on it start listening. */
  protected void bindFeedbackable(Feedbackable feedbackable) {
    registerEventSubscribers();
  }

  /** Adds a subscriber of the object shown on the feed's bus (once, however often it is added). */
  protected void addEventSubscriber(FbEventSubscriber subscriber) {
    objectSubscribers.removeSubscribers(subscriber).add(subscriber);
  }

  /** Registers the subscribers added so far while the screen is in front. */
  protected void registerEventSubscribers() {
    if (isResumed()) {
      objectSubscribers.register(feedEventBus);
    }
  }

  /** The comments of the object's feedback; null without feedback. */
  @Nullable
  protected ImmutableList<GraphQLComment> getComments() {
    return getFeedback() == null ? null : getFeedback().getCommentList();
  }

  /** The comments shown under the permalink's object. */
  protected PagedCommentCollection getCommentCollection() {
    return commentStore;
  }

  /** The adapter of the permalink's list; null before the list is set up. */
  @Nullable
  public BaseAdapter getCommentsAdapter() {
    return (BaseAdapter) getPermalinkAdapter();
  }

  /** The order the object's comments are shown in. */
  protected CommentOrderType getCommentOrderType() {
    return CommentOrderType.DEFAULT_ORDER;
  }

  protected boolean canComment() {
    return getFeedback() != null && getFeedback().getCanViewerComment();
  }

  @Nullable
  protected ArrayNode getTrackingCodes() {
    return getFeedbackable() == null ? null : getFeedbackable().getTrackingCodes();
  }

  /** The group the object is posted in, whose members the reply box's mentions offer first. */
  @Nullable
  protected Long getGroupId() {
    return null;
  }

  /** The reply box's hint when the viewer comments as a page. */
  protected int getWriteReplyInPageVoiceRes() {
    return R.string.commenter_write_comment_in_page_voice;
  }

  /** The text shown while a comment of the screen is deleted. */
  protected int getDeletingReplyRes() {
    return R.string.feed_deleting_reply;
  }

  /**
   * Shows the feedback: its comments in the list, and in the reply box the ids a reply goes to and
   * whether one may reply.
   */
  protected void bindFeedback(@Nullable GraphQLFeedback feedback) {
    if (feedbackController == null || feedback == null) {
      return;
    }
    if (getCommentCollection() != null) {
      getCommentCollection().setComments(
          feedback.getCommentList(), feedback.getCommentsPageInfo(), FetchPortion.FULL);
      notifyCommentsChanged();
    }
    feedbackController.bindFeedback(feedback);
    PermalinkAddReplyView addReplyView = feedbackController.getView();
    addReplyView.setVisibility(canComment() ? View.VISIBLE : View.GONE);
    if (feedback.getViewerActsAsPage() != null) {
      addReplyView.setHint(getString(getWriteReplyInPageVoiceRes()));
    }
    addReplyView.setTaggingGroupId(getGroupId());
  }

  // ----- loading -----

  protected boolean isLoading() {
    return loading;
  }

  protected void setLoading(boolean isLoading) {
    loading = isLoading;
    if (loadingIndicator != null) {
      loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
  }

  protected void stopLoading() {
    setLoading(false);
  }

  @Nullable
  protected LoadingIndicatorView getLoadingView() {
    return loadingIndicator;
  }

  @Nullable
  protected ListView getListView() {
    return listView;
  }

  /** The load failed: the error view offers a retry. */
  protected void showLoadError() {
    if (loadingIndicator != null) {
      loadingIndicator.setVisibility(View.VISIBLE);
      loadingIndicator.showErrorView(getString(R.string.generic_something_went_wrong),
          new BasePermalinkFragment$RetryTrigger(this));
    }
  }

  protected FeedbackLoader getCommentFetcher() {
    return feedbackLoader;
  }

  protected PendingFeedbackCache getCommentCache() {
    return pendingFeedbackCache;
  }

  /** The bus of the feedback popover's events. */
  protected FlyoutEventBus getEventBus() {
    return flyoutEventBus;
  }

  protected FbErrorReporter getSoftErrorReporter() {
    return errorReporter;
  }

  protected GraphQLActor getViewer() {
    return actorCache.getCurrentActor();
  }

  // ----- likes -----

  /**
   * The viewer toggled a like to the given feedback: the object shows it when it is its own
   * feedback, the like is logged (with the object's tracking codes) and sent, and taken back when
   * sending fails.
   */
  protected void onLikeToggled(
      Feedbackable original, final GraphQLFeedback feedback, String eventName) {
    if (isShownFeedback(feedback)) {
      setFeedbackable(updateFeedbackable(getFeedbackable(), feedback));
      refreshObject();
    }
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) analyticsEventFactory.createEvent(
        eventName,
        original == null ? null : original.getCacheId(),
        String.valueOf(feedback.getDoesViewerLike()),
        AnalyticsTag.MODULE_PERMALINK).addTrackingParameter(getTrackingCodes()));
    ListenableFuture<OperationResult> future = feedbackGraphQLGenerator.togglePostLike(
        TogglePostLikeParams.newBuilder()
            .setFeedback(feedback)
            .setLiked(feedback.getDoesViewerLike())
            .setActor(getViewer())
            .build());
    Futures.addCallback(future, new LikeCallback(feedback), MoreExecutors.directExecutor());
  }

  private boolean isShownFeedback(GraphQLFeedback feedback) {
    return getFeedback() != null && Objects.equal(getFeedback().getId(), feedback.getId());
  }

  private void refreshObject() {
    if (getPermalinkAdapter() != null && getFeedbackable() != null) {
      getPermalinkAdapter().updateStory(getFeedbackable());
    }
  }

  /** A like that could not be sent is taken back. A named class, as the other nested ones. */
  private class LikeCallback implements FutureCallback<OperationResult> {
    private final GraphQLFeedback feedback;

    LikeCallback(GraphQLFeedback feedback) {
      this.feedback = feedback;
    }

    @Override
    public void onSuccess(OperationResult result) {
    }

    @Override
    public void onFailure(Throwable throwable) {
      errorReporter.softReport(ERROR_CATEGORY, "Toggling a like failed", throwable);
      if (isShownFeedback(feedback)) {
        setFeedback(feedbackMutator.toggleLike(feedback, getViewer()));
        refreshObject();
      }
    }
  }

  // ----- comments -----

  /** Sends a comment the viewer wrote in the reply box; it shows at once, as posting. */
  protected void postComment(PendingCommentInputEntry comment) {
    String requestId = SafeUUIDGenerator.generateUuid().toString();
    GraphQLComment optimisticComment = optimisticCommentFactory.createOptimisticComment(
        comment.feedbackId, getViewer(), comment);
    optimisticComment.setPublishState(GraphQLFeedOptimisticPublishState.POSTING);
    optimisticComment.requestId = requestId;
    PendingFeedback pendingFeedback = new PendingFeedback(requestId, comment, optimisticComment);
    pendingFeedbackCache.put(requestId, pendingFeedback);
    if (getCommentCollection() != null) {
      getCommentCollection().appendComment(optimisticComment);
    }
    notifyCommentsChanged();
    sendComment(pendingFeedback);
  }

  /** Sends again a comment whose post failed. */
  protected void retryComment(GraphQLComment comment) {
    for (int i = 0; i < pendingFeedbackCache.size(); i++) {
      PendingFeedback pendingFeedback = pendingFeedbackCache.getAt(i);
      if (pendingFeedback.getPendingComment() == comment) {
        comment.setPublishState(GraphQLFeedOptimisticPublishState.POSTING);
        pendingFeedbackCache.put(pendingFeedback.getRequestId(), pendingFeedback);
        notifyCommentsChanged();
        sendComment(pendingFeedback);
        return;
      }
    }
  }

  /** A comment could not be posted (it is marked so that a tap sends it again). */
  protected void onCommentPostFailed(PendingCommentInputEntry entry) {
  }

  /** Sends a pending comment; a failed one is marked so that a tap sends it again. */
  private void sendComment(PendingFeedback pendingFeedback) {
    String requestId = pendingFeedback.getRequestId();
    PendingCommentInputEntry entry = pendingFeedback.getInputEntry();
    ListenableFuture<OperationResult> future = feedbackGraphQLGenerator.addComment(
        AddCommentParams.newBuilder()
            // The comment goes to the post of the feedback, from the permalink.
            .setStoryId(entry.legacyApiPostId)
            .setTargetId(entry.legacyApiPostId)
            .setContextName(AnalyticsTag.MODULE_PERMALINK.toString())
            .setFeedbackId(entry.feedbackId)
            .setLegacyApiPostId(entry.legacyApiPostId)
            .setText(entry.text)
            .setComment(pendingFeedback.getPendingComment())
            .setRequestId(requestId)
            .build());
    postTasks.startTask("post_comment_" + requestId, future,
        new CommentPostCallback(pendingFeedback));
  }

  /**
   * The end of a comment's post. A named class: anonymous ones would take the names of numbered
   * nested files.
   */
  private class CommentPostCallback extends OperationResultFutureCallback {
    private final PendingFeedback pendingFeedback;

    CommentPostCallback(PendingFeedback pendingFeedback) {
      this.pendingFeedback = pendingFeedback;
    }

    @Override
    protected void onSuccessfulResult(OperationResult result) {
      pendingFeedback.getPendingComment()
          .setPublishState(GraphQLFeedOptimisticPublishState.SUCCESS);
      pendingFeedbackCache.markPosted(
          pendingFeedback.getRequestId(), result == null ? null : result.getResultData());
      notifyCommentsChanged();
    }

    @Override
    protected void onServiceException(ServiceException exception) {
      errorReporter.softReport(ERROR_CATEGORY, "Posting a comment failed", exception);
      pendingFeedback.getPendingComment()
          .setPublishState(GraphQLFeedOptimisticPublishState.FAILED);
      notifyCommentsChanged();
      onCommentPostFailed(pendingFeedback.getInputEntry());
    }
  }

  private void notifyCommentsChanged() {
    if (getCommentsAdapter() != null) {
      getCommentsAdapter().notifyDataSetChanged();
    }
  }

  static void handleCommentDeleted(BasePermalinkFragment fragment, String commentId) {
    PagedCommentCollection comments = fragment.getCommentCollection();
    GraphQLComment comment = comments == null ? null : comments.findComment(commentId);
    if (comment != null) {
      comments.removeComment(comment);
      fragment.notifyCommentsChanged();
    }
  }

  static void handleCommentEdited(
      BasePermalinkFragment fragment, String commentId, GraphQLComment updatedComment) {
    PagedCommentCollection comments = fragment.getCommentCollection();
    if (comments != null && comments.findComment(commentId) != null) {
      comments.updateComment(updatedComment);
      fragment.notifyCommentsChanged();
    }
  }

  static void handleCommentPosted(BasePermalinkFragment fragment, PendingCommentInputEntry comment) {
    fragment.postComment(comment);
  }

  static void handleCommentRetry(BasePermalinkFragment fragment, GraphQLComment comment) {
    fragment.retryComment(comment);
  }
}
