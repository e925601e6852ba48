/*
 * Runs a comment flyout screen for one feedback target, which is identified by a feedback id, a
 * legacy post id or a photo id. Feedback is read from a local cache first and fetched from the
 * network when the cached copy is missing or stale. Pages of comments are merged into a
 * PagedCommentCollection, which is shown through an adapter built by the subclass. A draft (text
 * plus one photo or one sticker) is kept in PendingCommentInputCache across pauses, and posted
 * comments are first shown optimistically through PendingFeedbackCache, keyed by a request id. The
 * lifecycle sets the call order: onFragmentCreate injects and reads arguments, onActivityCreated
 * builds views and the fetch callback, onResume registers subscribers and starts the first load,
 * and onPause cancels tasks, unsubscribes and stores the draft.
 */
package com.facebook.ufiservices.flyout;

import java.util.List;
import com.google.common.collect.Lists;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.PrefetchAnalytics;
import com.facebook.analytics.PrefetchAnalyticsProvider;
import com.facebook.analytics.SelfCensorshipTextWatcher;
import com.facebook.analytics.UFISelfCensorshipTextWatcherEventBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.composer.FeedCommentPreview;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.AddCommentParams$Builder;
import com.facebook.api.ufiservices.common.DeleteCommentParams;
import com.facebook.api.ufiservices.common.DeleteCommentParams$Builder;
import com.facebook.api.ufiservices.common.EditCommentParams;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.android.KeyguardManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.futures.DisposableFutureCallback;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.ui.keyboard.CustomKeyboardHelper;
import com.facebook.common.ui.keyboard.CustomKeyboardLayout;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.content.event.FbEventSubscriber;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.draggable.Direction;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment$Config;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.protocol.BlockUserMethod;
import com.facebook.friends.service.FriendingServiceHandler;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GeneratedGraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.StickerItem;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.facebook.resources.ui.FbTextView;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerMethodAutoProvider;
import com.facebook.sounds.fb4a.qe.SoundsQuickExperimentController;
import com.facebook.stickers.abtest.Boolean_IsStickerCommentingEnabledMethodAutoProvider;
import com.facebook.stickers.abtest.IsStickerCommentingEnabled;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.data.StickersDatabaseSupplier;
import com.facebook.stickers.model.StickerInterface;
import com.facebook.stickers.perf.StickerSequences;
import com.facebook.stickers.popup.StickerPopup;
import com.facebook.stickers.preferences.StickerPrefKeys;
import com.facebook.tablet.Boolean_IsTabletMethodAutoProvider;
import com.facebook.tablet.IsTablet;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.tagging.ui.MentionsAutoCompleteTextView;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.cache.PendingCommentInputCache;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$CommentLikeActionResultEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FeedbackUpdatedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnPauseEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnResumeEvent;
import com.facebook.ufiservices.event.FlyoutEvents$PostCommentEvent;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackAction;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackSource;
import com.facebook.ufiservices.flyout.adapters.BaseFlyoutCommentsFlyoutAdapter;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.history.CommentEditHistoryFragment;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.live.LiveComments;
import com.facebook.ufiservices.module.AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ufiservices.ui.UfiSupportedAttachmentStyle;
import com.facebook.ufiservices.util.CommentClickActionDialogHelper;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.ufiservices.util.UfiIntentBuilder;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.facebook.widget.images.UrlImage;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.text.SoftKeyboardStateAwareEditTextInterface;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Base fragment showing the UFI comment flyout.
 */
public abstract class BaseUFIFragment extends FbFragment implements UFIContentFragment {

  /**
   * Looks the commenter frame up again through getCommenterFrame on every call instead of holding
   * a reference, so it returns whatever the current view tree contains.
   */
  public View getScrollableView() {
    return getCommenterFrame();
  }

  // Accessors used by the nested callback and subscriber classes.
  static void access$2800(BaseUFIFragment fragment, ServiceException e) {
    // Each accessor below forwards to one private method, which lets the nested subscriber and
    // callback classes call it without the method being widened.
    fragment.showServiceError(e);
  }

  static void access$2900(BaseUFIFragment fragment, GraphQLComment comment) {
    fragment.deleteComment(comment);
  }

  static void access$3000(BaseUFIFragment fragment, GraphQLComment comment, Editable editable) {
    fragment.editComment(comment, editable);
  }

  static void access$3100(BaseUFIFragment fragment, GraphQLFeedback feedback, boolean onSubscription) {
    fragment.updateCommentsPagination(feedback, onSubscription);
  }

  static void access$3200(BaseUFIFragment fragment, MediaItem item) {
    fragment.setPendingMedia(item);
  }

  static void access$3300(BaseUFIFragment fragment, StickerItem item) {
    fragment.setPendingSticker(item);
  }

  static void access$3400(BaseUFIFragment fragment, String postedFromName) {
    fragment.showMirroredNotice(postedFromName);
  }

  static void access$3500(BaseUFIFragment fragment, String userId, GraphQLComment comment) {
    fragment.banUser(userId, comment);
  }

  static void access$3600(BaseUFIFragment fragment, String requestId, PendingCommentInputEntry entry,
      boolean isRetry) {
    fragment.postComment(requestId, entry, isRetry);
  }

  static void access$3700(BaseUFIFragment fragment, String category, Throwable e) {
    fragment.reportError(category, e);
  }

  static void access$3800(BaseUFIFragment fragment, CancellationException e) {
    fragment.onCommentsCancelled(e);
  }

  static void access$4700(BaseUFIFragment fragment, GraphQLComment comment) {
    fragment.likeComment(comment);
  }

  static void access$4900(BaseUFIFragment fragment, String commentId) {
    fragment.fetchComment(commentId);
  }

  static void access$5200(BaseUFIFragment fragment, GraphQLComment comment) {
    fragment.openEditComment(comment);
  }

  static void access$5300(BaseUFIFragment fragment, GraphQLFeedback feedback) {
    fragment.markPostingCommentsOffline(feedback);
  }

  static void access$5400(BaseUFIFragment fragment, String requestId) {
    fragment.retryPostComment(requestId);
  }

  static void access$5500(BaseUFIFragment fragment, boolean open) {
    fragment.setStickerPopupOpen(open);
  }

  static void access$5700(BaseUFIFragment fragment, String commentId) {
    fragment.openEditHistory(commentId);
  }

  static boolean access$5800(BaseUFIFragment fragment, GraphQLFeedback feedback) {
    return fragment.hasCachedComments(feedback);
  }

  static void access$6100(BaseUFIFragment fragment, GraphQLFeedback feedback) {
    fragment.updateFeedbackCache(feedback);
  }

  /**
   * Listener object bound to this fragment for the loading indicator's retry clicks; what a retry
   * does is defined in the RetryTrigger class.
   */
  final LoadingIndicatorView.RetryClickedListener retryClickedListener =
      new BaseUFIFragment$RetryTrigger(this);

  /**
   * Package-private so the nested callback classes can read them. Views are set in initViews and
   * initCommentViews and nulled in releaseViews, except commentBox, which stays set until
   * onDestroy.
   */
  BetterListView commentsListView;
  View commentsGroupView;
  MentionsAutoCompleteTextView commentBox;

  /**
   * Read through get() at every check (setPendingSticker, shouldShowStickerButton,
   * showStickerPopup) rather than being cached once.
   */
  private Provider<Boolean> stickerCommentingEnabled;

  private FeedbackLoader feedbackLoader;

  AnalyticsLogger analyticsLogger;
  private BlueServiceOperationFactory operationFactory;
  CommentClickActionDialogHelper commentClickDialogHelper;
  private CommentTaggingDataSource taggingDataSource;
  CommonEventsBuilder eventsBuilder;
  private CustomKeyboardHelper keyboardHelper;
  private ErrorDialogBuilder errorDialogBuilder;
  ErrorMessageGenerator errorMessageGenerator;
  private FbErrorReporter errorReporter;
  FbNetworkManager networkManager;
  FeedbackMutator feedbackMutator;
  private FlyoutAdapterFactory adapterFactory;
  private FlyoutUtil flyoutUtil;
  GraphQLActorCache actorCache;
  private InputMethodManager inputMethodManager;
  InteractionLogger interactionLogger;
  private KeyguardManager keyguardManager;
  private LiveComments liveComments;
  /**
   * Comes from the realtime-since-boot provider in injectFromInjector; it stamps lastActionTime
   * and sequence starts. wallClock comes from the system clock and is compared with feedback fetch
   * times in isFeedbackStale.
   */
  MonotonicClock monotonicClock;
  private Clock wallClock;
  private OptimisticCommentFactory optimisticCommentFactory;
  private PendingCommentInputCache pendingCommentInputCache;
  PendingFeedbackCache pendingFeedbackCache;
  private PrefetchAnalytics prefetchAnalytics;
  private QuickExperimentController quickExperimentController;
  SequenceLogger sequenceLogger;
  StickersDatabaseSupplier stickersDatabase;
  private Toaster toaster;
  TipSeenTracker tipSeenTracker;
  private UFIFuturesGenerator futuresGenerator;
  UfiFlyoutQuickExperimentController flyoutQuickExperiment;
  private UfiIntentBuilder intentBuilder;
  UfiPerfUtil perfUtil;
  FbUriIntentHandler uriIntentHandler;
  FlyoutEventBus eventBus;
  private FeedbackPrefetchQuickExperiment prefetchQuickExperiment;
  FeedbackGraphQLGenerator feedbackGenerator;
  private AttachmentStyleUtil attachmentStyleUtil;
  /**
   * Runs tasks under string keys such as "post_comment_" plus a request id. Every task is
   * cancelled in onPause and again in onDestroyView.
   */
  TasksManager<String> tasksManager;
  private Lazy<StickerCache> stickerCacheLazy;
  private ExecutorService backgroundExecutor;
  private FbEventSubscriberListManager subscriberList;

  Context context;
  private boolean isTablet;

  /**
   * Cleared only once showKeyboardIfRequested has actually shown the keyboard, so the request
   * survives resumes that happen while loading is still in progress.
   */
  private boolean showKeyboardOnResume;

  /**
   * Id shared by the photo picker and the next posted comment. It is created lazily by
   * getOrCreateRequestId, saved in instance state, and dropped by clearRequestId once its comment
   * is posted.
   */
  private String requestId;

  FlyoutParams flyoutParams;

  /**
   * Replaced in onFragmentCreate by the ordinal stored in the arguments or saved state.
   */
  private UFIFlyoutFragment$FlyoutType flyoutType = UFIFlyoutFragment$FlyoutType.FLYOUT_NEWSFEED;
  GraphQLFeedback feedback;
  String photoId;
  /**
   * Updated only from non-zero counts in setFeedback. Example: a count of 5 followed by feedback
   * reporting 0 leaves 5. isFeedbackLoadable and updateFeedbackCache both read it.
   */
  private int commentCount;
  private FeedbackLoggingParams loggingParams;
  /**
   * Read with getLong, so it is 0 when the key is absent. It is passed to the comment box's
   * mention lookup in initCommentViews.
   */
  private Long groupId;
  AnalyticsTag analyticsTag = AnalyticsTag.MODULE_UNKNOWN;

  UFIContainerFragment containerFragment;
  /**
   * Last view given to setHeaderView; it is returned by getHeaderView.
   */
  @Nullable private View headerView;

  private ImageButton sendButton;
  private View addPhotoButton;
  private View imagePreviewFrame;
  private UrlImage imagePreviewImage;
  private View imagePreviewBadge;
  private View commentBoxView;
  private View commentBoxDivider;
  View fragmentView;
  View noCommentsPlaceholder;
  private View stickerDivider;
  private Tooltip stickerNuxTooltip;
  LoadingIndicatorView loadingIndicator;

  /**
   * Set to the monotonic clock time when a delete or a ban starts.
   */
  long lastActionTime = 0L;
  /**
   * Either of these two flags makes fetchFeedbackData, fetchNewComments and fetchPreviousComments
   * return without loading anything.
   */
  boolean commentLoadBlocked = false;
  boolean feedLoadBlocked = false;
  /**
   * Set only at the end of onFragmentCreate.
   */
  boolean created;
  /**
   * When true, fetchNewComments asks for comments with no cursor, and onHeaderViewFinished clears
   * the collection before merging the result.
   */
  boolean pendingCommentRefresh = false;
  /**
   * Recomputed from the comment box text in onResume; submitComment reads and resets it when a
   * sticker is sent.
   */
  boolean hasStartedTyping;

