/*
 * Extends the base full-screen video player with features for videos opened from a feed story: a
 * call-to-action button, end screen and sponsorship label, a feedback view, a network banner, a
 * carousel of related videos, and postplay suggestions. c(params) binds the story, the analytics
 * info in l and m, and the story id for the menu before the base class starts. a(params) clears
 * and re-applies the call-to-action for each new attachment. When playback completes,
 * a(MediaPlayer) checks four cases in order: call-to-action, postplay, related carousel, dismiss.
 * Flags such as relatedVideosActive, suggestionsLoaded, playbackFinished, callToActionActive and
 * carouselState are shared by the overrides and the inner listeners, so a change to one affects
 * the others.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.ui.util.ViewIdUtil;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.draggable.Direction;
import com.facebook.fbui.draggable.HorizontalScrollAwareView;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerHdExperiment;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerUfiExperiment;
import com.facebook.feed.ui.videocalltoaction.CallToActionButtonOnVideoPlayer;
import com.facebook.feed.ui.videocalltoaction.CallToActionEndScreenOnVideoPlayer;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.SuggestedVideoInfo;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.player.FullScreenParams;
import com.facebook.video.player.FullScreenVideoPlayer;
import com.facebook.video.player.PostplayLoggingPolicy;
import com.facebook.video.player.SponsorshipLabelOnPlayer;
import com.facebook.video.postplaysuggestions.PostplaySuggestedVideosView;
import com.facebook.video.postplaysuggestions.PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler;
import com.facebook.video.postplaysuggestions.PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler;
import com.facebook.video.postplaysuggestions.SuggestedVideo;
import com.facebook.video.server.VideoServer;
import com.facebook.video.server.VideoServerMethodAutoProvider;
import com.facebook.videochaining.abtest.VideoChainingExperiment;
import com.facebook.videochaining.abtest.VideoChainingExperiment$Config;
import com.facebook.videochaining.ui.model.RelatedVideo;
import com.facebook.videochaining.ui.view.RelatedVideosView;
import com.facebook.widget.CustomHorizontalScrollView;
import com.facebook.widget.CustomViewUtils;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import javax.inject.Inject;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerHdExperiment$Config;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerUfiExperiment$Config;

/**
 * This is the full screen player intended to be used in a Feed context.
 *
 * This includes related videos where it'll play videos at the end of the video.
 *
 */
public class FeedFullScreenVideoPlayer
    extends FullScreenVideoPlayer
    implements HorizontalScrollAwareView {

  /**
   * Turns a related or suggested video's id and title, together with l.c(), into the playback Uri
   * passed to the new FeedFullScreenParams.
   */
  VideoServer videoServer;

  /**
   * Hidden while postplay suggestions are shown, and made visible again by showPlayerForToggle or
   * by a cancelled placeholder animation. resetPlaceholderLayout uses its on-screen bounds as the
   * starting size of the placeholder.
   */
  RelativeLayout fullScreenVideoPlayerContainer;
  /**
   * Stays hidden unless isCallToActionEnabled() is true. Its layout switches between aligned to
   * the parent bottom (layoutFeedbackBottom) and aligned to the placeholder's bottom
   * (layoutFeedbackAboveSuggested).
   */
  private FullScreenVideoFeedbackView videoFeedbackView;
  private SponsorshipLabelOnPlayer sponsorshipLabel;
  /**
   * Gets b() at construction, in the b() override, on detach and in d(). Gets a() and c() when
   * c(params) binds a video, and a() again in c().
   */
  private FeedFullScreenNetworkBanner networkBanner;

  private QuickExperimentController quickExperimentController;
  private VideoChainingExperiment videoChainingExperiment;

  /**
   * Set by setCallToAction and cleared by resetCallToAction. While true, completion shows the end
   * screen ahead of the other cases, and isPostplayReady() returns false.
   */
  private boolean callToActionActive = false;

  /**
   * Chooses between the sponsorship label and the call-to-action button, in setCallToAction and in
   * the hide path of setCallToActionVisibility. Orientation changes only move the label while this
   * is true.
   */
  private boolean isSponsorship = false;
  private CallToActionButtonOnVideoPlayer callToActionButton;
  private CallToActionEndScreenOnVideoPlayer callToActionEndScreen;
  private RelativeLayout fullScreenControlsWrapper;
  private FeedFullScreenVideoPlayer.FeedFullScreenControlsMenuHandler controlsMenuHandler;
  /**
   * Resolved by c(params), from the attachment first and then from the params' a(). A null story
   * makes isCallToActionEnabled() false, which keeps the feedback view off.
   */
  private GraphQLStory story;
  private WindowManager windowManager;

  // Related videos
  Optional<RelatedVideosView> relatedVideosView = Optional.absent();
  /**
   * True from a successful loadRelatedVideos until hideRelatedVideos or onRelatedVideosFailed.
   * Most calls to relatedVideosView.get() are guarded by this flag, because the Optional stays
   * absent until createRelatedVideosView runs.
   */
  private boolean relatedVideosActive = false;
  /**
   * Set only when a fetch reports success. It is cleared when a new fetch starts or the carousel
   * is hidden, so a refresh never acts on the previous video's results.
   */
  private boolean suggestionsLoaded;
  /**
   * The carousel state to come back to. a(orientation) saves it before hiding the carousel in
   * landscape and restores it in portrait. The toggle listener and fetchRelatedVideos also update
   * it.
   */
  RelatedVideosView.State carouselState = RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE;

  /**
   * The listeners are created once per player and attached to each RelatedVideosView that
   * createRelatedVideosView builds, so they always act on this player's current fields.
   */
  private final CustomHorizontalScrollView.OnScrollListener carouselScrollListener =
      new CarouselScrollListener();
  private final View.OnTouchListener carouselTouchListener = new CarouselTouchListener();
  private final RelatedVideosView.OnRelatedVideoClickListener relatedVideoClickListener =
      new RelatedVideoClickListener();
  private final RelatedVideosView.OnToggleCarouselListener toggleCarouselListener =
      new ToggleCarouselListener();
  private RelatedVideosView.OnRelatedVideoVisibleListener relatedVideoVisibleListener =
      new RelatedVideoVisibleListener();

  /**
   * Sorts the outcome of each related-videos fetch into onRelatedVideosLoaded or
   * onRelatedVideosFailed.
   */
  private FutureCallback<RelatedVideosView.FetchResponse> fetchCallback = new FetchCallback();

  /**
   * One instance is shared by the controls menu handler and the feedback view, so dialogOpen and
   * the controlsWereHidden snapshot are common to both.
   */
  private FeedFullScreenVideoDialogShownListener dialogShownListener;

  private FullScreenPlayerUfiExperiment ufiExperiment;
  /**
   * Read once in initView. Flag a, together with a non-null story, turns on the feedback view.
   * Flag b makes the a() override call k() instead of the base behaviour.
   */
  private FullScreenPlayerUfiExperiment$Config ufiConfig;

  /**
   * Non-null only if initView inflated the postplay plugin. isPostplayReady checks it for null
   * before asking it anything.
   */
  PostplaySuggestedVideosView suggestedVideosView;
  private FullScreenParams fullScreenParams;
  private ImageView playIcon;
  private final PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler loadFinishedHandler =
      new LoadFinishedHandler();
  private final PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler suggestionShownHandler =
      new SuggestionShownHandler();
  /**
   * Built in initView from s and l. It is replaced with new story info each time a postplay
   * suggestion is clicked.
   */
  PostplayLoggingPolicy postplayLoggingPolicy;
  private final PostplaySuggestedVideosView.OnSuggestedVideoClickHandler suggestedVideoClickHandler =
      new SuggestedVideoClickHandler();
  /**
   * Set when playback completes and cleared by c(params) and by a user replay. It controls
   * postplay readiness, whether the sponsorship label returns in portrait, and whether c() calls
   * v().
   */
  private boolean playbackFinished;
  /**
   * Set by toggleRelatedVideos when it cuts a running placeholder animation short, so that
   * animation's onAnimationEnd does not show suggestions. hidePlayerForToggle clears it before
   * posting a new animation.
   */
  boolean pendingToggleResume;
  /**
   * Holds the last placeholder animation so that toggleRelatedVideos can check whether it is
   * running and end it.
   */
  private ValueAnimator heightAnimator;
  private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener =
      new PlaceholderUpdateListener();

  private FullScreenPlayerHdExperiment hdExperiment;
  /**
   * Flag a adds the second item to the controls popover menu.
   */
  FullScreenPlayerHdExperiment$Config hdConfig;

  /**
   * Resolves the hide-story link built in the menu handler into an Intent. When it returns no
   * Intent, nothing is launched.
   */
  UriIntentMapper uriIntentMapper;

  SecureContextHelper secureContextHelper;

  /**
   * All three constructors run initView after the superclass constructor, so injection and view
   * setup are the same whichever constructor is used.
   */
  public FeedFullScreenVideoPlayer(Context context) {
    super(context);
    initView(context);
  }

  public FeedFullScreenVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FeedFullScreenVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  /**
   * Called only from the static inject helper, with collaborators from FbInjector. It must run
   * before any use of quickExperimentController or the renderer.
   */
  @Inject
  public final void injectDependencies(
      final QuickExperimentController quickExperimentController,
      final VideoChainingExperiment videoChainingExperiment,
      final FullScreenPlayerUfiExperiment ufiExperiment,
      final FullScreenPlayerHdExperiment hdExperiment,
      final VideoServer videoServer,
      final WindowManager windowManager,
      final UriIntentMapper uriIntentMapper,
      final SecureContextHelper secureContextHelper,
      final IFeedUnitRenderer feedUnitRenderer) {
    this.quickExperimentController = quickExperimentController;
    this.videoChainingExperiment = videoChainingExperiment;
    this.ufiExperiment = ufiExperiment;
    this.hdExperiment = hdExperiment;
    this.videoServer = videoServer;
    this.windowManager = windowManager;
    this.uriIntentMapper = uriIntentMapper;
    this.secureContextHelper = secureContextHelper;
    this.feedUnitRenderer = feedUnitRenderer;
  }

  /**
   * Binds the call-to-action button and the sponsorship label's action link in setCallToAction.
   */
  protected IFeedUnitRenderer feedUnitRenderer;

  private void initView(Context context) {

    // Injection has to come first, because the ufiConfig and hdConfig reads later in this method
    // depend on quickExperimentController.
    inject(FeedFullScreenVideoPlayer.class, this);

    fullScreenControlsWrapper = (RelativeLayout) d(R.id.full_screen_controls_wrapper);
    sponsorshipLabel = (SponsorshipLabelOnPlayer) d(R.id.sponsorship_label_on_video_player);
    // These layouts are inflated into the controls wrapper before the call-to-action button, end
    // screen and banner are looked up by id further down.
    inflate(context, R.layout.call_to_action_button_on_player, fullScreenControlsWrapper);
    inflate(
        context,
        R.layout.call_to_action_endscreen_on_fullscreen_player,
        fullScreenControlsWrapper);
    inflate(context, R.layout.fullscreen_video_feedback_plugin, this);
    inflate(context, R.layout.fullscreen_video_network_banner_plugin, fullScreenControlsWrapper);
    controlsMenuHandler = new FeedFullScreenVideoPlayer.FeedFullScreenControlsMenuHandler();
    // a() records !y as controlsWereHidden and, only in that case, calls e.b with BY_FLYOUT. b()
    // makes the matching e.a call only when a() made the first one, so the two stay paired. c()
    // reports whether a dialog is currently open.
    dialogShownListener = new FeedFullScreenVideoDialogShownListener() {
      private boolean controlsWereHidden;
      private boolean dialogOpen = false;

      @Override
      public void a() {
        controlsWereHidden = !y;
        if (controlsWereHidden) {
          e.b(VideoAnalytics.EventTriggerType.BY_FLYOUT);
        }
        dialogOpen = true;
      }

      @Override
      public void b() {
        if (controlsWereHidden) {
          e.a(VideoAnalytics.EventTriggerType.BY_FLYOUT);
        }
        dialogOpen = false;
      }

      @Override
      public boolean c() {
        return dialogOpen;
      }
    };

    controlsMenuHandler.setDialogShownListener(dialogShownListener);

    // Registers the menu handler with e, so the popover built in
    // FeedFullScreenControlsMenuHandler.a opens from the controls' menu button.
    e.a(controlsMenuHandler);
    fullScreenVideoPlayerContainer =
        (RelativeLayout) d(R.id.full_screen_video_player_container);
    callToActionButton = (CallToActionButtonOnVideoPlayer) d(R.id.call_to_action_button_on_full_screen_player);
    callToActionEndScreen = (CallToActionEndScreenOnVideoPlayer) d(R.id.video_end_screen_on_full_screen_player);
    videoFeedbackView = (FullScreenVideoFeedbackView) d(R.id.fullscreen_video_feedback);
    videoFeedbackView.setVideoDialogShownListener(dialogShownListener);
    // Passes j to the feedback view as its chrome interaction listener.
    videoFeedbackView.setChromeInteractionListener(j);

    networkBanner = (FeedFullScreenNetworkBanner) d(R.id.network_error_banner);
    networkBanner.b();

    // The UFI config is read once here. A change in the experiment later on does not reach this
    // player instance.
    ufiConfig = (FullScreenPlayerUfiExperiment$Config) quickExperimentController.a(ufiExperiment);
    quickExperimentController.b(ufiExperiment);

    // Feedback visibility follows isCallToActionEnabled(), which needs both UFI flag a and a bound
    // story.
    if (isCallToActionEnabled()) {
      videoFeedbackView.setVisibility(View.VISIBLE);
    } else {
      videoFeedbackView.setVisibility(View.GONE);
    }
    // Read without the b(...) call that follows the other experiment reads. The menu handler
    // checks hdConfig.a each time it builds the popover.
    hdConfig = (FullScreenPlayerHdExperiment$Config) quickExperimentController.a(hdExperiment);

    // The suggestions view is inflated into b and placed below the player container. It starts
    // INVISIBLE and its three handlers are wired before any suggestions can load.
    if (isPostplayEnabled()) {
      inflate(getContext(), R.layout.postplay_suggested_videos_plugin, b);
      suggestedVideosView = (PostplaySuggestedVideosView) d(R.id.postplay_suggested_videos_view);
      // Align the view below the player
      RelativeLayout.LayoutParams videoLayoutParams =
          (RelativeLayout.LayoutParams) suggestedVideosView.getLayoutParams();
      videoLayoutParams.addRule(RelativeLayout.BELOW, R.id.full_screen_video_player_container);

      suggestedVideosView.setVisibility(View.INVISIBLE);
      playIcon = (ImageView) d(R.id.postplay_play_icon);
      suggestedVideosView.setOnPostplaySuggestionsLoadFinishedHandler(loadFinishedHandler);
      suggestedVideosView.setOnSuggestedVideoClickHandler(suggestedVideoClickHandler);
      suggestedVideosView.setOnPostplaySuggestionShownHandler(suggestionShownHandler);
      // The first logging policy uses the player's own s and l. Clicking a suggestion swaps in a
      // policy built for that video.
      postplayLoggingPolicy = new PostplayLoggingPolicy(s, l);
    }
  }

  /**
   * Example: with ufiConfig.a true and no story bound yet, the method returns false and every
   * feedback-view step is skipped.
   */
  final boolean isCallToActionEnabled() {
     return ufiConfig != null && ufiConfig.a && story != null;
  }

  /**
   * Checked before each postplay step: inflating the suggestions view, loading suggestions, hiding
   * or showing the player, and in loadRelatedVideos, where it rules out related videos.
   */
  private boolean isPostplayEnabled() {
    return false;
  }

  @Override
  protected void a() {
    if (isPostplayEnabled() && isPostplayVisible()) {
      super.a();
    } else if (ufiConfig != null && ufiConfig.b) {
      k();
    } else if ((callToActionEndScreen == null) ||
               (callToActionEndScreen.getVisibility() != View.VISIBLE)) {
      super.a();
    }
  }

  @Override
  public boolean a(Direction direction, int x, int y) {
    return A;
  }

  @Override
  public void setDismissOnComplete(boolean dismiss) {
    throw new UnsupportedOperationException("Cannot dismiss the FeedFullScreenPlayer, consider " +
                                                "using FbFullScreenVideoPlayer or " +
                                                "FullScreenVideoPlayer");
  }

  protected void onUserTrigger(VideoAnalytics.EventTriggerType trigger) {
    // Only user-triggered events, with related results already loaded, call a(true) on the
    // carousel. Events with other triggers are ignored.
    if (relatedVideosActive && suggestionsLoaded &&
            trigger == VideoAnalytics.EventTriggerType.BY_USER) {
      relatedVideosView.get().a(true);
    }
  }

  protected void onUserReplay(VideoAnalytics.EventTriggerType trigger) {
    // A user replay calls b(true) on the carousel. The postplay toggle then restores the full
    // player, and clearing playbackFinished makes isPostplayReady() false again.
    if (relatedVideosActive && trigger == VideoAnalytics.EventTriggerType.BY_USER) {
      relatedVideosView.get().b(true);
    }
    toggleRelatedVideos(VideoAnalytics.VideoChainingToggleCause.REPLAY_VIDEO);
    playbackFinished = false;
  }

  @Override
  protected void a(MediaPlayer mediaPlayer) {
    super.a(mediaPlayer);
    playbackFinished = true;
    if (callToActionActive) {
      setCallToActionVisibility(true);
      super.l();
      // The player stays open so the end screen can be seen.
      super.setDismissOnComplete(false);
    } else if (isPostplayEnabled() && isPostplayVisible()) {
      hidePlayerForToggle(VideoAnalytics.VideoChainingToggleCause.PLAYBACK_COMPLETE);
      super.setDismissOnComplete(false);
    } else if (relatedVideosActive && t()) {
      m();
      r();
      setCarouselState(RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE);
      relatedVideosView.get().a(true);
      super.setDismissOnComplete(false);
    } else {
      super.setDismissOnComplete(true);
    }
  }

  @Override
  protected void b(){
    super.b();
    networkBanner.b();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    networkBanner.b();
  }

  @Override
  protected void a(int orientation) {
    super.a(orientation);
    if (isSponsorship) {
      if (orientation == Configuration.ORIENTATION_PORTRAIT && !playbackFinished) {
        sponsorshipLabel.a();
      } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        sponsorshipLabel.c();
      }
    }
    if (relatedVideosActive) {
      RelatedVideosView feedRelatedVideosView =  relatedVideosView.get();
      RelatedVideosView.State state = feedRelatedVideosView.getState();
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        // Portrait restores the carousel state saved when the screen turned landscape. The restore
        // is passed to h.b as a Runnable.
        h.b(new Runnable() {
          @Override
          public void run() {
            setCarouselState(carouselState);
          }
        });
      } else {
        // The check for HIDDEN stops an already hidden carousel from overwriting the saved state
        // with HIDDEN, which would leave it hidden on return to portrait.
        if (state != RelatedVideosView.State.HIDDEN) {
          this.carouselState = relatedVideosView.get().getState();
          feedRelatedVideosView.b(RelatedVideosView.State.HIDDEN);
          requestLayout();
        }
      }
    } else if (isPostplayEnabled() && isPostplayReady()) {
      // When postplay suggestions are ready, portrait hides the player behind them and landscape
      // brings the full player back.
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        hidePlayerForToggle(VideoAnalytics.VideoChainingToggleCause.ORIENTATION_CHANGE);
      } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        showPlayerForToggle(VideoAnalytics.VideoChainingToggleCause.ORIENTATION_CHANGE);
      }
    }
  }

  @Override
  public void a(FullScreenParams fullScreenParams) {
    // Stored here and again in c(params), because the e() override reads its trigger.
    this.fullScreenParams = fullScreenParams;

    if (relatedVideosActive) {
      RelatedVideosView feedRelatedVideosView =  relatedVideosView.get();
      // A fully visible carousel is hidden while the new video opens, and the placeholder target
      // leaves room for it. onAnimationStart fades the carousel back in.
      if (feedRelatedVideosView.getState() == RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE) {
        setPlaceholderDst(getPlaceholderRect(true));
        feedRelatedVideosView.setVisibility(View.GONE);
      }
      relatedVideosView.get().b(false);
    }

    super.a(fullScreenParams);

    // Clearing first means a previous video's call-to-action never carries over. It is set again
    // only when the new attachment qualifies under CallToActionUtil.a.
    resetCallToAction();
    if (fullScreenParams instanceof FeedFullScreenParams) {
      FeedFullScreenParams params = (FeedFullScreenParams)fullScreenParams;
      GraphQLStoryAttachment storyAttachment = params.b();

      if (storyAttachment != null) {
        if (CallToActionUtil.a(storyAttachment)) {
          setCallToAction(feedUnitRenderer, storyAttachment);
        }
      }
    }
  }

  /**
   * Throws UnsupportedOperationException for any params that are not FeedFullScreenParams, before
   * the caller changes any state.
   */
  protected FeedFullScreenParams toFeedParams(FullScreenParams params) {
    if (!(params instanceof FeedFullScreenParams)) {
      throw new UnsupportedOperationException(
          "Cannot play video on " + getClass().getSimpleName() +
              " without FeedFullScreenParams");
    }

    return (FeedFullScreenParams)params;
  }

  @Override
  protected void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    if(relatedVideosActive) {
      RelatedVideosView feedRelatedVideosView = relatedVideosView.get();
      if (feedRelatedVideosView.getState() == RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE
              && feedRelatedVideosView.getVisibility() == View.GONE) {
        feedRelatedVideosView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(feedRelatedVideosView, 0);
        ViewPropertyAnimator.animate(relatedVideosView.get()).alpha(1).setDuration(250);
      }
    }
  }

  /**
   * Binds the new params, the story and the menu state before playback starts.
   */
  @Override
  protected void c(FullScreenParams fullScreenParams) {
    // Converting first means plain FullScreenParams fail before any field is changed.
    FeedFullScreenParams feedFullScreenParams = toFeedParams(fullScreenParams);

    // l and m are replaced from the new params. The analytics calls made later through s and
    // postplayLoggingPolicy read them.
    this.l = feedFullScreenParams.u();
    this.m = feedFullScreenParams.v();
    playbackFinished = false;
    this.fullScreenParams = fullScreenParams;
    // The banner gets a() and c() for each newly bound video.
    networkBanner.a();
    networkBanner.c();

    // Story lookup: the attachment's R() first, then the params' a().o(). If both are missing,
    // story is null and the feedback view stays disabled.
    story = feedFullScreenParams.b() != null ?
        feedFullScreenParams.b().R() : null;

    if (story == null) {
      story = feedFullScreenParams.a() != null ?
          feedFullScreenParams.a().o() : null;
    }
    if (isCallToActionEnabled()) {
        story.a(feedFullScreenParams.m());
        // The second argument is a().V() when a() exists, and 0 otherwise.
        videoFeedbackView.bindStory(
            story, feedFullScreenParams.a() != null ? feedFullScreenParams.a().V() : 0);
    }
    if (isPostplayEnabled() && story != null) {
      String id = story.ai();
      suggestedVideosView.loadSuggestions(id);
    }

    // The menu handler needs this id to build the hide-story link.
    controlsMenuHandler.setStoryId(feedFullScreenParams.t());

    // The base class runs last, so the subclass state above is already set when it starts
    // playback.
    super.c(fullScreenParams);
  }

  protected void hideRelatedVideos(VideoAnalytics.EventTriggerType trigger) {
    // Clearing both flags stops later completions, refreshes and user triggers from reaching the
    // carousel until loadRelatedVideos runs again.
    if (relatedVideosActive) {
      RelatedVideosView feedRelatedVideosView = relatedVideosView.get();
      feedRelatedVideosView.b(RelatedVideosView.State.HIDDEN);
      feedRelatedVideosView.setVisibility(View.GONE);
      relatedVideosActive = false;
      suggestionsLoaded = false;
    }
    if (isPostplayEnabled() && isPostplayVisible()) {
      suggestedVideosView.setVisibility(View.GONE);
    }
  }

  @Override
  public void c() {
    // If a dialog is still marked open, b() is called, which makes the paired e.a call and clears
    // dialogOpen. v() runs only when completion chose to stay open and playback had finished.
    super.c();
    networkBanner.a();
    if (callToActionActive) {
      setCallToActionVisibility(false);
    }
    if (dialogShownListener.c()) {
      dialogShownListener.b();
    }
    if (!getDismissOnComplete() && playbackFinished) {
      v();
    }
  }

  @Override
  public void d() {
    super.d();
    networkBanner.b();
  }

  /**
   * Loads and appends Related Videos if it's determined that they're available and should be
   * shown.
   * @param storyId is used to fetch the related videos
   * @param width is the width of the video
   * @param height is the height of the video
   * @return whether or not Related Videos are being loaded.
   */
  public boolean loadRelatedVideos(String storyId, int width, int height) {
    // Width may be 0 but height must be positive, because shouldShowRelated divides width by
    // height. A width of 0 gives a ratio of 0 and is reported as a portrait failure.
    Preconditions.checkNotNull(storyId, "story id can't be null");
    Preconditions.checkArgument(width >= 0, "width must be >= 0");
    Preconditions.checkArgument(height > 0, "height must be > 0");

    // Related videos and postplay suggestions rule each other out. With postplay enabled, this
    // returns false before creating or fetching anything.
    if (!shouldShowRelated(width, height) || isPostplayEnabled()) {
      return false;
    }

    // The carousel view is created once, then reused for every later video.
    if (!relatedVideosView.isPresent()) {
      createRelatedVideosView();
    }
    // The flag is reset before the fetch starts, so refreshes wait for the new results.
    // relatedVideosActive is set only after the fetch has begun.
    suggestionsLoaded = false;
    fetchRelatedVideos(storyId, width, height);
    relatedVideosActive = true;
    return true;
  }

  // Decide whether related videos are shown based on an experiment value.
  private boolean shouldShowRelated(int width, int height) {
    // Step 1: Check the experiment
    VideoChainingExperiment$Config config =
        (VideoChainingExperiment$Config) quickExperimentController.a(videoChainingExperiment);
    // Makes the b(...) call on the controller after reading the config, the same pair of calls
    // made for the UFI experiment.
    quickExperimentController.b(videoChainingExperiment);
    if (!config.showRelatedVideos) {
      return false;
    }

    //Step 2: Check if the video is in Portrait (Aspect Ratio < 1)
    if (width / (float)height < 1) {
      onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause.VIDEO_IN_PORTRAIT);
      return false;
    }
    return true;
  }

  /**
   * Returns the full display size. When t() holds and the animating case is requested, the height
   * leaves room for the fully visible carousel. Example: a 1920-pixel display with a 400-pixel
   * carousel gives 1520. When t() holds, the view must exist, because Optional.get fails on an
   * absent value.
   */
  private Rect getPlaceholderRect(boolean animating) {
    Rect placeholderRect;
    DisplayMetrics outMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(outMetrics);
    if (t()) {
      RelatedVideosView feedRelatedVideosView = relatedVideosView.get();
      int carouselHeight = feedRelatedVideosView.a(RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE);
      int h = animating ? outMetrics.heightPixels - carouselHeight : outMetrics.heightPixels;
      placeholderRect = new Rect(
          0, 0,
          outMetrics.widthPixels,
          h);
    } else {
      placeholderRect = new Rect(
          0, 0,
          outMetrics.widthPixels,
          outMetrics.heightPixels
      );
    }
    return placeholderRect;
  }

  private void createRelatedVideosView() {
    RelatedVideosView feedRelatedVideosView = new RelatedVideosView(getContext());
    relatedVideosView = Optional.of(feedRelatedVideosView);

    // The generated id is needed for the RelativeLayout.ABOVE rule added to b below.
    feedRelatedVideosView.setId(ViewIdUtil.generateViewId());
    // The carousel's own toggle is turned off. Its state changes here come from this player's
    // calls to b and c.
    feedRelatedVideosView.setCarouselToggleEnabled(false);
    feedRelatedVideosView.setOnRelatedVideoVisibleListener(relatedVideoVisibleListener);
    feedRelatedVideosView.a(relatedVideoClickListener);
    feedRelatedVideosView.setOnCarouselScrollListener(carouselScrollListener);
    feedRelatedVideosView.getCarousel().setOnTouchListener(carouselTouchListener);

    feedRelatedVideosView.a(0.5f, d, f, c.d());
    feedRelatedVideosView.a(1.0f, e);

    // Full width, wrapped height, pinned to the parent's bottom edge.
    RelativeLayout.LayoutParams rvParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    rvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    addView(feedRelatedVideosView, rvParams);

    feedRelatedVideosView.b();
    // Make sure the controls are on top of the related videos
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) b.getLayoutParams();
    params.addRule(RelativeLayout.ABOVE, feedRelatedVideosView.getId());
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    b.setLayoutParams(params);
  }

  private void fetchRelatedVideos(
      String storyId,
      int width, int height) {
    RelatedVideosView feedRelatedVideosView = relatedVideosView.get();
    // A carousel left GONE by hideRelatedVideos is made visible again in the HIDDEN state until
    // the new results arrive.
    if (feedRelatedVideosView.getVisibility() == View.GONE) {
      feedRelatedVideosView.setVisibility(View.VISIBLE);
      feedRelatedVideosView.b(RelatedVideosView.State.HIDDEN);
    }
    feedRelatedVideosView.a(storyId);
    feedRelatedVideosView.a(width, height);

    // The fetch future goes to h.a with fetchCallback, which handles both success and failure.
    ListenableFuture<RelatedVideosView.FetchResponse> fetch = feedRelatedVideosView.c();
    h.a(fetch, fetchCallback);
    // Every new fetch resets the target to fully visible, and it is applied at once only when t()
    // holds.
    this.carouselState = RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE;
    if (t()) {
      feedRelatedVideosView.b(carouselState);
    }
  }

  private void setCarouselState(RelatedVideosView.State state) {
    // The target state is recorded even when it is not applied, so a later restore uses it.
    // c(state) is called only when t() holds and the state actually differs.
    RelatedVideosView feedRelatedVideosView = relatedVideosView.get();
    this.carouselState = state;
    if (t() && feedRelatedVideosView.getState() != state) {
      feedRelatedVideosView.c(state);
    }
  }

  /**
   * Call this function whenever the carousel contents need to be refreshed.
   */
  final void refreshRelatedVideos() {
    // Scroll and touch events that arrive before a fetch succeeds are ignored.
    if (!suggestionsLoaded) {
      return;
    }
    relatedVideosView.get().a(true);
    // d() is also called on the carousel when c.a() holds.
    if (c.a()) {
      relatedVideosView.get().d();
    }
  }

  @Override
  protected void b(MediaPlayer mediaPlayer) {
    // e is made visible again, because the related-video click and the suggestion toggle set it to
    // INVISIBLE.
    e.setVisibility(View.VISIBLE);

    if (relatedVideosActive) {
      relatedVideosView.get().d();
    }

    super.b(mediaPlayer);
    if (callToActionActive) {
      setCallToActionVisibility(false);
    }

    // If the controls menu reports a dialog open, e.b is called with BY_FLYOUT, the same call the
    // dialog listener makes.
    if (controlsMenuHandler.a()) {
      e.b(VideoAnalytics.EventTriggerType.BY_FLYOUT);
    }
  }

  @Override
  protected void e() {
    // skipped when the video was started by a video chaining tap
    if (fullScreenParams.i() != VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP) {
      super.e();
    }
  }

  private void onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause cause) {
    // A carousel already DIRTY or HIDDEN is left alone. Any other state is moved to HIDDEN.
    if (relatedVideosView.isPresent()) {
      RelatedVideosView feedRelatedVideosView = relatedVideosView.get();
      RelatedVideosView.State state = feedRelatedVideosView.getState();
      if (state != RelatedVideosView.State.DIRTY && state != RelatedVideosView.State.HIDDEN) {
        feedRelatedVideosView.c(RelatedVideosView.State.HIDDEN);
      }
    }

    relatedVideosActive = false;
    // Logs the failure with zero related videos, no animation, and the cause's value.
    s.a(
        l.a(),
        p.a(),
        0,  // number of related videos
        false,  // related videos failed
        cause.value,
        false, // animation
        VideoAnalytics.VideoChainingAnimationAbsenceCause.NOT_APPLICABLE.value,
        m.b(),
        l.c());
  }

  private void onRelatedVideosLoaded(RelatedVideosView.FetchResponse response) {
    // Marks results usable for refreshRelatedVideos. The carousel gets a(true) only when o() holds
    // and c.a() does not.
    suggestionsLoaded = true;

    if (o() && !c.a()) {
      relatedVideosView.get().a(true);
    }

    RelatedVideosView feedRelatedVideosView = relatedVideosView.get();
    // Logs the number of related videos loaded, whether the carousel animated (e()), and why it
    // did not.
    s.a(
        l.a(),
        p.a(),
        feedRelatedVideosView.getRelatedVideos().size(),
        true,  // related videos loaded
        VideoAnalytics.VideoChainingFailureCause.NOT_APPLICABLE.value,
        relatedVideosView.get().e(),
        relatedVideosView.get().getAnimationAbsenceCause().value,
        m.b(),
        l.c());
  }

  public void setCallToAction(IFeedUnitRenderer feedUnitRenderer,
      GraphQLStoryAttachment storyAttachment) {
    // The end-of-video end screen is wired in both cases. Only the in-video element differs: a
    // call-to-action button, or a sponsorship label with its logo and an action link bound by the
    // renderer.
    callToActionActive = true;
    GraphQLStoryActionLink link =
        storyAttachment.a(GraphQLObjectType.ObjectType.LinkOpenActionLink);
    isSponsorship = CallToActionUtil.c(storyAttachment);

    if (!isSponsorship) {
      callToActionButton.a(feedUnitRenderer, storyAttachment);
    } else {
      sponsorshipLabel.setSponsorshipLogo(link.p().a().a());
      // Tags the label's click with a fixed string under call_to_action_click_tag.
      sponsorshipLabel.a(R.id.call_to_action_click_tag, "video_cta_sponsorship_label_click");
      this.feedUnitRenderer.bindActionLink(
          sponsorshipLabel,
          storyAttachment,
          link);
    }

    callToActionEndScreen.a(storyAttachment,
        CallToActionEndScreenOnVideoPlayer.EndscreenPosition.ENDSCREEN_ON_FULL_SCREEN_PLAYER,
        new View.OnClickListener() {
          // Clicking the end screen hides the full call-to-action, logs through s, then calls B().
          @Override
          public void onClick(View v) {
            setCallToActionVisibility(false);
            s.a(l.a(), p.a(), l.c());
            B();
          }
        });
  }

  public void resetCallToAction() {
    // Clears both flags and calls c() on all three views, so setCallToAction starts from a blank
    // state for the next attachment.
    isSponsorship = false;
    callToActionActive = false;
    sponsorshipLabel.c();
    callToActionButton.c();
    callToActionEndScreen.c();
  }

  private void setCallToActionVisibility(boolean fullCallToActionViewVisible) {
    // While z holds, the button's pending show runnable is removed from this view's queue, so it
    // cannot fire after this call.
    if (z) {
      removeCallbacks(callToActionButton.getShowCallToActionButtonRunnable());
    }

    // Showing calls b() on the button, a() on the end screen and b() on the label. Hiding calls
    // b() on the end screen and label, then either a() on the button, or, for sponsorships, c() on
    // the button and, in portrait only, a() on the label.
    if (fullCallToActionViewVisible) {
      callToActionButton.b();
      callToActionEndScreen.a();
      sponsorshipLabel.b();
    } else {
      callToActionEndScreen.b();
      sponsorshipLabel.b();
      if (!isSponsorship) {
        callToActionButton.a();
        sponsorshipLabel.b();
      } else {
        callToActionButton.c();
        if (getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_PORTRAIT) {
          sponsorshipLabel.a();
        }
      }
    }
  }

  private void hidePlayerForToggle(final VideoAnalytics.VideoChainingToggleCause cause) {
    // The player and feedback are hidden at once and the placeholder is sized to the player. The
    // shrink animation is posted through h.b. The flag is cleared first so an earlier interruption
    // cannot block this run.
    e.setVisibility(View.GONE);
    if (isCallToActionEnabled()) {
      videoFeedbackView.setVisibility(View.GONE);
    }
    resetPlaceholderLayout();
    fullScreenVideoPlayerContainer.setVisibility(View.GONE);
    r();
    pendingToggleResume = false;
    h.b(new Runnable() {
      @Override
      public void run() {
        animatePlaceholder(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationCancel(Animator animator) {
            n();
            fullScreenVideoPlayerContainer.setVisibility(View.VISIBLE);
          }

          @Override
          public void onAnimationEnd(Animator animator) {
            // Runs only when toggleRelatedVideos did not end the animation early. Suggestions are
            // laid out and shown, the toggle is logged, and the play icon appears at once after a
            // rotation or fades in over 500 ms otherwise.
            if (!pendingToggleResume) {
              layoutSuggestedVideos();
              suggestedVideosView.show();
              s.a(
                  l.a(),
                  p.a(),
                  c.getVideoViewCurrentPosition(),
                  m.b(),
                  cause.value,
                  l.c());
              if (isCallToActionEnabled()) {
                layoutFeedbackAboveSuggested();
                h();
              }
              if (cause == VideoAnalytics.VideoChainingToggleCause.ORIENTATION_CHANGE) {
                showPlayIcon();
              } else {
                fadeInPlayIcon(500);
              }
            }
          }
        }, 500L);
      }
    });
  }

  private void resetPlaceholderLayout() {
    // J is a fresh params object sized to the player container's current bounds. The update
    // listener later writes the animated values into it, so this must run before
    // animatePlaceholder.
    J = new RelativeLayout.LayoutParams(0, 0);
    f.setScaleType(ImageView.ScaleType.CENTER_CROP);
    Rect playerSize = CustomViewUtils.a(fullScreenVideoPlayerContainer);

    CustomViewUtils.a(J, playerSize);
    f.setLayoutParams(J);
  }

  private void animatePlaceholder(Animator.AnimatorListener listener, long duration) {
    // Animates the placeholder's left and top from their current values to 0, and its height to
    // the postplay video height from resources, all at the same time.
    heightAnimator = ValueAnimator.ofPropertyValuesHolder(
        PropertyValuesHolder.ofInt("left", f.getLeft(), 0),
        PropertyValuesHolder.ofInt("top", f.getTop(), 0),
        PropertyValuesHolder.ofInt(
            "height", f.getHeight(),
            (int) getResources().getDimension(R.dimen.post_play_suggestions_video_height)
        )
    );

    heightAnimator.addUpdateListener(animatorUpdateListener);
    heightAnimator.addListener(listener);
    heightAnimator.setDuration(duration);
    heightAnimator.start();
  }

  final void layoutSuggestedVideos() {
    // Suggestions take all the space below the placeholder f.
    RelativeLayout.LayoutParams postplayLayoutParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
    postplayLayoutParams.addRule(RelativeLayout.BELOW, f.getId());
    b.setLayoutParams(postplayLayoutParams);
  }

  final void layoutFeedbackAboveSuggested() {
    // Pins the feedback view to the placeholder's bottom edge, so it sits between the shrunk video
    // and the suggestions.
    RelativeLayout.LayoutParams videoFeedbackParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    videoFeedbackParams.addRule(RelativeLayout.ALIGN_BOTTOM, f.getId());
    videoFeedbackView.setLayoutParams(videoFeedbackParams);
    videoFeedbackView.b();
  }

  final void showPlayIcon() {
    playIcon.setVisibility(View.VISIBLE);
  }

  private void fadeInPlayIcon(long duration) {
    showPlayIcon();

    // Fades the play icon's alpha from 0 to 1 over the given duration. It is made visible first so
    // the fade can be seen.
    ObjectAnimator playIconFadeIn = ObjectAnimator.ofFloat(playIcon, "alpha", 0f, 1f);
    playIconFadeIn.setDuration(duration);
    playIconFadeIn.start();
  }

  private void showPlayerForToggle(VideoAnalytics.VideoChainingToggleCause cause) {
    // Logs the toggle, hides suggestions and the play icon, restores the full layout and shows the
    // player. m() is skipped for a suggestion click, which runs m() itself after binding the new
    // video. e stays INVISIBLE in that case.
    postplayLoggingPolicy.a(
        p.a(),
        m.b(),
        c.getVideoViewCurrentPosition(),
        cause);
    suggestedVideosView.hide();
    playIcon.setVisibility(View.GONE);

    n();

    layoutFullSize();
    if (cause != VideoAnalytics.VideoChainingToggleCause.WATCH_SUGGESITION) {
      m();
    }
    if (isCallToActionEnabled()) {
      layoutFeedbackBottom();
    }

    fullScreenVideoPlayerContainer.setVisibility(View.VISIBLE);

    if (cause == VideoAnalytics.VideoChainingToggleCause.WATCH_SUGGESITION) {
      e.setVisibility(View.INVISIBLE);
    } else {
      e.setVisibility(View.VISIBLE);
    }

    if (isCallToActionEnabled()) {
      videoFeedbackView.setVisibility(View.VISIBLE);
    }
  }

  private void layoutFullSize() {
    // Replaces b's params outright, which drops the BELOW rule set by layoutSuggestedVideos.
    RelativeLayout.LayoutParams videoLayoutParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
    b.setLayoutParams(videoLayoutParams);
  }

  /**
   * Moves the feedback view back to the parent's bottom edge, undoing
   * layoutFeedbackAboveSuggested.
   */
  private void layoutFeedbackBottom() {
    RelativeLayout.LayoutParams videoFeedbackParams =
         new RelativeLayout.LayoutParams(
             RelativeLayout.LayoutParams.MATCH_PARENT,
             RelativeLayout.LayoutParams.WRAP_CONTENT);
     videoFeedbackParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
     videoFeedbackView.setLayoutParams(videoFeedbackParams);
  }

  private boolean isPostplayVisible() {
    // Suggestions are shown only in portrait. In landscape, a ready postplay stays behind the full
    // player.
    return isPostplayReady() && getResources().getConfiguration().orientation ==
      Configuration.ORIENTATION_PORTRAIT;
  }

  private boolean isPostplayReady() {
    // Ready means playback finished, no call-to-action, a suggestions view exists, and that view's
    // a() holds.
    return playbackFinished && !callToActionActive && suggestedVideosView != null &&
            suggestedVideosView.a();
  }

  @Override
  protected void a(float x, float y, int width, int height) {
    super.a(x, y, width, height);

    if (isCallToActionEnabled()) {
      final float floatingRectBottom = y + height;
      final float feedbackRectTop = videoFeedbackView.getTop();

      // Push the controls up when the floating rect overlaps the feedback view
      if (floatingRectBottom + 14 > feedbackRectTop) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) e.getLayoutParams();
        int currentBottom = (int)
                (floatingRectBottom - feedbackRectTop + 14);
        params.bottomMargin = currentBottom;
        e.setLayoutParams(params);

        // When e.c() holds after the margin change, e.b() is called. resetFeedbackMargin does the
        // reverse.
        if (e.c()) {
          e.b();
        }
      } else {
        resetFeedbackMargin();
      }
    }
  }

  private void resetFeedbackMargin() {
    // Sets the margin back to 0. If e.c() does not hold, e.a() is called.
    RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) e.getLayoutParams();
    params.bottomMargin = 0;
    e.setLayoutParams(params);

    if (!e.c()) {
      e.a();
    }
  }

  private void toggleRelatedVideos(VideoAnalytics.VideoChainingToggleCause cause) {

    // This toggle does nothing unless postplay is enabled and the suggestions are visible.
    if (!isPostplayEnabled()) {
      return;
    }

    if (isPostplayVisible()) {
      // A running placeholder animation is ended early. Setting pendingToggleResume first makes
      // its onAnimationEnd skip showing suggestions. Otherwise the full player is restored
      // directly.
      if (heightAnimator != null && heightAnimator.isRunning()) {
        pendingToggleResume = true;
        heightAnimator.end();
      } else {
        showPlayerForToggle(cause);
      }
    }
  }

  @Override
  protected boolean d(VideoAnalytics.EventTriggerType trigger) {
    // The base result is returned unchanged. The margin reset and postplay toggle happen on every
    // call, whether or not the back press was handled.
    boolean isBackPressHandled = super.d(trigger);
    resetFeedbackMargin();
    this.toggleRelatedVideos(VideoAnalytics.VideoChainingToggleCause.EXIT_PLAYER);
    return isBackPressHandled;
  }

  @Override
  protected void g() {
    super.g();
    // When feedback is enabled, the feedback view follows the base controls: b() here and in h(),
    // c() in i().
    if (isCallToActionEnabled()) {
      videoFeedbackView.b();
    }
  }

  @Override
  protected void h() {
    super.h();
    if (isCallToActionEnabled()) {
      videoFeedbackView.b();
    }
  }

  @Override
  protected void i() {
    super.i();
    if (isCallToActionEnabled()) {
      videoFeedbackView.c();
    }
  }

  /**
   * Obtains the context from the view itself and uses it to look up the injector.
   */
  private static <T extends View> void inject(Class<T> clazz, T view) {
    inject(clazz, view, view.getContext());
  }

  /**
   * Resolves each collaborator from the FbInjector for the given context and passes them, in
   * parameter order, to injectDependencies.
   */
  private static void inject(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((FeedFullScreenVideoPlayer) instance).injectDependencies(
        (QuickExperimentController) injector.b(QuickExperimentController.class),
        (VideoChainingExperiment) VideoChainingExperiment.a(injector),
        (FullScreenPlayerUfiExperiment) FullScreenPlayerUfiExperiment.a(injector),
        (FullScreenPlayerHdExperiment) FullScreenPlayerHdExperiment.a(injector),
        (VideoServer) VideoServerMethodAutoProvider.a(injector),
        (WindowManager) WindowManagerMethodAutoProvider.getWindowManager(injector),
        (UriIntentMapper) DefaultUriIntentMapper.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        (IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injector));
  }

  private class CarouselScrollListener implements CustomHorizontalScrollView.OnScrollListener {
    @Override
    public void onScrollChanged(int scrollX, int oldl, int scrollY, int oldt) {
      refreshRelatedVideos();
    }
  }

  private class CarouselTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Returning false leaves the touch event unconsumed, so the carousel still scrolls after the
      // refresh.
      refreshRelatedVideos();
      return false;
    }
  }

  private class RelatedVideoClickListener
          implements RelatedVideosView.OnRelatedVideoClickListener {

    @Override
    public void a(
            RelatedVideo relatedVideo,
            VideoAnalytics.VideoChainingSource source,
            View clickedView,
            int clickedViewWidth,
            int clickedViewHeight) {

      s.a(
              relatedVideo.j(),
              p.a(),
              source.value,
              c.getVideoViewCurrentPosition(),
              m.b(),
              false);
      relatedVideosView.get().b(true);
      g(VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP);

      m.c();
      b((View) null);

      Uri playbackUri = videoServer.a(
          relatedVideo.f(),
          relatedVideo.c(),
          l.c());
      FetchImageParams params = FetchImageParams.newBuilder(
              Uri.parse(relatedVideo.d()))
              .build();

      // The story info uses the related video's j() as its identifier, and the suggested-video
      // info carries the current m.b() and p.a(), linking the new video to the one tapped from.
      FeedFullScreenParams params1 =
              (FeedFullScreenParams) new FeedFullScreenParams(
                      playbackUri,
                      relatedVideo.g(),
                      new VideoAnalyticsRequiredInfo.Builder(relatedVideo.c()).a(),
                      new VideoFeedStoryInfo.Builder(relatedVideo.j())
                              .a(VideoAnalytics.EventTriggerType.BY_USER)
                              .a(l.c())
                              .a(),
                      new SuggestedVideoInfo.Builder(true)
                              .a(m.b())
                              .a(p.a())
                              .a(),
                      params,
                      relatedVideo.a(),
                      null
              )
                      .b(0)
                      .a(VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP)
                      .a(getSubtitles());
      // e is hidden until b(MediaPlayer) makes it visible again.
      e.setVisibility(View.INVISIBLE);

      // Also starts the next carousel fetch. The preconditions in loadRelatedVideos throw for a
      // null id or a height that is not positive.
      boolean isFortyFiveRatio =
          loadRelatedVideos(relatedVideo.i(), relatedVideo.k(), relatedVideo.l());

      CustomViewUtils.a(c.d(), new ColorDrawable(H));
      c(params1);
      p();

      // If related loading started, m() is called and the placeholder is left as is. Otherwise the
      // placeholder is aimed at the full screen, since getPlaceholderRect(false) ignores the
      // carousel height.
      if (isFortyFiveRatio) {
        m();
        setPlaceholder(OnDownloadPlaceholderAction.NOP);
      } else {
        Rect rect = getPlaceholderRect(false);
        setPlaceholderDst(rect);

        setPlaceholder(OnDownloadPlaceholderAction.POSITION);
      }
    }

  }

  private class ToggleCarouselListener implements RelatedVideosView.OnToggleCarouselListener {
    @Override
    public void a() {
      // Records the state the user toggled to, so an orientation round trip restores it. Each
      // direction logs through a different s method.
      carouselState = RelatedVideosView.State.CAROUSEL_CLUE_VISIBLE;
      s.a(l.a(),
        p.a(),
        c.getVideoViewCurrentPosition(),
        m.b(),
        l.c());
    }

    @Override
    public void b() {
      carouselState = RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE;
      s.b(l.a(),
        p.a(),
        c.getVideoViewCurrentPosition(),
        m.b(),
        l.c());
    }
  }

  private class RelatedVideoVisibleListener
          implements RelatedVideosView.OnRelatedVideoVisibleListener {

    @Override
    public void a(RelatedVideo relatedVideo, int width, int height) {
      s.a(
              relatedVideo.j(),
              p.a(),
              m.b(),
              false);
    }
  }

  private class FetchCallback implements FutureCallback<RelatedVideosView.FetchResponse> {

    @Override
    public void onSuccess(RelatedVideosView.FetchResponse result) {
      // A() is checked first, so a fetch that completes after A() stops holding is logged as
      // USER_EXITED_PLAYER even when it succeeded.
      if (!A()) {
        onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause.USER_EXITED_PLAYER);
      } else if (!result.a) {
        // A completed fetch with a false success flag reports the cause given in the response.
        onRelatedVideosFailed(result.b);
      } else {
        onRelatedVideosLoaded(result);
      }
    }

    @Override
    public void onFailure(Throwable error) {
      // Any exception from the future is reported as UNKNOWN.
      onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause.UNKNOWN);
    }

  }

  public class FeedFullScreenControlsMenuHandler
      implements com.facebook.video.player.FullScreenVideoControl.ControlsMenuHandler {

    /**
     * Set by c(params) through setStoryId. It is used when building the hide-story link.
     */
    String storyId;
    FeedFullScreenVideoDialogShownListener dialogShownListener;

    public FeedFullScreenControlsMenuHandler() {

    }

    public void setDialogShownListener(FeedFullScreenVideoDialogShownListener dialogShownListener) {
      this.dialogShownListener = dialogShownListener;
    }

    @Override
    public void a(View menuButton) {
      PopoverMenuWindow popoverMenuWindow = new PopoverMenuWindow(getContext());
      PopoverMenu popoverMenu = popoverMenuWindow.c();

      MenuItem menuItem = popoverMenu.a(Menu.NONE,
          1,
          Menu.NONE,
          R.string.feed_hide_story
      );
      menuItem.setIcon(R.drawable.fbui_menu_cross_dark_grey_l);
      if (hdConfig.a) {
        popoverMenu.a(Menu.NONE,
            2,
            Menu.NONE,
            R.string.video_hd_enable
        );
      }

      popoverMenuWindow.a(new PopoverMenuWindow.OnMenuItemClickListener() {
        @Override
        public boolean a(MenuItem item) {
          // Item 1 formats a negative-feedback link with the story id, action type and location.
          // Only if it maps to an Intent does it call the outer d(BY_DIALOG) and start that
          // activity. It returns true either way; other ids return false.
          if (item.getItemId() == 1) {
            String hideUrl = StringLocaleUtil.format(
                FBLinks.NEGATIVE_FEEDBACK_ACTION,
                storyId,
                GraphQLNegativeFeedbackActionType.DONT_LIKE,
                NegativeFeedbackExperienceLocation.FULLSCREEN_VIDEO_PLAYER.stringValueOf()
            );

            Intent intent = uriIntentMapper.getIntentForUri(getContext(), hideUrl);
            if (intent != null) {
              d(VideoAnalytics.EventTriggerType.BY_DIALOG);
              secureContextHelper.startFacebookActivity(intent, getContext());
            }
            return true;
          }
          return false;
        }
      });

      // The dismiss listener calls b(), and a() is called before the popover appears, so the
      // controls snapshot is taken before the menu opens. Without a listener, neither call is
      // made.
      if (dialogShownListener != null) {
        popoverMenuWindow.a(new PopoverWindow.OnDismissListener() {
          @Override
          public boolean a(PopoverWindow popoverWindow) {
            dialogShownListener.b();
            return true;
          }
        });
        dialogShownListener.a();
      }

      popoverMenuWindow.e(menuButton);
    }

    public void setStoryId(String storyId) {
      this.storyId = storyId;
    }

    @Override
    public boolean a() {
      return dialogShownListener != null ? dialogShownListener.c() : false;
    }
  }

  private class LoadFinishedHandler
          implements PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler {

    @Override
    public void a(VideoAnalytics.VideoChainingFailureCause failureCause, int numSuggestions) {
      postplayLoggingPolicy.a(failureCause, p.a(), m.b(), numSuggestions);
    }
  }

  private class SuggestedVideoClickHandler
          implements PostplaySuggestedVideosView.OnSuggestedVideoClickHandler {

    @Override
    public void a(SuggestedVideo suggestedVideo) {
      // m.b() + 1 is computed before m is replaced, so the logged index matches the new one.
      // Example: m.b() = 2 logs 3, and the new info also carries 3.
      postplayLoggingPolicy.a(suggestedVideo.getStyleList(),
              suggestedVideo.getVideoTitle(),
              m.b() + 1,
              c.getVideoViewCurrentPosition());
      showPlayerForToggle(VideoAnalytics.VideoChainingToggleCause.WATCH_SUGGESITION);

      VideoAnalyticsRequiredInfo requiredInfo = new VideoAnalyticsRequiredInfo.Builder(
              suggestedVideo.getVideoTitle())
              .a();

      VideoFeedStoryInfo postplayStoryInfo = new VideoFeedStoryInfo.Builder(suggestedVideo.getStyleList())
              .a(VideoAnalytics.EventTriggerType.BY_USER)
              .a(l.c())
              .a();

      m = new SuggestedVideoInfo.Builder(true)
              .a(m.b() + 1)
              .a(p.a())
              .a();
      postplayLoggingPolicy = new PostplayLoggingPolicy(s, postplayStoryInfo);

      String expiredVideoId = suggestedVideo.getUrl();
      Uri uri = videoServer.a(
              expiredVideoId,
              suggestedVideo.getVideoTitle(),
              l.c());
      FetchImageParams imageParams = FetchImageParams
          .b(Uri.parse(suggestedVideo.getThumbnailUrl())).a();
      FeedFullScreenParams fullscreenParams = (FeedFullScreenParams) new
          FeedFullScreenParams(
          uri,
          suggestedVideo.getDurationMs(),
          requiredInfo,
          postplayStoryInfo,
          m,
          imageParams,
          suggestedVideo.getVideo(),
          null)
          .b(0)
          .a(VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP)
          .a(FeedFullScreenVideoPlayer.this.getSubtitles());

      CustomViewUtils.a(FeedFullScreenVideoPlayer.this.c.d(),
              new ColorDrawable(FeedFullScreenVideoPlayer.this.H));
      fullscreenParams.a(VideoAnalytics.PlayerOrigin.VIDEO_CHAINING_POST_PLAY);

      c(fullscreenParams);
      p();
      h.b(new Runnable() {
        @Override
        public void run() {
          m();
          r();
        }
      });
    }
  }

  private class SuggestionShownHandler
          implements PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler {

    @Override
    public void a(SuggestedVideo suggestedVideo) {
      postplayLoggingPolicy.a(
              suggestedVideo.getStyleList(),
              suggestedVideo.getVideoTitle(),
              m.b() + 1);
    }
  }

  private class PlaceholderUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Copies the animated height, left and top into J, the params object resetPlaceholderLayout
     * installed on f. requestLayout then applies them on each frame.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
      FeedFullScreenVideoPlayer.this.J.height = (Integer) animation.getAnimatedValue("height");
      FeedFullScreenVideoPlayer.this.J.leftMargin = (Integer) animation.getAnimatedValue("left");
      FeedFullScreenVideoPlayer.this.J.topMargin = (Integer) animation.getAnimatedValue("top");
      FeedFullScreenVideoPlayer.this.f.requestLayout();
    }
  }
}