  /**
   * The layout must contain every id looked up in initViews, initCommentViews, setHeaderView,
   * showMirroredNotice and getCommenterFrame.
   */
  protected abstract int getLayoutResId();

  /**
   * Format string that takes the page name as its single argument; used by updateHint.
   */
  protected abstract int getHintStringResId();

  /**
   * Default hint set on the comment box in initCommentViews.
   */
  protected abstract int getCommentHintResId();

  /**
   * Text of the placeholder shown when there are no comments.
   */
  protected abstract int getNoCommentsTextResId();

  /**
   * Message shown in the progress dialog while a comment is being deleted.
   */
  protected abstract int getProgressMessageResId();

  /**
   * Returns null when there is no comment box, no legacy post id, or nothing entered: empty text
   * with no media and no sticker. onPause() uses null to drop a stored draft, and submitComment uses it
   * to refuse to post.
   */
  private PendingCommentInputEntry buildCommentInputEntry() {
    return (commentBox == null ||
            Strings.isNullOrEmpty(getLegacyPostId()) ||
            (Strings.isNullOrEmpty(commentBox.getText().toString()) &&
                pendingMediaItem == null &&
                pendingSticker == null)) ?
        null :
          new PendingCommentInputEntry(
              getFeedbackId(),
              getLegacyPostId(),
              commentBox.getEncodedText(),
              pendingMediaItem,
              pendingSticker);
  }

  /**
   * At most one photo. It is written through setPendingMedia, which sets it to null whenever
   * canAttachPhoto is false.
   */
  private MediaItem pendingMediaItem;
  // Media item picked before the views were ready; applied once they exist.
  private MediaItem pendingIntentMediaItem;
  /**
   * Sticker chosen for the next comment; setPendingSticker sets it to null while sticker
   * commenting is off.
   */
  StickerItem pendingSticker;
  /**
   * Sticker restored from arguments or saved state; initCommentViews applies it once the views
   * exist and then clears it.
   */
  private StickerItem pendingStickerFromIntent;
  /**
   * Copied once, at injection, from the sounds experiment. When true, initCommentViews turns off
   * the send button's click sound.
   */
  private boolean disableSendSounds;

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    Animation anim;

    // Without flyout animations, use a zero-length animation for an instant transition.
    if (!flyoutUtil.isEnabled()) {
      anim = new BaseUFIFragment$2(this);
      anim.setDuration(0L);
    } else {
      // A zero nextAnim with animations on yields no animation and therefore no listener.
      if (nextAnim != 0) {
        anim = AnimationUtils.loadAnimation(getContext(), nextAnim);
      } else {
        anim = null;
      }
    }

    if (anim != null) {
      anim.setAnimationListener(new BaseUFIFragment$3(this));
    }

    return anim;
  }

  /**
   * Created in each initCommentViews call, so a feedback page it holds is lost when the view is
   * rebuilt. It is nulled in onDestroy.
   */
  CommentViewportStateManager viewportStateManager;
  /**
   * Built once in initCommentViews and kept across view re-creation until releasePresenters runs
   * in onDestroy.
   */
  PagedCommentCollection commentCollection;
  BaseFlyoutCommentsFlyoutAdapter commentsAdapter;

  /**
   * Stores the collaborators. In this file it is called only from injectFromInjector, whose
   * argument order must match this parameter list. The sounds controller is consulted only here,
   * so a later change to it does not reach this instance.
   */
  @Inject
  public final void injectDependencies(@IsStickerCommentingEnabled
                                 Provider<Boolean> stickerCommentingEnabled,
                                 @IsTablet Boolean isTablet,
                                 @UfiSupportedAttachmentStyle AttachmentStyleUtil attachmentStyleUtil,
                                 AnalyticsLogger analyticsLogger,
                                 BlueServiceOperationFactory operationFactory,
                                 Clock wallClock,
                                 CommentClickActionDialogHelper commentClickDialogHelper,
                                 CommentTaggingDataSource taggingDataSource,
                                 CommonEventsBuilder eventsBuilder,
                                 CustomKeyboardHelper keyboardHelper,
                                 ErrorDialogBuilder errorDialogBuilder,
                                 ErrorMessageGenerator errorMessageGenerator,
                                 FbErrorReporter errorReporter,
                                 FbNetworkManager networkManager,
                                 FeedbackGraphQLGenerator feedbackGenerator,
                                 FeedbackLoader feedbackLoader,
                                 FeedbackMutator feedbackMutator,
                                 FeedbackPrefetchQuickExperiment prefetchQuickExperiment,
                                 FlyoutAdapterFactory adapterFactory,
                                 FlyoutEventBus eventBus,
                                 FlyoutUtil flyoutUtil,
                                 GraphQLActorCache actorCache,
                                 InputMethodManager inputMethodManager,
                                 InteractionLogger interactionLogger,
                                 KeyguardManager keyguardManager,
                                 Lazy<StickerCache> stickerCacheLazy,
                                 LiveComments liveComments,
                                 MonotonicClock monotonicClock,
                                 SequenceLogger sequenceLogger,
                                 OptimisticCommentFactory optimisticCommentFactory,
                                 PendingCommentInputCache pendingCommentInputCache,
                                 PendingFeedbackCache pendingFeedbackCache,
                                 PrefetchAnalyticsProvider prefetchAnalyticsProvider,
                                 QuickExperimentController quickExperimentController,
                                 SoundsQuickExperimentController soundsQuickExperimentController,
                                 StickersDatabaseSupplier stickersDatabaseSupplier,
                                 TasksManager tasksManager,
                                 Toaster toaster,
                                 TipSeenTracker tipSeenTracker,
                                 UFIFuturesGenerator futuresGenerator,
                                 UfiFlyoutQuickExperimentController flyoutQuickExperiment,
                                 UfiIntentBuilder intentBuilder,
                                 UfiPerfUtil perfUtil,
                                 FbUriIntentHandler uriIntentHandler,
                                 @BackgroundExecutorService
                                 ExecutorService backgroundExecutor
  ) {
    this.analyticsLogger = analyticsLogger;
    this.attachmentStyleUtil = attachmentStyleUtil;
    this.operationFactory = operationFactory;
    this.commentClickDialogHelper = commentClickDialogHelper;
    this.taggingDataSource = taggingDataSource;
    this.eventsBuilder = eventsBuilder;
    this.keyboardHelper = keyboardHelper;
    this.errorDialogBuilder = errorDialogBuilder;
    this.errorMessageGenerator = errorMessageGenerator;
    this.errorReporter = errorReporter;
    // Created here so the list exists before onResume adds and registers subscribers.
    subscriberList = new FbEventSubscriberListManager();
    this.feedbackGenerator = feedbackGenerator;
    this.feedbackLoader = feedbackLoader;
    this.feedbackMutator = feedbackMutator;
    this.prefetchQuickExperiment = prefetchQuickExperiment;
    this.adapterFactory = adapterFactory;
    this.eventBus = eventBus;
    this.flyoutUtil = flyoutUtil;
    this.actorCache = actorCache;
    this.inputMethodManager = inputMethodManager;
    this.interactionLogger = interactionLogger;
    this.stickerCommentingEnabled = stickerCommentingEnabled;
    // Replaced in onFragmentCreate by the "isTablet" value from the arguments or saved state,
    // which reads as false when the key is missing.
    this.isTablet = isTablet;
    this.keyguardManager = keyguardManager;
    this.liveComments = liveComments;
    this.monotonicClock = monotonicClock;
    this.networkManager = networkManager;
    this.optimisticCommentFactory = optimisticCommentFactory;
    this.pendingCommentInputCache = pendingCommentInputCache;
    this.pendingFeedbackCache = pendingFeedbackCache;
    // Cache hit, miss and stale events from updateFeedbackCache are logged under this
    // "feedback_cache" name.
    this.prefetchAnalytics = prefetchAnalyticsProvider.get("feedback_cache");
    this.quickExperimentController = quickExperimentController;
    this.wallClock = wallClock;
    this.sequenceLogger = sequenceLogger;
    this.stickerCacheLazy = stickerCacheLazy;
    this.stickersDatabase = stickersDatabaseSupplier;
    this.disableSendSounds = soundsQuickExperimentController.useCustomSounds();
    this.tasksManager = tasksManager;
    this.toaster = toaster;
    this.tipSeenTracker = tipSeenTracker;
    this.futuresGenerator = futuresGenerator;
    this.flyoutQuickExperiment = flyoutQuickExperiment;
    this.intentBuilder = intentBuilder;
    this.perfUtil = perfUtil;
    this.uriIntentHandler = uriIntentHandler;
    this.backgroundExecutor = backgroundExecutor;
  }

  @Override
  public void onFragmentCreate(Bundle savedState) {
    super.onFragmentCreate(savedState);

    // Injection runs before anything else in this method and before any later lifecycle callback
    // needs the collaborators.
    injectWith(BaseUFIFragment.class, this);

    final Bundle argumentsAndState;
    // Saved state takes precedence over the original arguments; both use the same keys.
    if (savedState == null) {
      argumentsAndState = getArguments();
    } else {
      argumentsAndState = savedState;
    }

    if (argumentsAndState != null) {
      // Keys read here must match those written in onSaveInstanceState(). feedback, loggingParams and groupId are
      // not written there, so a restored state gives null feedback and null logging params.
      // getLong returns 0 for groupId when the key is absent.
      flyoutParams = argumentsAndState.getParcelable("flyoutParams");
      fullScreenActivity = argumentsAndState.getBoolean("fullScreenActivity", false);
      resetSoftInputMode = argumentsAndState.getBoolean("resetSoftInputMode", false);

      // getInt returns 0 for a missing key, which selects the first enum constant. The stored
      // ordinal depends on enum order, so reordering the constants changes what restored state
      // maps to.
      flyoutType = UFIFlyoutFragment$FlyoutType.values()[argumentsAndState.getInt("flyoutTypeOrdinal")];

      // Round-trips through toString in onSaveInstanceState, so getTagFromString must accept that
      // form.
      analyticsTag = AnalyticsTag.getTagFromString(argumentsAndState.getString("moduleName"));

      isTablet = argumentsAndState.getBoolean("isTablet");

      // Restored media goes through the deferred slot because views do not exist yet. onSaveInstanceState() saves
      // the current pendingMediaItem under this same key.
      pendingIntentMediaItem = argumentsAndState.getParcelable("mediaItem");

      pendingStickerFromIntent = argumentsAndState.getParcelable("stickerItem");

      // Restoring the id lets a photo picked before re-creation and the comment posted after it
      // share one request id.
      requestId = argumentsAndState.getString("requestId");

      photoId = argumentsAndState.getString("photoId");

      showKeyboardOnResume = argumentsAndState.getBoolean("showKeyboard");

      feedback = argumentsAndState.getParcelable("feedback");

      loggingParams = argumentsAndState.getParcelable("loggingParams");

      hasStartedTyping = argumentsAndState.getBoolean("has_started_typing", false);

      groupId = argumentsAndState.getLong("groupId");

      // setFeedback ignores a null feedback, which leaves flyoutParams as read from the bundle.
      setFeedback(feedback, loggingParams);
    }

    // The parent fragment is cast to UFIContainerFragment, so the cast throws if the parent is of
    // another type. The container is used later for dismissContent, content swaps and list scroll
    // callbacks.
    containerFragment = (UFIContainerFragment) getParentFragment();
    stickerPopupOpen = false;
    created = true;
  }

  @Override
  public View onCreateView(final LayoutInflater baseInflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // These perf markers are stopped in onActivityCreated, after the view has been built.
    perfUtil.startCreateViewMarker();

    perfUtil.startCreateViewSequence();

    context = getContext();
    // Only inflates the view; finding views and wiring them up waits for initViews in
    // onActivityCreated.
    fragmentView = baseInflater.inflate(getLayoutResId(), container, false);

    return fragmentView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    perfUtil.stopCreateViewMarker();
    perfUtil.stopCreateViewSequence();

    // Needs both fragmentView from onCreateView and containerFragment from onFragmentCreate.
    initViews();

    // Built here, before onResume can call fetchFeedbackData, which passes this callback to
    // runTask.
    feedbackFetchCallback = new BaseUFIFragment$1(this);

    hasStartedTyping = false;

    containerFragment.dismissContent();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 954 must match the one passed in openPhotoPicker.
    if (resultCode == Activity.RESULT_OK && requestCode == 954) {
      ArrayList<MediaItem> mediaItems =
          data.getParcelableArrayListExtra("extra_media_items");
      // Only the first picked item is used. Example: with two photos returned, the second is
      // ignored.
      MediaItem item = Iterables.getFirst(mediaItems, null);
      if (item != null) {
        // A null addPhotoButton means the views are not built, so the item is held in
        // pendingIntentMediaItem and applied by initCommentViews.
        if (addPhotoButton != null) {
          setPendingMedia(item);
        } else {
          pendingIntentMediaItem = item;
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping the adapter, the collection and the viewport manager means the next creation
    // rebuilds them and loads again from an empty collection.
    releasePresenters();
    // Stop giving focus to the comment box and drop the reference to it.
    if (commentBox != null) {
      commentBox.onWindowFocusChanged(false);
      commentBox = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pending tasks are cancelled before releaseViews nulls the views their callbacks use.
    tasksManager.cancelAll();
    releaseViews();
    // Removes the subscribers from the list; onPause has already unregistered the list from the
    // event bus.
    unregisterEventSubscribers(subscriberList);
  }

  private void releaseViews() {
    addPhotoButton = null;
    imagePreviewImage = null;
    imagePreviewBadge = null;
    imagePreviewFrame = null;
    commentBoxView = null;
    commentBoxDivider = null;
    // The list view is released before its reference is dropped. commentBox is not cleared here;
    // onDestroy clears it.
    commentsListView.release();
    commentsListView = null;
    commentsGroupView = null;
    sendButton = null;
    loadingIndicator = null;
    fragmentView = null;
    noCommentsPlaceholder = null;
  }

  private void releasePresenters() {
    commentsAdapter = null;
    commentCollection = null;
    viewportStateManager = null;
  }

  /**
   * Brings stickerPopupOpen back in line with the popup's actual visibility, refreshes the enabled
   * state of the input controls, and asks the root view for focus.
   */
  private void setupKeyboardOnResume() {
    setStickerPopupOpen(isStickerPopupVisible());
    updateSendState();
    fragmentView.requestFocus();
  }

  protected void loadInitialFeedback() {
    // The indicator is shown before the early return below, so in that case it stays in the
    // loading state.
    loadingIndicator.showLoading();

    // Returns without loading when there is no photo id and the flyout type is not
    // FLYOUT_NEWSFEED.
    if (Strings.isNullOrEmpty(photoId) && !Objects.equal(flyoutType,
        UFIFlyoutFragment$FlyoutType.FLYOUT_NEWSFEED)) {
      return;
    }

    // loadCachedFeedback returns null while the cache read is still in flight.
    // isFeedbackStale(null) is true, so the network fetch then starts alongside the cache read.
    GraphQLFeedback cachedFeedback = loadCachedFeedback(true);
    if (isFeedbackStale(cachedFeedback)) {
      fetchFeedbackData();
    }
  }

  /**
   * Returns true for null feedback. Otherwise, with a last comment and a relative freshness other
   * than -1, the cache is fresh when the gap between the last comment and the fetch time exceeds
   * that many seconds. Example: fetched at 1,000,000 ms, last comment at 900 s (900,000 ms),
   * relative freshness 60 s: 100,000 > 60,000, so it is fresh. Without those, it is fresh while
   * fetch time plus freshnessThreshold exceeds now. Example: 1,000,000 + 300,000 > 1,200,000 is
   * fresh.
   */
  boolean isFeedbackStale(GraphQLFeedback cachedFeedback) {
    boolean stale = true;
    if (cachedFeedback != null) {
      GraphQLComment lastComment = cachedFeedback.getLastComment();
      FeedbackPrefetchQuickExperiment$Config config = prefetchQuickExperiment.getConfig();
      long relativeFreshness = config.relativeFreshness;
      long now = wallClock.now();

      // A fetch time later than the current wall-clock time skips both rules, so the feedback
      // counts as stale.
      if (now >= cachedFeedback.getFetchTimeMs()) {
        if (lastComment != null && relativeFreshness != -1L) {
          // getCreatedTime is in seconds and is converted so it can be compared with the
          // millisecond fetch time.
          long lastCommentCreationTime = TimeUnit.SECONDS.toMillis(lastComment.getCreatedTime());
          long relativeFreshnessMilliseconds = TimeUnit.SECONDS.toMillis(relativeFreshness);

          // Compare the gap between the last comment and the fetch with the relative freshness.
          if (cachedFeedback.getFetchTimeMs() - lastCommentCreationTime > relativeFreshnessMilliseconds) {
            stale = false;
          }
        } else if (config.freshnessThreshold + cachedFeedback.getFetchTimeMs() > now) {
          stale = false;
        }
      }
    }

    return stale;
  }

  private boolean hasCachedComments(GraphQLFeedback cachedFeedback) {
    // All of these must hold: non-null, a positive count, complete, and a non-empty loaded comment
    // list. A positive count with an empty list returns false.
    return cachedFeedback != null && cachedFeedback.getCommentCount() > 0 && !cachedFeedback.isIncomplete()
        && cachedFeedback.getCommentList() != null && !cachedFeedback.getCommentList().isEmpty();
  }

  @Override
  public View getContentView() {
    return fragmentView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Each key written here is read back under the same name in onFragmentCreate.
    outState.putParcelable("flyoutParams", flyoutParams);
    outState.putBoolean("fullScreenActivity", fullScreenActivity);
    outState.putBoolean("resetSoftInputMode", resetSoftInputMode);
    // Saved as an ordinal, which onFragmentCreate uses as an index into values().
    outState.putInt("flyoutTypeOrdinal", flyoutType.ordinal());
    outState.putString("moduleName", analyticsTag.toString());
    outState.putBoolean("isTablet", isTablet);
    outState.putParcelable("mediaItem", pendingMediaItem);
    outState.putParcelable("stickerItem", pendingSticker);
    outState.putString("requestId", requestId);
    outState.putString("photoId", photoId);
    outState.putBoolean("showKeyboard", showKeyboardOnResume);
    outState.putBoolean("has_started_typing", hasStartedTyping);
  }

  @Override
  public void onResume() {
    super.onResume();

    perfUtil.startResumeMarker();

    perfUtil.startResumeSequence();

    // register this fragment to the event bus.
    registerEventSubscribers(subscriberList);
    // Subscribers are added to the list first, so they are all attached when the list registers
    // with the bus.
    subscriberList.register(eventBus);

    // commentsAdapter and commentCollection are built in initCommentViews, so onActivityCreated
    // must have run before this point.
    commentsAdapter.resume();
    setupKeyboardOnResume();
    // The initial load runs only on an empty collection. The collection survives view re-creation
    // until onDestroy() releases it, so a return to this fragment does not reload.
    if (commentCollection.isEmpty()) {
      loadInitialFeedback();
    }
    // A new watcher is built on each onResume() with the current post id. "-1" stands in when there is no
    // feedback, and setFeedback updates the id later.
    selfCensorshipWatcher =
        new SelfCensorshipTextWatcher(
            analyticsLogger,
            new UFISelfCensorshipTextWatcherEventBuilder(
                analyticsTag,
                feedback == null ? "-1" : feedback.getLegacyApiPostId(),
                System.nanoTime()));
    // Both watchers are added here and removed in onPause, so each resume adds one of each.
    commentBox.addTextChangedListener(selfCensorshipWatcher);
    commentBox.addTextChangedListener(commentTextWatcher);
    if (eventBus != null) {
      eventBus.post(new FlyoutEvents$FlyoutOnResumeEvent());
    }

    // Initialize hasStartedTyping to false if the edit box is empty, true otherwise.
    hasStartedTyping = !Strings.isNullOrEmpty(commentBox.getText().toString());

    // Shows the keyboard only if loading has already finished; otherwise the request stays
    // pending.
    showKeyboardIfRequested();

    perfUtil.stopResumeMarker();

    perfUtil.stopResumeSequence();

    perfUtil.markResumeDone();
  }

  /**
   * Each subscriber is created on first use and reused on later resumes, because
   * unregisterEventSubscribers must pass the same instances to removeSubscribers. Protected so
   * subclasses can work with the same list.
   */
  protected void registerEventSubscribers(FbEventSubscriberListManager subscriberList) {
    if (switchViewSubscriber == null) {
      switchViewSubscriber = new BaseUFIFragment$SwitchViewEventSubscriber(this);
    }
    if (commentRetrySubscriber == null) {
      commentRetrySubscriber = new BaseUFIFragment$CommentRetrySubscriber(this);
    }
    if (optimisticCommentDeleteSubscriber == null) {
      optimisticCommentDeleteSubscriber = new BaseUFIFragment$OptimisticCommentDeleteSubscriber(this);
    }
    if (likeClickedSubscriber == null) {
      likeClickedSubscriber = new BaseUFIFragment$LikeClickedEventSubscriber(this);
    }
    if (fetchPreviousCommentsSubscriber == null) {
      fetchPreviousCommentsSubscriber = new BaseUFIFragment$FetchPreviousCommentsSubscriber(this);
    }
    if (switchInlineLikersSubscriber == null) {
      switchInlineLikersSubscriber = new BaseUFIFragment$SwitchInlineCommentLikersEventSubscriber(this);
    }
    if (commentLikeClickedSubscriber == null) {
      commentLikeClickedSubscriber = new BaseUFIFragment$CommentLikeClickedEventSubscriber(this);
    }
    if (commentClickedSubscriber == null) {
      commentClickedSubscriber = new BaseUFIFragment$CommentClickedEventSubscriber(this);
    }
    if (commentTouchedSubscriber == null) {
      commentTouchedSubscriber = new BaseUFIFragment$CommentTouchedEventSubscriber(this);
    }
    if (commentDeleteSubscriber == null) {
      commentDeleteSubscriber = new BaseUFIFragment$CommentDeleteEventSubscriber(this);
    }
    if (banUserSubscriber == null) {
      banUserSubscriber = new BaseUFIFragment$BanUserEventSubsciber(this);
    }
    if (commentsLoadingSubscriber == null) {
      commentsLoadingSubscriber = new BaseUFIFragment$CommentsLoadingEventSubscriber(this);
    }
    if (openEditHistorySubscriber == null) {
      openEditHistorySubscriber = new BaseUFIFragment$OpenCommentEditHistoryEventSubscriber(this);
    }
    if (commentEditSubscriber == null) {
      commentEditSubscriber = new BaseUFIFragment$CommentEditEventSubscriber(this);
    }
    if (commentEditDoneSubscriber == null) {
      commentEditDoneSubscriber = new BaseUFIFragment$CommentEditDoneEventSubscriber(this);
    }
    if (commentFetchFinishedSubscriber == null) {
      commentFetchFinishedSubscriber = new BaseUFIFragment$CommentFetchFinishedEventSubscriber(this);
    }

    subscriberList.addSubscribers(new FbEventSubscriber[] {
        switchViewSubscriber,
        commentRetrySubscriber,
        optimisticCommentDeleteSubscriber,
        likeClickedSubscriber,
        fetchPreviousCommentsSubscriber,
        switchInlineLikersSubscriber,
        commentLikeClickedSubscriber,
        commentClickedSubscriber,
        commentTouchedSubscriber,
        commentDeleteSubscriber,
        banUserSubscriber,
        commentsLoadingSubscriber,
        openEditHistorySubscriber,
        commentEditSubscriber,
        commentEditDoneSubscriber,
        commentFetchFinishedSubscriber
    });
  }

  /**
   * Passes exactly the sixteen instances added in registerEventSubscribers.
   */
  protected void unregisterEventSubscribers(FbEventSubscriberListManager subscriberList) {
    subscriberList.removeSubscribers(new FbEventSubscriber[] {
        switchViewSubscriber,
        commentRetrySubscriber,
        optimisticCommentDeleteSubscriber,
        likeClickedSubscriber,
        fetchPreviousCommentsSubscriber,
        switchInlineLikersSubscriber,
        commentLikeClickedSubscriber,
        commentClickedSubscriber,
        commentTouchedSubscriber,
        commentDeleteSubscriber,
        banUserSubscriber,
        commentsLoadingSubscriber,
        openEditHistorySubscriber,
        commentEditSubscriber,
        commentEditDoneSubscriber,
        commentFetchFinishedSubscriber});
  }

  @Override
  public void onPause() {
    // Cancels every perf marker that a load in progress may have left running.
    endPerfTracking();

    applyWindowFlags();

    // Live comment pushes stop here; onFeedbackLoaded subscribes again.
    unsubscribeLiveComments();
    tasksManager.cancelAll();
    // Cancelling all tasks also drops an in-flight post's callback, so the posting flag is cleared
    // here to keep the input controls from staying disabled.
    commentPosting = false;

    if (feedback != null && feedback.getId() != null) {
      // Announces the current feedback id on the bus as the flyout pauses.
      eventBus.post(new FlyoutEvents$FeedbackUpdatedEvent(feedback.getId()));
    }

    eventBus.post(new FlyoutEvents$FlyoutOnPauseEvent());
    // Unregisters after posting the pause event.
    subscriberList.unregister(eventBus);

    if (commentsAdapter != null) {
      commentsAdapter.unregisterLoadingSubscriber();
      commentsAdapter.notifyDataSetChanged();
    }

    if (commentClickDialogHelper != null) {
      commentClickDialogHelper.dismissMenu();
    }

    // A non-null draft is stored under its legacy post id, the same id getLegacyPostId returns; an
    // empty draft removes any stored one. initCommentViews reads the draft back with remove.
    PendingCommentInputEntry pendingInput = buildCommentInputEntry();
    if (pendingInput != null) {
      pendingCommentInputCache.put(pendingInput.legacyApiPostId, pendingInput);
    } else {
      pendingCommentInputCache.remove(getLegacyPostId());
    }

    // Stop listening to text changes when not in view.
    if (commentBox != null) {
      if (selfCensorshipWatcher != null) {
        commentBox.removeTextChangedListener(selfCensorshipWatcher);
      }
      commentBox.removeTextChangedListener(commentTextWatcher);
    }

    // The context is cast to Activity for hiding the keyboard.
    KeyboardUtils.hideSoftKeyboard((Activity) getContext());

    super.onPause();
  }

  private String getLegacyPostId() {
    // flyoutParams takes precedence; photo flyouts without params fall back to photoId.
    // getFeedbackId follows the same rule.
    return flyoutParams != null ? flyoutParams.postId : photoId;
  }

  private String getFeedbackId() {
    return flyoutParams != null ? flyoutParams.feedbackId : photoId;
  }

  private void endPerfTracking() {
    // Called at the start of onPause.
    perfUtil.cancelLoadMarker();
    perfUtil.cancelEndToEndMarker();
    perfUtil.cancelFetchMarker();
    perfUtil.cancelRenderMarker();
    perfUtil.cancelCacheFetchMarker();
    perfUtil.cancelNetworkFetchMarker();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Re-applies the placeholder image rule for the new screen size and orientation.
    adjustPlaceholderMargin(newConfig);
  }

  /**
   * A null feedback is ignored. Otherwise flyoutParams is rebuilt from the new feedback on every
   * call, so callers pass the logging params they want kept, as onHeaderViewFinished and
   * showFetchedComments do.
   */
  public void setFeedback(GraphQLFeedback newFeedback, FeedbackLoggingParams loggingParams) {
    if (newFeedback != null) {
      feedback = newFeedback;

      flyoutParams = FlyoutParams.create(feedback, loggingParams);
      if (newFeedback.getCommentCount() != 0) {
        commentCount = newFeedback.getCommentCount();
      }
      // The watcher exists only after the first onResume; until then the id set in onResume is
      // used.
      if (selfCensorshipWatcher != null) {
        selfCensorshipWatcher.setTargetId(feedback.getLegacyApiPostId());
      }
    }
  }

  /**
   * Intercept hardware back button here so we can handle dismissing the sticker pane.
   */
  public boolean onBackPressed() {
    // Returns true to consume the back press only while the sticker popup is open.
    if (stickerPopupOpen) {
      hideStickerPopup();
      return true;
    }
    return false;
  }

  /**
   * All conditions must hold: a pending request, params that allow the viewer to comment, a
   * comment box, and an indicator that is not loading. The flag is cleared only after the keyboard
   * is shown, so a later call can try again.
   */
  final void showKeyboardIfRequested() {
    if (showKeyboardOnResume) {
      if (flyoutParams != null && flyoutParams.canViewerComment && commentBox != null) {
        if (loadingIndicator != null && !loadingIndicator.isLoading()) {
          commentBox.requestFocus();
          KeyboardUtils.showSoftKeyboard(getContext(), commentBox);
          showKeyboardOnResume = false;
        }
      }
    }
  }

  private void adjustPlaceholderMargin(Configuration newConfig) {
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    View placeholderView = noCommentsPlaceholder.findViewById(
        R.id.feed_flyout_no_comments_placeholder_image_view);
    // On displays 540 pixels high or less, the placeholder image is hidden.
    if (displayMetrics.heightPixels <= 540) {
      placeholderView.setVisibility(View.GONE);
    } else {
      placeholderView.setVisibility(View.VISIBLE);
      // The margin is adjusted only at a density of exactly 1.0. Example: portrait gives 20 * 1.0
      // + 0.5, truncated to 20 px; landscape gives 0. At other densities the layout params are
      // left untouched.
      if (displayMetrics.density == 1.0) {
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) placeholderView.getLayoutParams();
        if (layoutParams != null) {
          int marginBottom = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ?
              20 : 0;
          layoutParams.bottomMargin = marginBottom != 0 ?
              (int) (marginBottom * displayMetrics.density + 0.5f) : 0;
          placeholderView.setLayoutParams(layoutParams);
        }
      }
    }
  }

  void likeComment(GraphQLComment comment) {
      // The UI is updated optimistically before the request. The field feedback is replaced by the
      // mutated feedback, and the old value is kept for the callback.
      FeedbackMutator.Result result =
              feedbackMutator.setCommentLike(feedback, comment, actorCache.getCurrentActor());
      GraphQLFeedback previousFeedback = feedback;
      feedback = result.commentFeedback;
      GraphQLComment updatedComment = result.comment;

      eventBus.post(new FlyoutEvents$CommentLikeActionResultEvent(updatedComment, TriState.UNSET));
      // The updated comment goes into the collection so the adapter redraws it with its new like
      // state.
      commentCollection.appendComment(updatedComment);
      commentsAdapter.notifyDataSetChanged();

      // Make the request after updating the UI.
      TogglePostLikeParams params = TogglePostLikeParams.newBuilder()
          .setFeedbackLoggingParams(flyoutParams.loggingParams)
          .setLikeableId(updatedComment.getFeedback().getLegacyApiPostId())
          .setLiked(updatedComment.getFeedback().getDoesViewerLike())
          .setActor(actorCache.getCurrentActor())
          .build();
      ListenableFuture future = feedbackGenerator.togglePostLike(params);

      analyticsLogger.reportEvent(
          eventsBuilder.createCommentLikeEvent(
              "feed_flyout_comment_like",
              updatedComment.getFeedback().getLegacyApiPostId(),
              String.valueOf(updatedComment.getFeedback().getDoesViewerLike()),
              analyticsTag));
      // The callback gets the updated comment, the original comment and the previous feedback.
      BaseUFIFragment$4 callback =
          new BaseUFIFragment$4(this, updatedComment, comment, previousFeedback);

      // Task key per comment, built from the comment's legacy id.
      tasksManager.runTask("comment_like_" + updatedComment.getFeedback().getLegacyApiPostId(),
          Callables.returning(future), callback);
  }

  private void deleteComment(GraphQLComment comment) {
    // The dialog is shown only after the delete request has been issued; the callback receives it.
    DialogFragment progress = ProgressDialogFragment.newInstance(getProgressMessageResId(),
        true, true, true);
    DeleteCommentParams$Builder builder = new DeleteCommentParams$Builder();
    // The comment is addressed by its own feedback's legacy id, while both story id and legacy
    // post id come from the parent feedback.
    builder.setCommentId(comment.getFeedback().getLegacyApiPostId())
        .setStoryId(feedback.getLegacyApiPostId())
        .setLegacyApiPostId(feedback.getLegacyApiPostId())
        .setCommentGraphQLId(comment.getId().toString());
    analyticsLogger.reportEvent(eventsBuilder.createCommentEvent(
        "feed_flyout_comment_delete",
        comment.getFeedback().getLegacyApiPostId(),
        analyticsTag));
    ListenableFuture future = feedbackGenerator.deleteComment(builder.build());
    BaseUFIFragment$5 callback = new BaseUFIFragment$5(this, progress, comment);

    progress.show(getFragmentManager(), null);

    lastActionTime = monotonicClock.now();
    // Marks the user as interacting and records the time of this action, as banUser also does.
    interactionLogger.setUserInteracting(true);
    tasksManager.runTask("delete_comment_" + comment.getFeedback().getLegacyApiPostId(),
        Callables.returning(future), callback);
  }

  private void banUser(String user_id, GraphQLComment comment) {
    analyticsLogger.reportEvent(
        eventsBuilder.createCommentEvent(
            "feed_flyout_ban_user",
            comment.getFeedback().getLegacyApiPostId(),
            analyticsTag));
    DialogFragment progress = ProgressDialogFragment.newInstance(R.string.feed_banning_user,
        true, true, true);

    Bundle operationParams = new Bundle();
    // The given user_id is sent as the current user and the comment author as the user to block.
    // Both are parsed with Long.valueOf, which throws NumberFormatException on non-numeric ids.
    operationParams.putLong(FriendingClient.PARAM_CURRENT_USER_ID, Long.valueOf(user_id));
    operationParams.putLong(FriendingClient.PARAM_USER_ID, Long.valueOf(comment.getAuthor().getId()));
    BlueServiceOperationFactory.OperationFuture holder =
        operationFactory.newInstance(FriendingServiceHandler.BLOCK_USER, operationParams).start();
    BaseUFIFragment$6 callback = new BaseUFIFragment$6(this, progress, comment);
    progress.show(getFragmentManager(), null);

    lastActionTime = monotonicClock.now();
    interactionLogger.setUserInteracting(true);
    // The task key names the commented item, so each comment has its own ban task.
    tasksManager.runTask("ban_user_and_delete_comment_" + comment.getFeedback().getLegacyApiPostId(),
        Callables.returning(holder), callback);
  }

  void editComment(GraphQLComment comment, Editable editable) {
    analyticsLogger.reportEvent(eventsBuilder
        .createCommentEvent("feed_flyout_comment_edit", comment.getFeedback().getLegacyApiPostId(),
            analyticsTag));

    // The edited comment is built locally from the new text and mention ranges, then passed both
    // in the request and to the callback, together with the original.
    GraphQLComment updatedComment =
        FeedCommentPreview.updateTextAndEntities(comment,
            editable.toString(),
            MentionsUtils.getEntityRanges(editable));

    String attachedPhotoId = null;
    // The attached photo id is kept only when the first attachment has PHOTO style and carries
    // media; otherwise null is sent.
    if (comment.hasAttachments()
        && attachmentStyleUtil.getStyle(comment.getFirstAttachment())
            == GraphQLStoryAttachmentStyle.PHOTO) {
      GraphQLStoryAttachment attachment = comment.getAttachments().get(0);
      if (attachment.getMedia() != null) {
        attachedPhotoId = attachment.getMedia().getId();
      }
    }

    EditCommentParams params = new EditCommentParams(
      feedback.getLegacyApiPostId(),
      comment.getFeedback().getLegacyApiPostId(),
      MentionsUtils.toMarkup(editable),
      attachedPhotoId,
      updatedComment
    );

    ListenableFuture future = feedbackGenerator.editComment(params);
    BaseUFIFragment$7 callback = new BaseUFIFragment$7(this, comment, updatedComment);

    tasksManager.runTask("edit_comment_" + comment.getFeedback().getLegacyApiPostId(),
        Callables.returning(future), callback);
  }

  /**
   * Drops every loaded comment by the author of the given comment (after the author was banned).
   */
  void removeCommentsByUser(GraphQLComment comment) {
    // Returns early when the comment has no author or the collection is released.
    if (comment.getAuthor() == null || commentCollection == null) {
      return;
    }
    String authorId = comment.getAuthor().getId();
    List<GraphQLComment> toRemove = Lists.newArrayList();
    // Matches are collected first and removed in a second loop, so the indexed walk is not
    // disturbed by removals. Comments without an author, or with a null author id, never match.
    for (int i = 0; i < commentCollection.size(); i++) {
      GraphQLComment loaded = commentCollection.get(i);
      if (loaded != null && loaded.getAuthor() != null
          && authorId != null && authorId.equals(loaded.getAuthor().getId())) {
        toRemove.add(loaded);
      }
    }
    for (GraphQLComment loaded : toRemove) {
      commentCollection.removeComment(loaded);
    }
    if (commentsAdapter != null) {
      commentsAdapter.notifyDataSetChanged();
    }
  }

  void fetchComment(String commentId) {
    // Fetched under the parent feedback's legacy post id; the task key is per comment id.
    ListenableFuture future =
        feedbackLoader.fetchComment(feedback.getLegacyApiPostId(), commentId);
    BaseUFIFragment$8 callback = new BaseUFIFragment$8(this);

    tasksManager.runTask("fetch_comment_" + commentId, Callables.returning(future), callback);
  }

  protected void onSetupHeaderView(
      GraphQLFeedback feedback,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action) {
    if (feedback != null) {
      // Keeps the current logging params when flyoutParams exists, then merges the feedback's
      // comments.
      if (flyoutParams == null) {
        setFeedback(feedback, null);
      } else {
        setFeedback(feedback, flyoutParams.loggingParams);
      }
      mergeFeedbackComments(feedback);
    }
  }

  /**
   * Called once loaded feedback is shown: its new comments are pushed live from then on.
   */
  protected void onFeedbackLoaded(GraphQLFeedback feedback) {
    subscribeLiveComments();
  }

  void updateFeedbackCache(GraphQLFeedback result) {
    // Four outcomes: null with a positive commentCount logs a miss; null with no known comments
    // logs nothing; stale feedback logs stale; anything else logs a hit. All three logs read
    // flyoutParams.feedbackId.
    if (result == null) {
      if (commentCount > 0) {
        // A null result while the comment count suggests existing comments.
        prefetchAnalytics.logCacheMiss(flyoutParams.feedbackId);
      }
    } else if (isFeedbackStale(result)) {
      prefetchAnalytics.logCacheStale(flyoutParams.feedbackId);
    } else {
      prefetchAnalytics.logCacheHit(flyoutParams.feedbackId);
    }
  }

  private GraphQLFeedback loadCachedFeedback(boolean canReturnEmptyResult) {
    ListenableFuture future;

    // A photo id takes precedence over the feedback id in flyoutParams.
    if (!Strings.isNullOrEmpty(photoId)) {
      future = feedbackLoader.loadCachedFeedbackForPhoto(photoId);
    } else if (flyoutParams != null && !Strings.isNullOrEmpty(flyoutParams.feedbackId)) {
      future = feedbackLoader.loadCachedFeedback(flyoutParams.feedbackId);
    } else {
      // There's nothing to load.
      return null;
    }

    // Tells the callback whether the result was delivered inline.
    boolean runsSynchronously = future.isDone();

    AbstractDisposableFutureCallback callback =
        new BaseUFIFragment$9(this, runsSynchronously, canReturnEmptyResult);

    // When the future is already complete, the callback runs inline and the value is returned.
    // Otherwise a task is started and null is returned, which callers read as "not known yet".
    // Futures.getUnchecked throws if the future failed.
    if (future.isDone()) {
      // The cached result is already available: deliver it right away.
      GraphQLFeedback cachedFeedback = (GraphQLFeedback) Futures.getUnchecked(future);
      callback.onSuccess(cachedFeedback);
      return cachedFeedback;
    } else {
      tasksManager.startTask("fetch_cached_feedback", future, callback);
      return null;
    }
  }

  private void markPostingCommentsOffline(GraphQLFeedback feedback) {
    // Only comments still in the POSTING state that have no server legacy id are marked OFFLINE.
    // Comments are changed in place, not replaced.
    for (GraphQLComment comment : feedback.getCommentList()) {
      if (comment.getPublishState() == GraphQLFeedOptimisticPublishState.POSTING &&
          comment.getFeedback() != null && comment.getFeedback().getLegacyApiPostId() == null) {
        comment.setPublishState(GraphQLFeedOptimisticPublishState.OFFLINE);
      }
    }
  }

  void updateCommentsPagination(GraphQLFeedback result, boolean onSubscription) {
    // Only perf markers are affected. onSubscription picks the initial-load mark over the
    // load-more mark, and unloadable feedback cancels the load marker.
    if (perfUtil.isLoadTracked()) {
      if (result != null && isFeedbackLoadable(result)) {
        if (onSubscription) {
          perfUtil.markInitialLoad();

          perfUtil.startRenderMarker();
          commentsListView.addOnDrawListener(new BaseUFIFragment$10(this));
        } else {
          perfUtil.markLoadMore();

          perfUtil.startRenderMarker();
          commentsListView.addOnDrawListener(new BaseUFIFragment$11(this));
        }

        perfUtil.stopLoadMarker();
      } else {
        perfUtil.cancelLoadMarker();
      }
    }
  }

  /**
   * Ids are tried in order: feedback id, then legacy post id, then photo id. Example: params with
   * a null feedbackId and postId "123" call fetchFeedbackByLegacyApiPostId and run task
   * "fetch_feedback_123".
   */
  final void fetchFeedbackData() {
    // Skip while loading is blocked by the animation or the fragment isn't resumed.
    if (feedLoadBlocked || commentLoadBlocked || !isResumed()) {
      return;
    }

    // The loading event is posted before the id checks, including the path that throws.
    eventBus.post(new FlyoutEvents$CommentsLoadingEvent(true));

    final ListenableFuture f;
    final String feedbackId;

    if (flyoutParams != null && flyoutParams.feedbackId != null) {
      f = feedbackLoader.fetchFeedback(flyoutParams.feedbackId);
      feedbackId = flyoutParams.feedbackId;
    } else if (flyoutParams != null && flyoutParams.postId != null) {
      f = feedbackLoader.fetchFeedbackByLegacyApiPostId(flyoutParams.postId);
      feedbackId = flyoutParams.postId;
    } else if (!Strings.isNullOrEmpty(photoId)) {
      f = feedbackLoader.fetchFeedbackForPhoto(photoId);
      feedbackId = photoId;
    } else {
      // We don't have a feedback or legacy api id. Loading cannot proceed.
      perfUtil.markLoadFailed();
      throw new RuntimeException("Neither a legacy api post id nor a feedback id exists.");
    }

    tasksManager.runTask("fetch_feedback_" + feedbackId, Callables.returning(f),
        feedbackFetchCallback);
  }

  /**
   * Null until onActivityCreated builds it.
   */
  private DisposableFutureCallback<GraphQLFeedback> feedbackFetchCallback;

  final void subscribeLiveComments() {
    // Subscribes with the feedback held at call time. The tag string must match the one in
    // unsubscribeLiveComments.
    liveComments.subscribe(
        feedback,
        new BaseUFIFragment$12(this),
        "UFIFLyoutFragmentComments");
  }

  private void unsubscribeLiveComments() {
    liveComments.unsubscribe("UFIFLyoutFragmentComments");
  }

  private void onCommentsCancelled(CancellationException e) {
    perfUtil.cancelEndToEndMarker();

    perfUtil.cancelFetchMarker();

    perfUtil.cancelRenderMarker();

    // Ends the loading state announced when the fetch started.
    eventBus.post(new FlyoutEvents$CommentsLoadingEvent(false));
  }

  /**
   * Fetches the latest comments so they can be appended.
   */
  final void fetchNewComments() {
    // Uses the same gating as fetchFeedbackData.
    if (feedLoadBlocked || commentLoadBlocked || !isResumed()) {
      return;
    }
    eventBus.post(new FlyoutEvents$CommentsLoadingEvent(true));

    // A pending refresh sends a null cursor, so comments come from the start; otherwise they
    // continue after the collection's after cursor.
    ListenableFuture<GraphQLFeedback> f =
        feedbackLoader.fetchNewComments(flyoutParams.feedbackId,
            pendingCommentRefresh ? null : commentCollection.getAfterCursor());

    BaseUFIFragment$13 c = new BaseUFIFragment$13(this);

    tasksManager.runTask("fetch_new_comments", Callables.returning(f), c);
  }

  protected void onHeaderViewFinished(
      GraphQLFeedback newFeedback,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackSource type,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action) {
    // With a refresh pending, the collection is cleared before merging, so the fetched page
    // replaces the old comments instead of being added to them.
    eventBus.post(new FlyoutEvents$CommentsLoadingEvent(false));
    if (pendingCommentRefresh) {
      resetCommentPagination();
    }

    mergeFeedbackComments(newFeedback);
    // Deliver like and comment count updates for feedback
    setFeedback(newFeedback, flyoutParams.loggingParams);

    loadingIndicator.hideLoading();
  }

  final void fetchPreviousComments() {
    // Skip while loading is blocked by the animation or the fragment isn't resumed.
    if (feedLoadBlocked || commentLoadBlocked || !isResumed()) {
      return;
    }

    eventBus.post(new FlyoutEvents$CommentsLoadingEvent(true));

    // A page held by the viewport manager is shown without a network call and then cleared, so it
    // is used only once.
    if (viewportStateManager.hasCurrentFeedback()) {
      showFetchedComments(viewportStateManager.getCurrentFeedback());
      viewportStateManager.setCurrentFeedback(null);
    } else {
      // Requests older comments that come before the collection's before cursor.
      ListenableFuture<GraphQLFeedback> f =
          feedbackLoader.fetchPreviousComments(flyoutParams.feedbackId,
              commentCollection.getBeforeCursor());

      BaseUFIFragment$14 c = new BaseUFIFragment$14(this);

      tasksManager.runTask("fetch_previous_comments", Callables.returning(f), c);
    }
  }

  protected void showFetchedComments(GraphQLFeedback newFeedback) {
    eventBus.post(new FlyoutEvents$CommentsLoadingEvent(false));
    // Remember the offset of the first comment view so the user's position is kept.
    int anchoredIndex =
        Math.max(getAdapterHeaderCount() - commentsListView.getFirstVisiblePosition(), 0);
    View anchorView = commentsListView.getChildAt(anchoredIndex);
    int anchoredEdgeOffset = anchorView != null ? anchorView.getTop() : 0;

    appendFeedbackComments(newFeedback);

    // Deliver like and comment count updates for feedback
    setFeedback(newFeedback, flyoutParams.loggingParams);

    loadingIndicator.hideLoading();

    if (newFeedback != null && !newFeedback.isIncomplete()) {
      // After prepending, selects the row that was previously first. Example: 10 comments
      // prepended under 2 headers gives setSelectionFromTop(12, offset), so the same comment stays
      // at its old pixel offset.
      int newSelection = newFeedback.getCommentList().size() + getAdapterHeaderCount();
      commentsListView.setSelectionFromTop(newSelection, anchoredEdgeOffset);
    }
  }

  private void resetCommentPagination() {
    if (commentCollection != null) {
      commentCollection.clear();
      commentsAdapter.notifyDataSetChanged();
    }
    // The flag is cleared even when the collection is already released.
    pendingCommentRefresh = false;
  }

  private int getAdapterHeaderCount() {
    return commentsAdapter.getHeaderRowCount();
  }

  void reportMissingPageInfo(GraphQLFeedback newFeedback) {
    // Records which comment fields were null as T/F flags, with a sample rate of 1.
    SoftError err = SoftError.newBuilder(
        "pageInfo_equal_to_null",
        "Feedback ID: " + newFeedback.getId() + ";" +
            "Threaded Enabled: " + (newFeedback.hasTopLevelComments() ? "T" : "F") + ";" +
            "Comments is Null: " + (newFeedback.getComments() == null ? "T" : "F") + ";" +
            "TopLevelComments is Null: "
            + (newFeedback.getTopLevelComments() == null ? "T" : "F") + ";")
        .setSampleRate(1).build();
    errorReporter.softReport(err);
  }

  private void mergeFeedbackComments(GraphQLFeedback newFeedback) {
    // Feedback is merged only when it is complete and its id equals flyoutParams.feedbackId;
    // anything else is ignored.
    if (newFeedback != null && !newFeedback.isIncomplete() &&
        newFeedback.getId().equals(flyoutParams.feedbackId)) {
      // The viewport manager gets the first chance to handle the new comments; only when it
      // returns false are they appended to the collection.
      if (!viewportStateManager.loadNewComments(commentCollection, newFeedback)) {
        if (newFeedback.getCommentsPageInfo() == null) {
          reportMissingPageInfo(newFeedback);
        }

        commentCollection.appendComments(newFeedback.getCommentList(),
            newFeedback.getCommentsPageInfo());
      }

      if (commentsAdapter != null) {
        commentsAdapter.notifyDataSetChanged();
      }

      // The placeholder is hidden here but never shown again by this method.
      if (newFeedback.getCommentCount() > 0) {
        noCommentsPlaceholder.setVisibility(View.GONE);
      }
    }
  }

  private void appendFeedbackComments(GraphQLFeedback newFeedback) {
    if (newFeedback != null && !newFeedback.isIncomplete() && newFeedback.getCommentList() != null
        && !newFeedback.getCommentList().isEmpty()) {
      // Older pages are prepended so they appear above the loaded comments; empty or incomplete
      // feedback is skipped.
      commentCollection.prependComments(newFeedback.getCommentList(),
          newFeedback.getCommentsPageInfo());

      if (!newFeedback.getCommentList().isEmpty()) {
        commentsAdapter.notifyDataSetChanged();
      }

      if (newFeedback.getCommentCount() > 0) {
        noCommentsPlaceholder.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Created lazily in registerEventSubscribers and kept for the fragment's lifetime.
   */
  private BaseUFIFragment$CommentEditEventSubscriber commentEditSubscriber;
  private BaseUFIFragment$CommentEditDoneEventSubscriber commentEditDoneSubscriber;
  private BaseUFIFragment$CommentFetchFinishedEventSubscriber commentFetchFinishedSubscriber;
  private BaseUFIFragment$CommentClickedEventSubscriber commentClickedSubscriber;
  private BaseUFIFragment$CommentLikeClickedEventSubscriber commentLikeClickedSubscriber;
  private BaseUFIFragment$CommentTouchedEventSubscriber commentTouchedSubscriber;
  private BaseUFIFragment$CommentDeleteEventSubscriber commentDeleteSubscriber;
  private BaseUFIFragment$CommentRetrySubscriber commentRetrySubscriber;
  private BaseUFIFragment$BanUserEventSubsciber banUserSubscriber;
  private BaseUFIFragment$CommentsLoadingEventSubscriber commentsLoadingSubscriber;
  private BaseUFIFragment$LikeClickedEventSubscriber likeClickedSubscriber;
  private BaseUFIFragment$SwitchViewEventSubscriber switchViewSubscriber;
  private BaseUFIFragment$OptimisticCommentDeleteSubscriber optimisticCommentDeleteSubscriber;
  private BaseUFIFragment$FetchPreviousCommentsSubscriber fetchPreviousCommentsSubscriber;
  private BaseUFIFragment$SwitchInlineCommentLikersEventSubscriber switchInlineLikersSubscriber;
  private BaseUFIFragment$OpenCommentEditHistoryEventSubscriber openEditHistorySubscriber;

  private void initViews() {
    loadingIndicator = (LoadingIndicatorView) findViewById(R.id.loading_indicator_view);
    noCommentsPlaceholder = fragmentView.findViewById(R.id.feed_flyout_no_comments_placeholder);
    ((ImageView) noCommentsPlaceholder.findViewById(
        R.id.feed_flyout_no_comments_placeholder_image_view))
        .setImageResource(flyoutType.noCommentsResId);
    ((FbTextView) noCommentsPlaceholder.findViewById(
        R.id.feed_flyout_no_comments_text_view))
        .setText(getNoCommentsTextResId());
    // The placeholder is shown only when no comments are loaded and the flyout type wants the
    // label.
    if ((commentCollection != null && !commentCollection.isEmpty()) ||
        !flyoutType.showNoCommentsLabel) {
      noCommentsPlaceholder.setVisibility(View.GONE);
    } else {
      noCommentsPlaceholder.setVisibility(View.VISIBLE);
    }
    adjustPlaceholderMargin(getResources().getConfiguration());

    addPhotoButton = fragmentView.findViewById(R.id.commenter_add_photo_button);
    imagePreviewFrame = fragmentView.findViewById(R.id.commenter_image_preview_frame);
    imagePreviewImage = (UrlImage) fragmentView.findViewById(R.id.commenter_image_preview_image);
    imagePreviewBadge = fragmentView.findViewById(R.id.commenter_image_preview_badge);
    commentBoxView = fragmentView.findViewById(R.id.feed_flyout_comment_box);
    commentBoxDivider = fragmentView.findViewById(R.id.feed_flyout_comment_box_divider);
    // Both colours are loaded before initCommentViews, because updateSendState there sets the text
    // colour from them.
    bodyTextColor = getResources().getColor(R.color.feed_text_body_color);
    sendDisabledColor = getResources().getColor(R.color.commenter_send_button_disabled);
    // setClickListeners must come after initCommentViews, which finds the send button.
    initCommentViews();
    setClickListeners();
  }

  /**
   * Created on first use and reused until cleared. Example: opening the photo picker creates an
   * id, and the comment posted afterwards uses that same id.
   */
  private String getOrCreateRequestId() {
    if (requestId == null) {
      requestId = SafeUUIDGenerator.generateUuid().toString();
    }
    return requestId;
  }

  private void clearRequestId(String clearId) {
    // Cleared only when the ids match, so finishing an older request does not drop the id of the
    // current draft.
    if (Objects.equal(clearId, requestId)) {
      requestId = null;
    }
  }

  private int sendDisabledColor;
  private int bodyTextColor;

  private boolean canAttachPhoto() {
    // Photos are disabled when the viewer acts as a named page while the current actor has page
    // info, or when the feedback disallows photo comments. With null feedback, only the flyout
    // type decides.
    boolean isCommentDisabled =
        (feedback != null &&
            feedback.getViewerActsAsPage() != null &&
            !StringUtil.isBlank(feedback.getViewerActsAsPage().name) &&
            actorCache.getCurrentActor().getPageInfo() != null) ||
            (feedback != null && !feedback.getCanViewerCommentWithPhoto());
    return !isCommentDisabled && flyoutType.enablePhotoComment;
  }

  final void openPhotoPicker() {
    // The request id travels in the picker intent; the result comes back to onActivityResult under
    // request code 954.
    startActivityForResult(
        intentBuilder.buildIntent(context, BaseUFIFragment.class.getSimpleName(),
            getOrCreateRequestId()),
        954);
  }

  private void setPendingMedia(@Nullable MediaItem mediaItem) {
    // When photos are not allowed, the photo is dropped and both the preview and the button are
    // hidden, without calling updateSendState.
    if (!canAttachPhoto()) {
      pendingMediaItem = null;
      imagePreviewFrame.setVisibility(View.GONE);
      addPhotoButton.setVisibility(View.GONE);
    } else {
      pendingMediaItem = mediaItem;
      if (pendingMediaItem == null) {
        imagePreviewFrame.setVisibility(View.GONE);
        imagePreviewImage.setImageParams((FetchImageParams) null);
      } else {
        imagePreviewFrame.setVisibility(View.VISIBLE);
        // The preview image is fetched at the size of its layout params, from the media item's
        // local file path.
        int width = imagePreviewImage.getLayoutParams().width;
        int height = imagePreviewImage.getLayoutParams().height;
        final ImageCacheKey.Options options =
            ImageCacheKey.Options.newBuilder().setSize(width, height).build();
        FetchImageParams params =
            FetchImageParams.newBuilder(Uri.fromFile(new File(mediaItem.getPath())))
            .setOptions(options)
            .build();
        imagePreviewImage.setImageParams(params);
      }
      // The add-photo button stays disabled while a photo is pending, so at most one can be
      // attached.
      addPhotoButton.setEnabled(pendingMediaItem == null);

      updateSendState();
    }
  }

  private void setPendingSticker(@Nullable StickerItem stickerItem) {
    // When sticker commenting is off, any sticker is dropped and no view is touched.
    if (!stickerCommentingEnabled.get()) {
      pendingSticker = null;
    } else {
      pendingSticker = stickerItem;
      // Choosing a sticker hides the photo preview; pendingMediaItem itself is not changed here.
      if (stickerItem != null) {
        imagePreviewFrame.setVisibility(View.GONE);
        imagePreviewImage.setImageParams((FetchImageParams) null);
      }

      addPhotoButton.setEnabled(pendingMediaItem == null);

      updateSendState();
    }
  }

  protected void showContentFragment(UFIContentFragment contentFragment) {
    containerFragment.setContentFragment(contentFragment);
  }

  final void showContentFragmentForFeedback(GraphQLFeedback feedback) {
    // Checks the argument for loadability but reads this.feedback to decide whether the comment
    // box is shown.
    if (isFeedbackLoadable(feedback)) {
      loadingIndicator.hideLoading();
      commentsGroupView.setVisibility(View.VISIBLE);
      if (this.feedback.getCanViewerComment()) {
        commentBoxView.setVisibility(View.VISIBLE);
        commentBoxDivider.setVisibility(View.VISIBLE);
      } else {
        commentBoxView.setVisibility(View.GONE);
        commentBoxDivider.setVisibility(View.GONE);
      }
    }
  }

  private boolean isFeedbackLoadable(GraphQLFeedback fb) {
    // Requires complete feedback with likers, reshares or seen-by data, plus comments unless at
    // most one is expected. Example: commentCount 3 with an empty list is not loadable;
    // commentCount 1 with an empty list is.
    return fb != null && this.feedback != null && !fb.isIncomplete() &&
        (fb.getLikers() != null || fb.getReshares() != null
            || fb.getSeenBy() != null) &&
        (commentCount <= 1 || (fb.getCommentList() != null && !fb.getCommentList().isEmpty()));
  }

  private void setClickListeners() {
    sendButton.setOnClickListener(new BaseUFIFragment$15(this));
    // Sets the initial send or sticker icon.
    updateSendButton();

    addPhotoButton.setOnClickListener(new BaseUFIFragment$16(this));

    imagePreviewBadge.setOnClickListener(new BaseUFIFragment$17(this));

    // Hidden up front when photos are not allowed.
    if (!canAttachPhoto()) {
      addPhotoButton.setVisibility(View.GONE);
      imagePreviewFrame.setVisibility(View.GONE);
    }
  }

  // Sticker popup related code
  private Optional<StickerPopup> stickerPopupOptional = Optional.absent();

  /**
   * Mirrors whether the popup is open; the send icon, the photo button and onBackPressed read it.
   */
  private boolean stickerPopupOpen = false;

  final boolean isStickerPopupVisible() {
    return stickerPopupOptional.isPresent() && stickerPopupOptional.get().getVisibility() ==
        View.VISIBLE;
  }

  /** Show the sticker popup. */
  final void showStickerPopup() {
    if (isStickerPopupVisible()) {
      return;
    }

    // The open-popup sequence starts on each call that gets past the visibility check.
    sequenceLogger.startSequence(StickerSequences.OPEN_STICKER_POPUP).setFlag(
        "android_comments_with_stickers",
        stickerCommentingEnabled.get().booleanValue());

    if (!stickerPopupOptional.isPresent()) {
      StickerPopup popup = new StickerPopup(getContext());
      popup.setInterface(StickerInterface.COMMENTS);
      popup.setStickerPopupListener(new BaseUFIFragment$18(this));
      // The soft keyboard is hidden only when a new popup is built.
      inputMethodManager.hideSoftInputFromWindow(getContentView().getWindowToken(), 0);
      int backgroundColour = getContentView().getDrawingCacheBackgroundColor();
      popup.setBackgroundColour(backgroundColour);
      addStickerView(popup);

      stickerPopupOptional = Optional.of(popup);
    }
    stickerPopupOptional.get().setVisibility(View.VISIBLE);
    stickerPopupOptional.get().requestFocus();
    // isShown also requires every ancestor to be visible, so the flag can stay false if the
    // container is hidden.
    setStickerPopupOpen(stickerPopupOptional.get().isShown());
  }

  /** Hide the sticker popup. */
  final void hideStickerPopup() {
    // Works when no popup exists; the divider is hidden and the flag cleared either way.
    if (stickerPopupOptional.isPresent()) {
      stickerPopupOptional.get().setVisibility(View.GONE);
      removeStickerView(stickerPopupOptional.get());
    }

    stickerDivider.setVisibility(View.GONE);
    stickerPopupOptional = Optional.absent();
    setStickerPopupOpen(false);
  }

  private void setStickerPopupOpen(boolean open) {
    // Refreshes the send icon, which switches between the normal and selected sticker icons, and
    // locks the photo button while the popup is open.
    stickerPopupOpen = open;
    updateSendButton();

    if (addPhotoButton != null) {
      addPhotoButton.setEnabled(!stickerPopupOpen);
    }
  }

  private void removeStickerView(View mStickerView) {
    // Does nothing before initCommentViews has set keyboardLayout.
    if (mStickerView != null && keyboardLayout != null) {
      keyboardLayout.removeView(mStickerView);
    }
  }

  private void addStickerView(View mStickerView) {
    // The layout is fetched again from the helper; without a helper, the one set in
    // initCommentViews is used.
    if (mStickerView != null && keyboardHelper != null) {
      keyboardLayout = keyboardHelper.getKeyboardLayout(this);
    }
    keyboardLayout.addView(mStickerView);
    // The divider is shown with the popup, and the popup is brought in front of its siblings.
    stickerDivider.setVisibility(View.VISIBLE);
    mStickerView.bringToFront();
  }
  // End sticker popup code.

  private TextWatcher commentTextWatcher = new BaseUFIFragment$26(this);

  /**
   * Rebuilt on every onResume.
   */
  private SelfCensorshipTextWatcher selfCensorshipWatcher;

  final void submitComment() {
    PendingCommentInputEntry input = buildCommentInputEntry();
    // Nothing is posted without a draft, a feedback, and permission to comment.
    if (input == null || feedback == null || !feedback.getCanViewerComment()) {
      return;
    }

    if (pendingSticker != null) {
      analyticsLogger.reportEvent(new HoneyClientEvent("comment_sticker_posted"));
      // Logs an extra event when the user had typed before sending a sticker, then resets the
      // flag.
      if (hasStartedTyping) {
        analyticsLogger.reportEvent(new HoneyClientEvent("comment_sticker_supersedes"));
        hasStartedTyping = false;
      }
    }

    noCommentsPlaceholder.setVisibility(View.GONE);

    String requestId = getOrCreateRequestId();
    // Both starts below use the STICKER_TO_COMMENT sequence, with different event names, and run
    // only when that sequence already exists.
    Sequence stickerToCommentSequence = sequenceLogger.getSequence(StickerSequences.STICKER_TO_COMMENT);
    if (stickerToCommentSequence != null) {
      stickerToCommentSequence.start(
          "StickerToPostOptimisticComment",
          /* customMetadata */ null,
          /* payload */ null,
          monotonicClock.now());
    }

    // Must run before postComment, which reads the PendingFeedback that this call caches under
    // requestId.
    GraphQLComment createdComment = createOptimisticComment(requestId, input);

    Sequence serverSideCommentSequence = sequenceLogger.getSequence(StickerSequences.STICKER_TO_COMMENT);
    if (serverSideCommentSequence != null) {
      serverSideCommentSequence.start(
          "StickerToPostServerSideComment",
          /* customMetadata */ null,
          /* payload */ null,
          monotonicClock.now());
    }

    // The local feedback gets the optimistic comment before the post event carries it to other
    // listeners.
    feedback = feedbackMutator.addComment(feedback, createdComment);
    eventBus.post(new FlyoutEvents$PostCommentEvent(feedback, flyoutParams.loggingParams));
    postComment(requestId, input, false);
  }

  /**
   * Ids and text come from the input entry cached in pendingFeedback, not from the caller's entry.
   * Protected so subclasses can add fields to the builder.
   */
  protected AddCommentParams$Builder buildAddCommentParams(String requestId,
      PendingFeedback pendingFeedback,
      FeedbackLoggingParams loggingParams,
      String moduleName) {
    return AddCommentParams
              .newBuilder()
              .setFeedbackId(pendingFeedback.getInputEntry().feedbackId)
              .setLegacyApiPostId(pendingFeedback.getInputEntry().legacyApiPostId)
              .setText(pendingFeedback.getInputEntry().text)
              .setComment(pendingFeedback.getPendingComment())
              .setLoggingParams(loggingParams)
              .setRequestId(requestId)
              .setSourceSurface(moduleName);
  }

  private void postComment(String requestId, PendingCommentInputEntry input, boolean isRetry) {
    PendingFeedback pendingFeedback = pendingFeedbackCache.getByRequestId(requestId);
    AddCommentParams$Builder builder =
        buildAddCommentParams(requestId, pendingFeedback, flyoutParams.loggingParams,
            analyticsTag.toString());
    ListenableFuture future =
        futuresGenerator.addComment(input.feedbackId, pendingFeedback, builder);
    HoneyClientEvent event =
        eventsBuilder.createCommentRequestEvent("comment_request_flyout", input.text, analyticsTag);
    analyticsLogger.reportEvent(event);

    if (selfCensorshipWatcher != null) {
      selfCensorshipWatcher.onPost();
    }

    // Cleared before the task starts, so the next draft gets a fresh id.
    clearRequestId(requestId);
    BaseUFIFragment$19 cb = new BaseUFIFragment$19(this, requestId, input);

    tasksManager.runTask("post_comment_" + requestId, Callables.returning(future), cb);

    // The input is disabled and emptied only after the request is queued; the draft's text was
    // already captured in input.
    onCommentSubmitStarted();

    commentBox.setText("");
    setPendingMedia((MediaItem) null);
    setPendingSticker((StickerItem) null);
  }

  void retryPostComment(String requestId) {
    // Does nothing when no pending entry exists for the id. Otherwise the old entry is removed, a
    // new optimistic comment is cached under the same id, and the stored input is posted again.
    PendingFeedback pendingFeedback = pendingFeedbackCache.getByRequestId(requestId);
    if (pendingFeedback != null) {
      pendingFeedbackCache.removeByRequestId(requestId);
      createOptimisticComment(requestId, pendingFeedback.getInputEntry());
      postComment(requestId, pendingFeedback.getInputEntry(), /* isRetry */ false);
    }
  }

  private GraphQLActor getCommenterActor() {
    // Acting as a page takes precedence over the current actor.
    return (feedback.getViewerActsAsPage() != null)
            ? feedback.getViewerActsAsPage().asActor()
            : actorCache.getCurrentActor();
  }

  private GraphQLComment createOptimisticComment(
          final String requestId, final PendingCommentInputEntry input) {
    GraphQLComment createdComment = null;
    GraphQLActor actor = getCommenterActor();
    // With no actor, null is returned and nothing is cached.
    if (actor != null) {
      createdComment = optimisticCommentFactory.createOptimisticComment(requestId, actor, input);

      if (flyoutQuickExperiment.isFutureCommentTimestampEnabled()) {
        // Shift the creation time by a year in seconds.
        createdComment = GeneratedGraphQLComment$Builder.toBuilder(createdComment).setCreatedTime(
            createdComment.getCreatedTime() + TimeUnit.MILLISECONDS.toSeconds(31536000000L))
            .build();
      }
      // Cached by request id; postComment and retryPostComment look it up under that id.
      pendingFeedbackCache.put(requestId, new PendingFeedback(requestId, input, createdComment));

      commentsAdapter.notifyDataSetChanged();
      commentsListView.post(new BaseUFIFragment$20(this));
    }
    return createdComment;
  }

  private void onCommentSubmitStarted() {
    // Disables the input and hides the keyboard until onCommentSubmitFinished runs.
    commentPosting = true;
    commentBox.clearFocus();
    KeyboardUtils.hideSoftKeyboardFromView(getContext(), commentBox);
    updateSendState();
  }

  final void onCommentSubmitFinished() {
    commentPosting = false;
    updateSendState();
  }

  private boolean commentPosting;

  final void updateSendState() {
    // A null send button means the views are not built, so nothing is updated. Example: while
    // posting, the box is disabled with the disabled colour, and the photo button stays off until
    // both posting ends and the popup is closed.
    if (sendButton != null) {
      imagePreviewBadge.setEnabled(!commentPosting);
      commentBox.setEnabled(!commentPosting);
      commentBoxView.setEnabled(!commentPosting);
      sendButton.setEnabled(!commentPosting);
      addPhotoButton.setEnabled(!commentPosting && !stickerPopupOpen);
      commentBox.setTextColor(commentPosting ? sendDisabledColor : bodyTextColor);

      if (commentPosting) {
        sendButton.setVisibility(View.VISIBLE);
      }
      updateSendButton();

      // Photo button visibility is recomputed on each call, so a feedback change can show or hide
      // it.
      addPhotoButton.setVisibility(canAttachPhoto() ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * The header view this fragment was last given, which the container takes back when this
   * fragment is no longer shown.
   */
  @Override
  public View getHeaderView() {
    return headerView;
  }

  @Override
  public boolean isAtTop() {
    // A released list counts as being at the top.
    return commentsListView == null || commentsListView.isAtTop();
  }

  @Override
  public void onDismissStart() {
    if (commentBox != null) {
      KeyboardUtils.hideSoftKeyboard(getContext(), commentBox);
    }
  }

  @Override
  public void onDismissEnd() {
  }

  @Override
  public void setHeaderView(final View headerView) {
    // A null view is ignored and the previous header is kept.
    if (headerView == null) {
      return;
    }
    this.headerView = headerView;
    // A view can only have one parent, so detach it from the previous one first.
    if (headerView.getParent() != null) {
      ((ViewGroup) headerView.getParent()).removeView(headerView);
    }

    // The header is placed in the footer_section container.
    final ViewGroup footerSection = (ViewGroup) findViewById(R.id.footer_section);
    footerSection.addView(headerView);
  }

  @Override
  public boolean handleDrag(float startX, float startY, Direction direction) {
    // visibleRect is reused across calls instead of being reallocated.
    commentBox.getGlobalVisibleRect(visibleRect);
    // Multi-lined comments should be scrollable
    boolean commentBoxScrollable = commentBox.getLineCount() * commentBox.getLineHeight()
          > commentBox.getHeight();

    if (visibleRect.contains((int) startX, (int) startY) && commentBoxScrollable) {
      return false;
    }
    // Drags that start inside the sticker popup are also left to the popup.
    if (stickerPopupOptional.isPresent()) {
      stickerPopupOptional.get().getGlobalVisibleRect(visibleRect);
        if (visibleRect.contains((int) startX, (int) startY)) {
          return false;
        }
    }
    // An upward drag is taken only with the list at its bottom, a downward drag only at its top;
    // other directions are never taken.
    switch (direction) {
      case UP:
        return commentsListView.isAtBottom();
      case DOWN:
        return commentsListView.isAtTop();
      default:
        return false;
      }
   }

  private void showMirroredNotice(String postedFromName) {
    // The stub field records that the notice has been inflated, so later calls do nothing; an
    // empty name shows nothing.
    if (!TextUtils.isEmpty(postedFromName) && mirroredNoticeStub == null) {
      mirroredNoticeStub = (ViewStub) findViewById(R.id.comments_mirrored_notice_stub);
      TextView noticeView = (TextView) mirroredNoticeStub.inflate();
      String noticeText =
          noticeView.getContext().getResources().getString(
              R.string.comments_mirrored_notice,
              postedFromName);
      noticeView.setText(noticeText);
      noticeView.setVisibility(View.VISIBLE);
    }
  }

  public ViewGroup getCommenterFrame() {
    return (ViewGroup) findViewById(R.id.commenter_frame);
  }

  private ViewStub mirroredNoticeStub;
  private Rect visibleRect = new Rect();
  private CustomKeyboardLayout keyboardLayout;

  private boolean fullScreenActivity = false;

  /**
   * Runs on pause. A requested soft-input reset is applied once, and for full-screen activities
   * layout flags are added to the window.
   */
  private void applyWindowFlags() {
    Activity activity = (Activity) getContext();
    if (activity == null || activity.isFinishing()) {
      return;
    }

    if (resetSoftInputMode) {
      resetSoftInputMode = false;
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    if (fullScreenActivity) {
      // Samsung devices showing the keyguard get different window flags.
      if (Build.BRAND.equals("samsung") && keyguardManager.inKeyguardRestrictedInputMode()) {
        activity.getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
      } else {
        activity.getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        );
      }
    }
  }

  private boolean resetSoftInputMode = false;

  final void updateHint() {
    // The hint changes only when the viewer acts as a page with a non-blank name; otherwise the
    // default hint stays.
    if (feedback != null && feedback.getViewerActsAsPage() != null
        && !StringUtil.isBlank(feedback.getViewerActsAsPage().name)) {
      commentBox.setHint(getResources().getString(getHintStringResId(),
          feedback.getViewerActsAsPage().name));
    }
  }

  final void restorePendingAttachments() {
    // Re-applies both attachments, which re-runs the photo and sticker permission checks.
    setPendingMedia(pendingMediaItem);
    setPendingSticker(pendingSticker);
  }

  void openEditHistory(String commentId) {
    // Replaces this fragment's content in the container with the edit history of one comment.
    containerFragment.setContentFragment(
        CommentEditHistoryFragment.newInstance(commentId, analyticsTag.toString(), false));
  }

  void openEditComment(GraphQLComment comment) {
    EditCommentFragment fragment = new EditCommentFragment();
    // The comment is passed both in the arguments and directly through setComment.
    fragment.setArguments(
        new UFIParamsBuilder()
            .setModuleName(analyticsTag)
            .setFeedback(feedback)
            .setComment(comment)
            .setShowKeyboard(false)
            .build());
    fragment.setComment(comment);
    containerFragment.setContentFragment(fragment);
  }

  void reportError(String category, Throwable e) {
    // The message reads "feedbackId: null" when no feedback is set.
    String message = StringLocaleUtil.format("feedbackId: %s",
        new Object[] {feedback == null ? null : feedback.getId()});
    errorReporter.softReport(category, message, e);
  }

  void showServiceError(ServiceException e) {
    String message = errorMessageGenerator.getErrorMessage(e, true, true);
    // A sentry block opens a dialog; connection failures show nothing; any other error becomes a
    // toast.
    if (errorMessageGenerator.isSentryBlock(e)) {
      errorDialogBuilder.setTitle(R.string.sentry_block_title).setMessage(message).show();
    } else if (e.getErrorCode() != ErrorCode.CONNECTION_FAILURE) {
      toaster.show(new ToastBuilder(message));
    }
  }

  protected AnalyticsTag getAnalyticsTag() {
    return analyticsTag;
  }

  protected String getPhotoId() {
    return photoId;
  }

  @Nullable
  protected FeedbackLoggingParams getLoggingParams() {
    return flyoutParams == null ? null : flyoutParams.loggingParams;
  }

  protected UFIFlyoutFragment$FlyoutType getFlyoutType() {
    return flyoutType;
  }

  protected FlyoutEventBus getEventBus() {
    return eventBus;
  }

  /**
   * These accessors give subclasses read access to state that is private here.
   */
  protected GraphQLFeedback getFeedback() {
    return feedback;
  }

  protected BaseFlyoutCommentsFlyoutAdapter getCommentsAdapter() {
    return commentsAdapter;
  }

  protected PagedCommentCollection getCommentCollection() {
    return commentCollection;
  }

  private static <T extends InjectableComponentWithContext> void injectWith(
      Class<T> cls,
      T instance) {
    // Takes the context from the instance, so it runs only once a context exists, as it does in
    // onFragmentCreate.
    injectFromInjector(cls, instance, instance.getContext());
  }

  private static void injectFromInjector(Class cls, Object instance, Context context) {
    // Arguments are positional and must follow the injectDependencies order. The actor cache comes
    // from the pages variant, and the two clocks come from different providers.
    FbInjector injector = FbInjector.get(context);
    ((BaseUFIFragment) instance).injectDependencies(
        Boolean_IsStickerCommentingEnabledMethodAutoProvider.getStickerCommentingEnabledProvider(injector),
        Boolean_IsTabletMethodAutoProvider.getInstance(injector),
        AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        DefaultBlueServiceOperationFactory.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        CommentClickActionDialogHelper.getInstance(injector),
        CommentTaggingDataSource.getInstance(injector),
        CommonEventsBuilder.getInstance(injector),
        CustomKeyboardHelper.getInstance(injector),
        new ErrorDialogBuilder(context),
        ErrorMessageGenerator.getInstance(injector),
        injector.getInstance(FbErrorReporter.class),
        FbNetworkManager.getInstance(injector),
        FeedbackGraphQLGenerator.getInstance(injector),
        FeedbackLoader.getInstance(injector),
        FeedbackMutator.getInstance(injector),
        FeedbackPrefetchQuickExperiment.getInstance(injector),
        FlyoutAdapterFactory.fromInjector(injector),
        FlyoutEventBus.getInstance(injector),
        FlyoutUtil.getInstance(injector),
        PagesManagerGraphQLActorCache.getInstance(injector),
        InputMethodManagerMethodAutoProvider.getInputMethodManager(injector),
        InteractionLogger.getInstance(injector),
        KeyguardManagerMethodAutoProvider.getKeyguardManager(injector),
        StickerCache.getLazy(injector),
        LiveComments.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        SequenceLoggerMethodAutoProvider.getInstance(injector),
        OptimisticCommentFactory.getInstance(injector),
        PendingCommentInputCache.getInstance(injector),
        PendingFeedbackCache.getInstance(injector),
        injector.getInstance(PrefetchAnalyticsProvider.class),
        injector.getInstance(QuickExperimentController.class),
        SoundsQuickExperimentController.getInstance(injector),
        injector.getInstance(StickersDatabaseSupplier.class),
        TasksManager.getInstance(injector),
        Toaster.getInstance(injector),
        TipSeenTracker.getInstance(injector),
        UFIFuturesGenerator.getInstance(injector),
        UfiFlyoutQuickExperimentController.getInstance(injector),
        UfiIntentBuilder.getInstance(injector),
        UfiPerfUtil.getInstance(injector),
        FbUriIntentHandler.getInstance(injector),
        ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  final void showStickerNux() {
    // The pref key must be set before shouldShow is asked.
    tipSeenTracker.setPrefKey(StickerPrefKeys.STICKER_COMMENT_NUX);

    if (!tipSeenTracker.shouldShow()) {
      return;
    }

    // The tooltip is built once and re-anchored to the send button on every show.
    if (stickerNuxTooltip == null) {
      stickerNuxTooltip = new Tooltip(context);
      stickerNuxTooltip.setDescription(R.string.sticker_comment_nux);
      stickerNuxTooltip.setAutoHideDelay(-1 /* no timeout */);
      stickerNuxTooltip.setOnDismissListener(new BaseUFIFragment$22(this));
    }

    stickerNuxTooltip.setAnchorView(sendButton);
    stickerNuxTooltip.show();

    runInBackground();
  }

  /**
   * Synchronized only around handing the work to the background executor.
   */
  public synchronized void runInBackground() {
    backgroundExecutor.execute(new BaseUFIFragment$21(this));
  }

  final boolean shouldShowStickerButton() {
    // Needs the feature, a feedback, and sticker permission on that feedback.
    return stickerCommentingEnabled.get() && feedback != null
        && feedback.getCanViewerCommentWithSticker();
  }

  final void updateSendButton() {
    if (sendButton != null) {
      // With stickers allowed, an empty draft shows the sticker icon (selected while the popup is
      // open), and content shows the send icon. With stickers not allowed, an empty draft shows
      // the disabled send icon.
      if (shouldShowStickerButton()) {
        sendButton.setImageResource(
            hasCommentContent() ? getSendButtonDrawable() : getStickerButtonDrawable());
        String sendContentDescription = hasCommentContent() ?
            getResources().getString(R.string.send_button_description) :
            getResources().getString(R.string.sticker_open_popup);

        sendButton.setContentDescription(sendContentDescription);

        // Prefetch the sticker cache if it hasn't been initialized yet.
        stickerCacheLazy.get();
      } else {
        sendButton.setImageResource(getSendButtonDrawable());
        sendButton.setContentDescription(getResources().getString(R.string.send_button_description));
      }
      sendButton.invalidate();
    }
  }

  private int getSendButtonDrawable() {
    return hasCommentContent() ?
        R.drawable.orca_composer_send :
        R.drawable.orca_composer_send_disabled;
  }

  private int getStickerButtonDrawable() {
    return stickerPopupOpen ?
        R.drawable.orca_composer_stickers_button_selected :
        R.drawable.orca_composer_stickers_button_normal;
  }

  final boolean hasCommentContent() {
    // A missing comment box means no content; otherwise any of text, a photo or a sticker counts.
    return commentBox != null &&
        (!Strings.isNullOrEmpty(commentBox.getText().toString()) ||
            pendingMediaItem != null ||
            pendingSticker != null);
  }

  private void initCommentViews() {
    commentsGroupView = fragmentView.findViewById(R.id.feed_flyout_comments_group);
    commentsListView = (BetterListView) fragmentView.findViewById(R.id.feed_flyout_comments_list);
    commentsListView.setEmptyView(fragmentView.findViewById(android.R.id.empty));
    commentsListView.setOnScrollListener(containerFragment);

    // commentBoxView comes from initViews, so initViews must run first.
    commentBox = (MentionsAutoCompleteTextView) commentBoxView.findViewById(R.id.commenter_reply_box);
    commentBox.setExtraDataSource(taggingDataSource);
    commentBox.setGroupId(groupId);
    commentBox.setHint(getCommentHintResId());
    commentBox.setLongClickable(false);
    stickerDivider = fragmentView.findViewById(R.id.feed_flyout_comment_sticker_divider);
    keyboardLayout = keyboardHelper.getKeyboardLayout(this);
    keyboardLayout.setOnCoverListener(new BaseUFIFragment$23(this));

    ((SoftKeyboardStateAwareEditTextInterface) commentBox).setOnSoftKeyboardVisibleListener(
        new BaseUFIFragment$24(this));

    sendButton = (ImageButton) commentBoxView.findViewById(R.id.commenter_send_button);
    if (disableSendSounds) {
      sendButton.setSoundEffectsEnabled(false);
    }
    // Runs before the draft is restored, so the send state is refreshed again by setPendingMedia
    // and setPendingSticker.
    updateSendState();

    String legacyPostId = getLegacyPostId();
    // The stored draft is consumed here; onPause stores it again.
    PendingCommentInputEntry pendingEntry = pendingCommentInputCache.remove(legacyPostId);
    if (pendingEntry != null) {
      commentBox.setText(pendingEntry.text);
      setPendingMedia(pendingEntry.mediaItem);
      setPendingSticker(pendingEntry.stickerItem);
    }

    // Reused when it survived view re-creation, so comments already loaded stay in place.
    if (commentCollection == null) {
      commentCollection = new PagedCommentCollection(pendingFeedbackCache);
    }
    if (commentsAdapter == null) {
      commentsAdapter = createCommentsAdapter(
          adapterFactory, commentCollection, flyoutParams, flyoutType);

      commentsAdapter.setTaggingDataSource(taggingDataSource);
      commentsAdapter.setDelegate(new BaseUFIFragment$25(this));
    }
    commentsListView.setAdapter(commentsAdapter);
    commentsListView.setClickable(false);

    // Pending items from an intent or saved state are applied after any cached draft, so they win
    // over it.
    if (pendingIntentMediaItem != null) {
      setPendingMedia(pendingIntentMediaItem);
      pendingIntentMediaItem = null;
    }
    if (pendingStickerFromIntent != null) {
      setPendingSticker(pendingStickerFromIntent);
      pendingStickerFromIntent = null;
    }

    viewportStateManager = new CommentViewportStateManager();
    if (feedback != null) {
      // Shows the mirrored notice when the feedback names a mirroring domain.
      showMirroredNotice(feedback.getCommentsMirroringDomain());
    }
  }

  /**
   * Called only while no adapter exists, so once per collection lifetime; the adapter must render
   * the given collection.
   */
  protected abstract BaseFlyoutCommentsFlyoutAdapter createCommentsAdapter(FlyoutAdapterFactory adapterFactory,
      PagedCommentCollection commentCollection,
      FlyoutParams flyoutParams,
      UFIFlyoutFragment$FlyoutType flyoutType);
}
