/*
 * Full-screen feed video player built on FullScreenVideoPlayer that layers call-to-action,
 * sponsorship, page-like, feedback, network-banner and related-videos overlays over the video.
 * init injects dependencies, inflates the overlay layouts and hands one dialog-shown listener to
 * both the menu handler and the feedback view. loadVideo accepts only FeedFullScreenParams; it
 * replaces the analytics info, resolves the story and binds feedback before delegating to the base
 * class, while open rebuilds the call-to-action views from the attachment. The prepared,
 * state-changed and completed callbacks choose what shows: end screen, sponsorship label or
 * carousel. The carousel is created by showRelatedVideos, and its results arrive through
 * fetchCallback. Clicking a related or postplay video loads it into the same player with updated
 * chain analytics.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.ui.util.ViewIdUtil;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.draggable.Direction;
import com.facebook.fbui.draggable.HorizontalScrollAwareView;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerHdExperiment;
import com.facebook.feed.ui.videocalltoaction.CallToActionButtonOnVideoPlayer;
import com.facebook.feed.ui.videocalltoaction.CallToActionEndScreenOnVideoPlayer;
import com.facebook.feed.ui.videocalltoaction.CallToActionEndScreenOnVideoPlayer$EndscreenPosition;
import com.facebook.feed.ui.videocalltoaction.PageLikeButtonOnVideoPlayer;
import com.facebook.feed.util.CallToActionUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPage;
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
import com.facebook.video.postplaysuggestions.SuggestedVideo;
import com.facebook.video.server.VideoServer;
import com.facebook.video.server.VideoServerMethodAutoProvider;
import com.facebook.videochaining.abtest.VideoChainingExperiment;
import com.facebook.videochaining.ui.model.RelatedVideo;
import com.facebook.videochaining.ui.view.RelatedVideosView;
import com.facebook.widget.CustomHorizontalScrollView;
import com.facebook.widget.CustomViewUtils;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import javax.inject.Inject;

/**
 * Full screen video player for feed videos that adds call-to-action, page like, feedback and
 * related videos overlays on top of the video.
 */
public class FeedFullScreenVideoPlayer extends FullScreenVideoPlayer implements HorizontalScrollAwareView {

  private QuickExperimentController quickExperimentController;
  private VideoChainingExperiment videoChainingExperiment;
  private FullScreenPlayerHdExperiment fullScreenPlayerHdExperiment;
  VideoServer videoServer;
  private WindowManager windowManager;
  UriIntentMapper uriIntentMapper;
  SecureContextHelper secureContextHelper;
  protected IFeedUnitRenderer feedUnitRenderer;
  private FeedEventBus feedEventBus;

  private RelativeLayout controlsWrapper;
  private RelativeLayout playerContainer;

  private CallToActionButtonOnVideoPlayer callToActionButton;
  private CallToActionEndScreenOnVideoPlayer endScreen;

  private PostplaySuggestedVideosView suggestedVideosView;
  private ImageView thumbnailView;

  private FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler controlsMenuHandler;
  private FeedFullScreenVideoDialogShownListener dialogShownListener;

  /**
   * Set by setupVideoCallToAction and cleared by resetVideoCallToAction. onVideoCompleted checks
   * it first, so a call to action takes precedence over the carousel.
   */
  private boolean hasCallToAction = false;
  private boolean isSponsored = false;
  /**
   * Becomes true only in onVideoCompleted and is cleared by loadVideo and onVideoPlayed. While it
   * is true, state 1 no longer shows the sponsorship label, and onPlayerShown resumes playback
   * when dismiss-on-complete is off.
   */
  private boolean videoStarted;

  private SponsorshipLabelOnPlayer sponsorshipLabel;
  PageLikeButtonOnVideoPlayer pageLikeButton;
  /**
   * True while a page-like call to action is bound. shouldShowFeedback then hides the feedback
   * view even when a story exists.
   */
  private boolean pageLikeActive = false;
  private GraphQLStory story;

  /**
   * Absent until the first successful showRelatedVideos creates the view. hasRelatedVideos and
   * relatedVideosReady only become true after it exists, which is what lets the callbacks call
   * get() behind those checks.
   */
  Optional<RelatedVideosView> relatedVideosView = Optional.absent();
  private boolean hasRelatedVideos = false;
  /**
   * The carousel state to restore after playback returns to state 1. It is written by the
   * collapse/expand listener, by setCarouselState and by loadRelatedVideos, and it is saved just
   * before the carousel is hidden for other playback states.
   */
  RelatedVideosView.State carouselState = RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE;
  /**
   * True only after a successful fetch for the current related-videos load. It is reset by
   * showRelatedVideos and hideRelatedVideos, and it gates auto-hide handling in onVideoPaused and
   * onCarouselScrolled.
   */
  private boolean relatedVideosReady;
  private FeedFullScreenNetworkBanner networkBanner;
  /**
   * Read once at the end of init. The controls menu handler checks its enabled flag to decide
   * whether the HD item is added.
   */
  FullScreenPlayerHdExperiment.Config hdConfig;

  private FullScreenParams fullScreenParams;
  /**
   * Replaced on every postplay suggestion click, so later postplay logging is tied to the newly
   * chosen video's story info.
   */
  PostplayLoggingPolicy postplayLoggingPolicy;

  private FullScreenVideoFeedbackView feedbackView;

  /**
   * Every carousel scroll goes to onCarouselScrolled. The position and button arguments are
   * ignored.
   */
  private final CustomHorizontalScrollView.OnScrollListener scrollListener =
      new CustomHorizontalScrollView.OnScrollListener() {
        @Override
        public void onScroll(int scrollPos, int buttonLeft, int buttonRight, int buttonWidth) {
          onCarouselScrolled();
        }
      };

  private final View.OnTouchListener touchListener = new FeedFullScreenVideoPlayer$4(this);

  private final RelatedVideosView.OnRelatedVideoClickListener relatedVideoClickListener =
      new RelatedVideosView.OnRelatedVideoClickListener() {
        @Override
        public void onRelatedVideoClick(RelatedVideo clickedVideo, VideoAnalytics.VideoChainingSource source) {
          // Logged before stopPlayback, so the reported position and video id still belong to the
          // video being left.
          videoAnalytics.logRelatedVideoClick(
              clickedVideo.getTrackingCodes(),
              feedStoryInfo.getVideoId(),
              source.value,
              videoPlayer.getVideoViewCurrentPosition(),
              suggestedVideoInfo.getChainDepth(),
              false);
          // Resets the carousel and stops the current video, with the chaining-tap trigger, before
          // the next one is built.
          relatedVideosView.get().reset(true);
          stopPlayback(VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP);
          suggestedVideoInfo.onVideoChained();
          setOverlayView((View) null);
          // The new URI reuses the current video's sponsored flag, and this flag is also copied
          // into the new story info below.
          Uri videoUri = videoServer.getVideoUri(
              clickedVideo.getVideoUrl(), clickedVideo.getId(), analyticsInfo.isSponsored());
          FetchImageParams fetchImageParams =
              FetchImageParams.newBuilder(Uri.parse(clickedVideo.getThumbnailUrl())).build();

          // The new video starts at position 0. Its chain depth is read after onVideoChained, so
          // any change that call makes to suggestedVideoInfo carries into the new params. The
          // original video id stays the current one, and the current subtitles are kept.
          FeedFullScreenParams feedFullScreenParams =
              (FeedFullScreenParams) new FeedFullScreenParams(
                  videoUri,
                  clickedVideo.getDuration(),
                  new VideoAnalyticsRequiredInfo.Builder(clickedVideo.getId()).build(),
                  new VideoFeedStoryInfo.Builder(clickedVideo.getTrackingCodes())
                      .setEventTriggerType(VideoAnalytics.EventTriggerType.BY_USER)
                      .setSponsored(analyticsInfo.isSponsored())
                      .build(),
                  new SuggestedVideoInfo.Builder(true)
                      .setChainDepth(suggestedVideoInfo.getChainDepth())
                      .setOriginalVideoId(feedStoryInfo.getVideoId())
                      .build(),
                  fetchImageParams,
                  clickedVideo.getVideo(),
                  null)
              .setStartPosition(0)
              .setEventTriggerType(VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP)
              .setSubtitles(getSubtitles());
          // Controls stay invisible until onVideoPrepared makes them visible again for the new
          // video.
          controlsView.setVisibility(View.INVISIBLE);
          // The carousel for the clicked video starts fetching before the video loads. This
          // returns false when the experiment is off or the clicked video is taller than it is
          // wide.
          boolean relatedVideosShown =
              showRelatedVideos(
                  clickedVideo.getStoryId(),
                  clickedVideo.getWidth(),
                  clickedVideo.getHeight());

          CustomViewUtils.setBackground(
              videoPlayer.getVideoView(),
              new ColorDrawable(placeholderColor));

          loadVideo(feedFullScreenParams);

          startVideo();

          // With a carousel, the chrome is shown and the placeholder is left where it is. Without
          // one, the placeholder is moved to the full display bounds, for example Rect(0, 0, 1920,
          // 1080) on a 1920x1080 landscape display, because getPlaceholderBounds(false) does not
          // subtract the carousel height.
          if (relatedVideosShown) {
            showChrome();
            setPlaceholder(FullScreenVideoPlayer.OnDownloadPlaceholderAction.NOP);
          } else {
            Rect newBounds = getPlaceholderBounds(false);

            setPlaceholderDst(newBounds);
            setPlaceholder(FullScreenVideoPlayer.OnDownloadPlaceholderAction.POSITION);
          }
        }
      };

  private final RelatedVideosView.OnToggleCarouselListener toggleCarouselListener =
      new RelatedVideosView.OnToggleCarouselListener() {
        @Override
        public void onCollapse() {
          // Collapsing keeps only the clue visible. Saving that state here means
          // onPlaybackStateChanged restores the collapsed carousel, not the full one, when
          // playback returns to state 1.
          carouselState = RelatedVideosView.State.CAROUSEL_CLUE_VISIBLE;

          videoAnalytics.logCarouselCollapsed(
              analyticsInfo.getTrackingCodes(),
              feedStoryInfo.getVideoId(),
              videoPlayer.getVideoViewCurrentPosition(),
              suggestedVideoInfo.getChainDepth(),
              analyticsInfo.isSponsored());
        }

        @Override
        public void onExpand() {
          carouselState = RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE;

          videoAnalytics.logCarouselExpanded(
              analyticsInfo.getTrackingCodes(),
              feedStoryInfo.getVideoId(),
              videoPlayer.getVideoViewCurrentPosition(),
              suggestedVideoInfo.getChainDepth(),
              analyticsInfo.isSponsored());
        }
      };

  private RelatedVideosView.OnRelatedVideoVisibleListener relatedVideoVisibleListener =
      new RelatedVideosView.OnRelatedVideoVisibleListener() {
        @Override
        public void onRelatedVideoVisible(RelatedVideo video) {
          // Logged once per related video the view reports as visible, with the chain depth of the
          // video currently playing.
          videoAnalytics.logRelatedVideoVisible(
              video.getTrackingCodes(), feedStoryInfo.getVideoId(), suggestedVideoInfo.getChainDepth());
        }
      };

  private FutureCallback<RelatedVideosView.FetchResponse> fetchCallback =
      new FutureCallback<RelatedVideosView.FetchResponse>() {
    @Override
    public void onSuccess(RelatedVideosView.FetchResponse response) {
      // Three outcomes: the player was closed before the result arrived, the server reported
      // failure with its own cause, or the fetch succeeded. A thrown failure is logged with cause
      // UNKNOWN.
      if (!isOpen()) {
        onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause.USER_EXITED_PLAYER);
      } else if (!response.success) {
        onRelatedVideosFailed(response.failureCause);
      } else {
        onRelatedVideosFetched();
      }
    }

    @Override
    public void onFailure(Throwable throwable) {
      onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause.UNKNOWN);
    }
  };

  private final PostplaySuggestedVideosView.OnPostplaySuggestionsLoadFinishedHandler loadFinishedHandler = new FeedFullScreenVideoPlayer$11(this);

  private final PostplaySuggestedVideosView.OnPostplaySuggestionShownHandler suggestionShownHandler = new FeedFullScreenVideoPlayer$12(this);

  private final PostplaySuggestedVideosView.OnSuggestedVideoClickHandler suggestedVideoClickHandler = new PostplaySuggestedVideosView.OnSuggestedVideoClickHandler() {
    @Override
    public void onSuggestedVideoClick(SuggestedVideo video) {
      // Logged with the suggestion's chain depth, one more than the current depth; for example, at
      // depth 2 the click is logged at depth 3.
      postplayLoggingPolicy.logSuggestionClicked(
          video.getTrackingCodes(),
          video.getId(),
          suggestedVideoInfo.getChainDepth() + 1,
          videoPlayer.getVideoViewCurrentPosition());
      // hidePostplay logs the exit with the current suggestedVideoInfo and releases the current
      // video, so it must run before suggestedVideoInfo is replaced below.
      hidePostplay(VideoAnalytics.VideoChainingToggleCause.WATCH_SUGGESITION);

      VideoAnalyticsRequiredInfo videoAnalyticsRequiredInfo =
        new VideoAnalyticsRequiredInfo.Builder(video.getId()).build();
      VideoFeedStoryInfo videoFeedStoryInfo =
        new VideoFeedStoryInfo.Builder(video.getTrackingCodes())
            .setEventTriggerType(VideoAnalytics.EventTriggerType.BY_USER)
            .setSponsored(analyticsInfo.isSponsored())
            .build();
      // The new chain info raises the depth by one and keeps the current video as the original id.
      // loadVideo later reads it back from the params.
      suggestedVideoInfo =
        new SuggestedVideoInfo.Builder(true)
          .setChainDepth(suggestedVideoInfo.getChainDepth() + 1)
          .setOriginalVideoId(feedStoryInfo.getVideoId())
          .build();

      postplayLoggingPolicy = new PostplayLoggingPolicy(videoAnalytics, videoFeedStoryInfo);
      Uri videoUri = videoServer.getVideoUri(video.getVideoUrl(), video.getId(), analyticsInfo.isSponsored());
      FetchImageParams fetchImageParams =
        FetchImageParams.newBuilder(Uri.parse(video.getThumbnailUrl())).build();

      FeedFullScreenParams feedFullScreenParams =
        (FeedFullScreenParams) new FeedFullScreenParams(
            videoUri,
            video.getDuration(),
            videoAnalyticsRequiredInfo,
            videoFeedStoryInfo,
            suggestedVideoInfo,
            fetchImageParams,
            video.getVideo(),
            null
        )
        .setStartPosition(0)
        .setEventTriggerType(VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP)
        .setSubtitles(getSubtitles());

      CustomViewUtils.setBackground(
          videoPlayer.getVideoView(),
          new ColorDrawable(placeholderColor));

      // The origin is set on the params before loadVideo consumes them.
      feedFullScreenParams.setPlayerOrigin(VideoAnalytics.PlayerOrigin.VIDEO_CHAINING_POST_PLAY);
      loadVideo(feedFullScreenParams);
      startVideo();
      mainHandler.postOnUiThread(new Runnable() {
        @Override
        public void run() {
          setStartWithContentView(false);
        }
      });
    }

  };

  private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener =
      new FeedFullScreenVideoPlayer$15(this);

  /**
   * Each constructor ends with init, which looks up views by id through getView after the
   * superclass constructor has run.
   */
  public FeedFullScreenVideoPlayer(Context context) {
    super(context);
    init(context);
  }

  public FeedFullScreenVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public FeedFullScreenVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Filled in only by injectInto, which pulls each dependency from the injector for the view's
   * context.
   */
  @Inject
  private void setDependencies(
      QuickExperimentController quickExperimentController,
      VideoChainingExperiment videoChainingExperiment,
      FullScreenPlayerHdExperiment fullScreenPlayerHdExperiment,
      VideoServer videoServer,
      WindowManager windowManager,
      UriIntentMapper uriIntentMapper,
      SecureContextHelper secureContextHelper,
      IFeedUnitRenderer feedUnitRenderer,
      FeedEventBus feedEventBus) {
    this.quickExperimentController = quickExperimentController;
    this.videoChainingExperiment = videoChainingExperiment;
    this.fullScreenPlayerHdExperiment = fullScreenPlayerHdExperiment;
    this.videoServer = videoServer;
    this.windowManager = windowManager;
    this.uriIntentMapper = uriIntentMapper;
    this.secureContextHelper = secureContextHelper;
    this.feedUnitRenderer = feedUnitRenderer;
    this.feedEventBus = feedEventBus;
  }

  private void init(Context context) {
    // Injection must come first because the last step of init reads hdConfig through
    // quickExperimentController.
    injectMe(this);
    controlsWrapper = (RelativeLayout) getView(R.id.full_screen_controls_wrapper);
    sponsorshipLabel = (SponsorshipLabelOnPlayer) getView(R.id.sponsorship_label_on_video_player);

    // The overlay layouts are inflated before the getView lookups below, which find views by ids
    // inside them. The feedback plugin goes into this view rather than into the controls wrapper.
    inflate(context, R.layout.call_to_action_button_on_player, controlsWrapper);
    inflate(context, R.layout.call_to_action_endscreen_on_fullscreen_player, controlsWrapper);
    inflate(context, R.layout.page_like_button_on_video_player, controlsWrapper);
    inflate(context, R.layout.fullscreen_video_feedback_plugin, this);
    inflate(context, R.layout.fullscreen_video_network_banner_plugin, controlsWrapper);

    // The same listener instance is given to the menu handler and the feedback view. onPlayerShown
    // and onVideoPrepared check it to dismiss a dialog or to pause playback.
    controlsMenuHandler = new FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler(this);
    dialogShownListener = new FeedFullScreenVideoPlayer$1(this);
    controlsMenuHandler.setDialogShownListener(dialogShownListener);
    controlsView.setControlsMenuHandler(controlsMenuHandler);

    playerContainer = (RelativeLayout) getView(R.id.full_screen_video_player_container);
    callToActionButton = (CallToActionButtonOnVideoPlayer) getView(R.id.call_to_action_button_on_full_screen_player);
    endScreen = (CallToActionEndScreenOnVideoPlayer) getView(R.id.video_end_screen_on_full_screen_player);
    pageLikeButton = (PageLikeButtonOnVideoPlayer) getView(R.id.page_like_button_on_video_player);

    feedbackView = (FullScreenVideoFeedbackView) getView(R.id.fullscreen_video_feedback);
    feedbackView.setVideoDialogShownListener(dialogShownListener);
    feedbackView.setChromeInteractionListener(chromeInteractionListener);

    networkBanner = (FeedFullScreenNetworkBanner) getView(R.id.network_error_banner);
    // The banner starts unregistered. loadVideo and onPlayerShown register it; onPlayerHidden,
    // onPlayerDismissed and onDetachedFromWindow unregister it.
    networkBanner.unregister();

    hdConfig = quickExperimentController.getConfig(fullScreenPlayerHdExperiment);
  }

  private boolean shouldShowFeedback() {
    // Example: an attachment with a page-like call to action sets pageLikeActive, so feedback
    // stays hidden even when loadVideo found a story.
    return story != null && !pageLikeActive;
  }

  @Override
  protected final void showControls() {
    // While the end screen is visible, showing controls is skipped, so the controls do not cover
    // the end screen.
    if (endScreen == null || endScreen.getVisibility() != View.VISIBLE) {
      super.showControls();
    }
  }

  @Override
  public final boolean canHandleHorizontalScroll(Direction direction) {
    return horizontalScrollable;
  }

  @Override
  public void setDismissOnComplete(boolean dismissOnComplete) {
    // This player chooses dismiss-on-complete itself in onVideoCompleted through
    // super.setDismissOnComplete, so outside callers of this override always get an exception.
    throw new UnsupportedOperationException("Cannot dismiss the "
      + "FeedFullScreenPlayer, consider using FbFullScreenVideoPlayer or "
      + "FullScreenVideoPlayer");
  }

  protected final void onVideoPaused(VideoAnalytics.EventTriggerType triggerType) {
    // Only a user pause with fetched results cancels auto-hide, which keeps the carousel on screen
    // while the video is paused.
    if (hasRelatedVideos && relatedVideosReady && triggerType == VideoAnalytics.EventTriggerType.BY_USER) {
      relatedVideosView.get().cancelAutoHide();
    }
  }

  protected final void onVideoPlayed(VideoAnalytics.EventTriggerType triggerType) {
    // A user-started play resets the carousel and clears videoStarted, so the sponsorship label
    // can show again on state 1.
    if (hasRelatedVideos && triggerType == VideoAnalytics.EventTriggerType.BY_USER) {
      relatedVideosView.get().reset(true);
    }

    @SuppressWarnings("unused")
    VideoAnalytics.VideoChainingToggleCause cause = VideoAnalytics.VideoChainingToggleCause.REPLAY_VIDEO;
    videoStarted = false;
  }

  @Override
  protected final void onVideoCompleted(MediaPlayer mp) {
    super.onVideoCompleted(mp);
    videoStarted = true;

    // A call to action wins over the carousel: the end screen shows and the controls are pinned.
    // The carousel path runs only in landscape; otherwise the player is set to dismiss when the
    // video completes.
    if (hasCallToAction) {
      updateCallToActionViews(true);
      super.pinControls();
      super.setDismissOnComplete(false);
    } else if (hasRelatedVideos && isLandscape()) {
      showChrome();
      cancelChromeHide();
      setCarouselState(RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE);
      relatedVideosView.get().cancelAutoHide();
      super.setDismissOnComplete(false);
    } else {
      super.setDismissOnComplete(true);
    }
  }

  @Override
  protected final void onPlayerDismissed() {
    super.onPlayerDismissed();
    networkBanner.unregister();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    networkBanner.unregister();
  }

  @Override
  protected final void onPlaybackStateChanged(int state) {
    super.onPlaybackStateChanged(state);

    // For sponsored videos the label shows on state 1 only before the first completion and is
    // dismissed on state 2.
    if (isSponsored) {
      if (state == 1 && !videoStarted) {
        sponsorshipLabel.show();
      } else if (state == 2) {
        sponsorshipLabel.dismiss();
      }
    }

    if (hasRelatedVideos) {
      RelatedVideosView relatedVideos = relatedVideosView.get();
      RelatedVideosView.State currentState = relatedVideos.getState();
      // On state 1 the saved carousel state is restored through mainHandler. On any other state a
      // visible carousel has its state saved, is hidden, and the layout is requested again,
      // because contentView is laid out above the carousel.
      if (state == 1) {
        // restore the last carousel state
        mainHandler.postOnUiThread(new Runnable() {
          @Override
          public void run() {
            setCarouselState(carouselState);
          }
        });
      } else if (currentState != RelatedVideosView.State.HIDDEN) {
        carouselState = relatedVideos.getState();
        relatedVideos.setState(RelatedVideosView.State.HIDDEN);
        requestLayout();
      }
    }
  }

  @Override
  public final void open(FullScreenParams params) {
    this.fullScreenParams = params;
    if (hasRelatedVideos) {
      RelatedVideosView relatedVideos = relatedVideosView.get();
      // A fully visible carousel is set to GONE and the placeholder target shrinks by its height.
      // onShowAnimationEnd later fades the carousel back in.
      if (relatedVideos.getState() == RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE) {
        setPlaceholderDst(getPlaceholderBounds(true));
        relatedVideos.setVisibility(View.GONE);
      }

      relatedVideos.reset(false);
    }
    super.open(params);
    // Call-to-action flags and views are cleared after super.open and rebuilt from this open's
    // attachment, so nothing from the previous video carries over.
    resetCallToActions();

    if (params instanceof FeedFullScreenParams) {
      GraphQLStoryAttachment attachment = ((FeedFullScreenParams) params).getAttachment();
      setupCallToAction(feedUnitRenderer, attachment);
    }

    // Uses whatever story loadVideo resolved most recently, together with the pageLikeActive flag
    // set just above.
    feedbackView.setVisibility(shouldShowFeedback() ? View.VISIBLE : View.GONE);
  }

  private FeedFullScreenParams toFeedParams(FullScreenParams params) {
    // Plain FullScreenParams are rejected because loadVideo needs the attachment, video, story
    // info and title that only FeedFullScreenParams carry.
    if (!(params instanceof FeedFullScreenParams)) {
      throw new UnsupportedOperationException(
          "Cannot play video on " + getClass().getSimpleName()
          + " without FeedFullScreenParams");
    }

    return (FeedFullScreenParams) params;
  }

  @Override
  protected final void onShowAnimationEnd(Animator animation) {
    super.onShowAnimationEnd(animation);
    if (hasRelatedVideos) {
      RelatedVideosView relatedVideos = relatedVideosView.get();
      // Only a carousel hidden by open is restored: it is made visible at alpha 0 and animated to
      // full opacity over 250 ms.
      if (relatedVideos.getState() == RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE &&
          relatedVideos.getVisibility() == View.GONE) {
        relatedVideos.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(relatedVideos, 0.0f);
        ViewPropertyAnimator.animate((View) relatedVideosView.get()).alpha(1.0f).setDuration(250L);
      }
    }
  }

  @Override
  protected final void loadVideo(FullScreenParams params) {
    FeedFullScreenParams feedParams = toFeedParams(params);
    // analyticsInfo and suggestedVideoInfo are replaced before super.loadVideo, so analytics for
    // the new video use its own info.
    analyticsInfo = feedParams.getAnalyticsInfo();
    suggestedVideoInfo = feedParams.getSuggestedVideoInfo();

    videoStarted = false;
    fullScreenParams = feedParams;
    networkBanner.register();
    networkBanner.hide();

    // The story comes from the attachment's parent story, then from the video's creation story,
    // and otherwise stays null, which keeps feedback hidden.
    story = feedParams.getAttachment() != null
        ? feedParams.getAttachment().getParentStory()
        : null;
    if (story == null) {
      story = feedParams.getVideo() != null ? feedParams.getVideo().getCreationStory() : null;
    }
    if (shouldShowFeedback()) {
      // The feedback context is set on the story object itself before binding. The play count
      // falls back to 0 when there is no video.
      story.setFeedbackContext(feedParams.getFeedbackContext());
      feedbackView.bind(
          story, feedParams.getVideo() != null ? feedParams.getVideo().getPlayCount() : 0);
    }

    controlsMenuHandler.setTitle(feedParams.getTitle());

    super.loadVideo(params);
  }

  protected final void hideRelatedVideos() {
    // Clears both the setup and ready flags, so later callbacks no longer touch the carousel until
    // showRelatedVideos runs again.
    if (hasRelatedVideos) {
      final RelatedVideosView relatedVideos = relatedVideosView.get();
      relatedVideos.setState(RelatedVideosView.State.HIDDEN);
      relatedVideos.setVisibility(View.GONE);
      hasRelatedVideos = false;
      relatedVideosReady = false;
    }
  }

  @Override
  public final void onPlayerShown() {
    super.onPlayerShown();

    feedbackView.onShown();

    networkBanner.register();

    if (hasCallToAction) {
      // Passing false brings back the button or sponsorship label rather than the end screen.
      updateCallToActionViews(false);
    }

    if (dialogShownListener.isDialogShown()) {
      dialogShownListener.dismissDialog();
    }

    // Playback resumes only if dismiss-on-complete is off and the video had completed before, as
    // in the call-to-action and landscape-carousel paths of onVideoCompleted.
    if (!getDismissOnComplete() && videoStarted) {
      resumePlayback();
    }
  }

  @Override
  public final void onPlayerHidden() {
    super.onPlayerHidden();
    networkBanner.unregister();
    feedbackView.onHidden();
  }

  /**
   * @return {@code true} if related videos are set up for the video. Otherwise returns
   * {@code false}.
   */
  public final boolean showRelatedVideos(String videoId, int videoWidth, int videoHeight) {
    // The height must be positive because canShowRelatedVideos divides width by height. Creation
    // is lazy and done once. The method returns true while the fetch is still pending; a later
    // failure clears hasRelatedVideos.
    Preconditions.checkNotNull(videoId, "story id can't be null");
    Preconditions.checkArgument(videoWidth >= 0, "width must be >= 0");
    Preconditions.checkArgument(videoHeight > 0, "height must be > 0");
    if (!canShowRelatedVideos(videoWidth, videoHeight)) {
      return false;
    }

    if (!relatedVideosView.isPresent()) {
      createRelatedVideosView();
    }

    relatedVideosReady = false;
    loadRelatedVideos(videoId, videoWidth, videoHeight);
    hasRelatedVideos = true;
    return true;
  }

  /**
   * Preconditions for showing related videos:
   * 1. The experiment must be enabled
   * 2. The video must not be in portrait mode
   */
  private boolean canShowRelatedVideos(int videoWidth, int videoHeight) {
    // Exposure is logged on every call, even when the experiment is disabled.
    VideoChainingExperiment.Config config = quickExperimentController.getConfig(videoChainingExperiment);
    quickExperimentController.logExposure(videoChainingExperiment);

    if (!config.enabled) {
      return false;
    }

    // Example: 720x1280 gives 0.5625, below 1, so a portrait failure is logged and false is
    // returned. 1280x720 passes, and a square 1.0 also passes.
    if ((float) videoWidth / videoHeight < 1.0f) {
      onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause.VIDEO_IN_PORTRAIT);
      return false;
    }

    return true;
  }

  private Rect getPlaceholderBounds(boolean shouldRemoveRelatedVideosHeight) {
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = windowManager.getDefaultDisplay();
    display.getMetrics(metrics);
    // Example: on a 1920x1080 landscape display with a fully visible carousel 300 px tall, passing
    // true gives Rect(0, 0, 1920, 780). In portrait the full display size is always returned.
    if (isLandscape()) {
      final RelatedVideosView relatedVideos = relatedVideosView.get();
      int h = relatedVideos.getHeightForState(RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE);
      int bottomY = shouldRemoveRelatedVideosHeight
          ? metrics.heightPixels - h
          : metrics.heightPixels;
      return new Rect(0, 0, metrics.widthPixels, bottomY);
    } else {
      return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
  }

  private void createRelatedVideosView() {
    RelatedVideosView relatedVideos = new RelatedVideosView(getContext());
    relatedVideosView = Optional.of(relatedVideos);
    // The generated id is needed before contentView can be given the ABOVE rule that refers to it.
    relatedVideos.setId(ViewIdUtil.generateViewId());
    relatedVideos.setCarouselToggleEnabled(false);
    relatedVideos.setOnRelatedVideoVisibleListener(relatedVideoVisibleListener);
    relatedVideos.addOnRelatedVideoClickListener(relatedVideoClickListener);
    relatedVideos.setOnCarouselScrollListener(scrollListener);
    relatedVideos.getCarousel().setOnTouchListener(touchListener);
    // The top and bottom bars and the video view are registered with factor 0.5 and the controls
    // with 1.0.
    relatedVideos.addFadingViews(
        0.5f,
        new View[]{bottomBar, topBar, videoPlayer.getVideoView()});
    relatedVideos.addFadingViews(1.0f, new View[]{controlsView});

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    addView(relatedVideos, params);
    relatedVideos.initializeCarousel();

    // contentView is placed above the bottom-aligned carousel. resetContentLayout later replaces
    // these params, which drops this rule.
    RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
    contentParams.addRule(RelativeLayout.ABOVE, relatedVideos.getId());
    contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    contentView.setLayoutParams(contentParams);
  }

  private void loadRelatedVideos(String videoId, int videoWidth, int videoHeight) {
    RelatedVideosView relatedVideos = relatedVideosView.get();
    // A view set to GONE by open or hideRelatedVideos is made visible again but kept in the HIDDEN
    // state until the landscape check below.
    if (relatedVideos.getVisibility() == View.GONE) {
       relatedVideos.setVisibility(View.VISIBLE);
         relatedVideos.setState(RelatedVideosView.State.HIDDEN);
    }

    relatedVideos.setVideoId(videoId);
    relatedVideos.setVideoSize(videoWidth, videoHeight);

    ListenableFuture<RelatedVideosView.FetchResponse> future = relatedVideos.fetchRelatedVideos();
    // The result is routed to fetchCallback, which either marks the results ready or logs the
    // failure cause.
    mainHandler.addUiCallback(future, fetchCallback);

    // Each new load starts from fully visible, but the state is applied only in landscape; in
    // portrait it waits in carouselState.
    carouselState = RelatedVideosView.State.CAROUSEL_FULLY_VISIBLE;
    if (isLandscape()) {
      relatedVideos.setState(carouselState);
    }
  }

  private void setCarouselState(RelatedVideosView.State value) {
    RelatedVideosView relatedVideos = relatedVideosView.get();
    // The requested state is always stored. An animation runs only in landscape and only when the
    // view is not already in that state.
    carouselState = value;
    if (isLandscape() && relatedVideos.getState() != carouselState) {
      relatedVideos.animateToState(carouselState);
    }
  }

  final void onCarouselScrolled() {
    // Scrolling restarts the auto-hide timer while playing. When paused, auto-hide stays
    // cancelled, so the carousel remains up.
    if (relatedVideosReady) {
      relatedVideosView.get().cancelAutoHide();
      if (videoPlayer.isPlaying()) {
        relatedVideosView.get().scheduleAutoHide();
      }
    }
  }

  @Override
  protected final void onVideoPrepared(MediaPlayer mp) {
    // Undoes the INVISIBLE set when a related video was clicked, so controls reappear once the new
    // video is ready.
    controlsView.setVisibility(View.VISIBLE);

    if (hasRelatedVideos) {
      relatedVideosView.get().scheduleAutoHide();
    }
    super.onVideoPrepared(mp);

    if (hasCallToAction) {
      updateCallToActionViews(false);
    }
    // If the controls menu popover is open when the video is ready, playback is paused with the
    // flyout trigger.
    if (controlsMenuHandler.isDialogShown()) {
      controlsView.pause(VideoAnalytics.EventTriggerType.BY_FLYOUT);
    }
  }

  @Override
  protected final void onVideoViewShown() {
    // fullScreenParams is set by open and loadVideo, so this checks the trigger of the video
    // currently loaded.
    if (fullScreenParams.getEventTriggerType() == VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP) {
      // Skipped for videos started from video chaining.
      return;
    }
    super.onVideoViewShown();
  }

  private void onRelatedVideosFailed(VideoAnalytics.VideoChainingFailureCause failureCause) {
    if (relatedVideosView.isPresent()) {
      RelatedVideosView relatedVideos = relatedVideosView.get();
      RelatedVideosView.State state = relatedVideos.getState();
      // A carousel in the DIRTY or HIDDEN state is left as it is. relatedVideosReady is not
      // cleared here, only hasRelatedVideos.
      if (state != RelatedVideosView.State.DIRTY && state != RelatedVideosView.State.HIDDEN) {
        relatedVideos.animateToState(RelatedVideosView.State.HIDDEN);
      }
    }
    hasRelatedVideos = false;
    // Failures are logged with a video count of 0, no animation and animation-absence cause
    // NOT_APPLICABLE.
    videoAnalytics.logVideoChainingResult(
        analyticsInfo.getTrackingCodes(),
        feedStoryInfo.getVideoId(),
        0,
        false,
        failureCause.value,
        false,
        VideoAnalytics.VideoChainingAnimationAbsenceCause.NOT_APPLICABLE.value,
        suggestedVideoInfo.getChainDepth(),
        analyticsInfo.isSponsored());
  }

  final void onRelatedVideosFetched() {
    relatedVideosReady = true;
    // When controls are showing on a paused video, auto-hide is cancelled so the results stay
    // visible.
    if (isControlsShown() && !videoPlayer.isPlaying()) {
      relatedVideosView.get().cancelAutoHide();
    }
    RelatedVideosView relatedVideos = relatedVideosView.get();
    videoAnalytics.logVideoChainingResult(
        analyticsInfo.getTrackingCodes(),
        feedStoryInfo.getVideoId(),
        relatedVideos.getRelatedVideos().size(),
        true,
        VideoAnalytics.VideoChainingFailureCause.NOT_APPLICABLE.value,
        relatedVideosView.get().shouldAnimate(),
        relatedVideosView.get().getAnimationAbsenceCause().value,
        suggestedVideoInfo.getChainDepth(),
        analyticsInfo.isSponsored());
  }

  private void setupCallToAction(IFeedUnitRenderer feedUnitRenderer, GraphQLStoryAttachment attachment) {
    // With no attachment, the flags stay as resetCallToActions left them. A video call to action
    // is checked before a page-like one, so at most one is set up.
    if (attachment == null) {
      return;
    }
    if (CallToActionUtil.hasCallToAction(attachment)) {
      setupVideoCallToAction(feedUnitRenderer, attachment);
    } else if (CallToActionUtil.hasPageLikeCallToAction(attachment)) {
      setupPageLikeCallToAction(attachment);
    }
  }

  private void setupVideoCallToAction(IFeedUnitRenderer feedUnitRenderer, final GraphQLStoryAttachment attachment) {
    hasCallToAction = true;

    final GraphQLStoryActionLink actionLink =
        attachment.getActionLink(new Integer[]{485});
    isSponsored = CallToActionUtil.isSponsored(attachment);
    // Non-sponsored attachments get the button. Sponsored ones get a label with the sponsor's
    // logo, and clicks on it go to the action link through the renderer.
    if (!isSponsored) {
      callToActionButton.bind(feedUnitRenderer, attachment);
    } else {
      sponsorshipLabel.setSponsorshipLogo(actionLink.getSponsorship().getImage().getUri());
      sponsorshipLabel.setClickTag(R.id.call_to_action_click_tag, "video_cta_sponsorship_label_click");
      this.feedUnitRenderer.setupActionLinkClick(sponsorshipLabel, attachment, actionLink);
    }

    endScreen.bind(attachment, CallToActionEndScreenOnVideoPlayer$EndscreenPosition.ENDSCREEN_ON_FULL_SCREEN_PLAYER, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clicking the end screen restores the button or label, logs the click and replays the
        // video.
        updateCallToActionViews(false);
        videoAnalytics.logEndScreenClick(
            analyticsInfo.getTrackingCodes(), feedStoryInfo.getVideoId(), analyticsInfo.isSponsored());
        replayVideo();
      }
    });
  }

  public final void resetCallToActions() {
    resetVideoCallToAction();
    resetPageLikeCallToAction();
  }

  private void resetVideoCallToAction() {
    isSponsored = false;
    hasCallToAction = false;

    sponsorshipLabel.dismiss();
    callToActionButton.reset();
    endScreen.reset();
  }

  private void updateCallToActionViews(boolean endScreenOn) {
    // A pending show-button runnable is removed while controls are visible, so it cannot show the
    // button after this update.
    if (controlsVisible) {
      removeCallbacks(callToActionButton.getShowCallToActionButtonRunnable());
    }

    if (endScreenOn) {
      callToActionButton.hide();
      endScreen.show();
      sponsorshipLabel.hide();
    } else {
      endScreen.hide();
      sponsorshipLabel.hide();

      // For a sponsored video the button is reset instead of shown, and the label appears only in
      // portrait.
      if (!isSponsored) {
        callToActionButton.show();
        sponsorshipLabel.hide();
      } else {
        callToActionButton.reset();

        // Only display the sponsorship label when in portrait orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
          sponsorshipLabel.show();
        }
      }
    }
  }

  private void setupPageLikeCallToAction(final GraphQLStoryAttachment attachment) {
    pageLikeActive = true;

    pageLikeButton.bind(attachment);
    pageLikeButton.setOnLikeButtonClickedListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GraphQLPage page =
            attachment.getActionLink(new Integer[]{481}).getPage();
        // The liked state is read before the event is posted, and the button is then set to the
        // opposite value. For example, false becomes liked.
        boolean isPageLiked = page.isLikedByViewer();

        FeedFullScreenVideoPlayer.this.onPageLikeClicked(page, attachment);
        pageLikeButton.setLiked(!isPageLiked);
      }
    });
  }

  private void resetPageLikeCallToAction() {
    pageLikeActive = false;
    pageLikeButton.reset();
  }

  private void onPageLikeClicked(GraphQLPage page, GraphQLStoryAttachment attachment) {
    GraphQLStory parentStory = attachment.getParentStory();
    // Without a parent story no event is posted, though the click handler still flips the button.
    if (parentStory == null) {
      return;
    }

    GraphQLStory rootStory = parentStory.getRootStory();
    // The event is keyed on the root story's parent story set when one exists, and otherwise on
    // the root story. The legacy post id is null when the parent story has no feedback.
    FeedUnit pageLikeUpdateParams =
        rootStory.getParentStorySet() != null ? rootStory.getParentStorySet() : rootStory;
    feedEventBus.post(
        new UfiEvents.PageLikeClickedEvent(
            pageLikeUpdateParams.getCacheId(),
            page.getId(),
            parentStory.getFeedback() != null ? parentStory.getFeedback().getLegacyApiPostId() : null,
            null));
  }

  /**
   * Hides the postplay suggestions and restores the player layout, controls and feedback view.
   */
  private void hidePostplay(VideoAnalytics.VideoChainingToggleCause cause) {
    // Logged with the current chain depth and position, before the click handler replaces
    // suggestedVideoInfo and postplayLoggingPolicy.
    postplayLoggingPolicy.logPostplayExit(
        feedStoryInfo.getVideoId(),
        suggestedVideoInfo.getChainDepth(),
        videoPlayer.getVideoViewCurrentPosition(),
        cause);
    suggestedVideosView.clear();
    thumbnailView.setVisibility(View.GONE);
    releaseVideo();
    resetContentLayout();
    // When a suggestion is being watched, the chrome is not shown and the controls stay invisible
    // until onVideoPrepared. For other causes both come back at once.
    if (cause != VideoAnalytics.VideoChainingToggleCause.WATCH_SUGGESITION) {
      showChrome();
    }
    if (shouldShowFeedback()) {
      alignFeedbackToBottom();
    }
    playerContainer.setVisibility(View.VISIBLE);

    if (cause == VideoAnalytics.VideoChainingToggleCause.WATCH_SUGGESITION) {
      controlsView.setVisibility(View.INVISIBLE);
    } else {
      controlsView.setVisibility(View.VISIBLE);
    }

    if (shouldShowFeedback()) {
      feedbackView.setVisibility(View.VISIBLE);
    }
  }

  private void resetContentLayout() {
    // The params are replaced as a whole, so contentView fills the parent again and loses any
    // ABOVE rule added for the carousel.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    contentView.setLayoutParams(layoutParams);
  }

  private void alignFeedbackToBottom() {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    feedbackView.setLayoutParams(params);
  }

  @Override
  protected final void onVideoLayoutChanged(float translationX, float translationY, int width, int height) {
    super.onVideoLayoutChanged(translationX, translationY, width, height);

    if (!shouldShowFeedback()) {
      return;
    }

    // Example: translationY 600 and height 400 give a bottom of 1000. With the feedback top at
    // 980, 1014 > 980, so the bottom margin becomes 1000 - 980 + 14 = 34 and the seek bar is
    // hidden.
    float controlsBottom = translationY + height;
    float feedbackTop = feedbackView.getTop();

    // Keeps the controls 14px above the feedback view.
    if (controlsBottom + 14.0f > feedbackTop) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controlsView.getLayoutParams();
      layoutParams.bottomMargin = (int) (controlsBottom - feedbackTop + 14.0f);
      controlsView.setLayoutParams(layoutParams);

      if (controlsView.isSeekBarVisible()) {
        controlsView.hideSeekBar();
      }
    } else {
      // When there is room, the margin returns to 0 and the seek bar is shown again.
      resetControlsMargin();
    }
  }

  private void resetControlsMargin() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controlsView.getLayoutParams();
    layoutParams.bottomMargin = 0;
    controlsView.setLayoutParams(layoutParams);

    if (!controlsView.isSeekBarVisible()) {
      controlsView.showSeekBar();
    }
  }

  @Override
  protected final boolean exitPlayer(VideoAnalytics.EventTriggerType triggerSource) {
    final boolean handled = super.exitPlayer(triggerSource);
    // The margin is reset whatever super.exitPlayer returns, and its result is passed through
    // unchanged.
    resetControlsMargin();
    @SuppressWarnings("unused")
    VideoAnalytics.VideoChainingToggleCause cause = VideoAnalytics.VideoChainingToggleCause.EXIT_PLAYER;
    return handled;
  }

  @Override
  protected final void onControlsShown() {
    super.onControlsShown();
    // Feedback follows the controls, fading in and out with them, but only while
    // shouldShowFeedback holds.
    if (shouldShowFeedback()) {
      feedbackView.fadeIn();
    }
  }

  @Override
  protected final void onControlsRestored() {
    super.onControlsRestored();
    if (shouldShowFeedback()) {
      feedbackView.fadeIn();
    }
  }

  @Override
  protected final void onControlsHidden() {
    super.onControlsHidden();
    if (shouldShowFeedback()) {
      feedbackView.fadeOut();
    }
  }

  private static <T extends View> void injectMe(T view) {
    injectInto(view, view.getContext());
  }

  private static void injectInto(Object obj, Context context) {
    // The object is cast to this class, so this helper only serves FeedFullScreenVideoPlayer
    // instances; each dependency comes from the injector for the given context.
    FeedFullScreenVideoPlayer instance = (FeedFullScreenVideoPlayer) obj;
    FbInjector injector = FbInjector.get(context);
    instance.setDependencies(
        QuickExperimentControllerImpl.getInstance(injector),
        VideoChainingExperiment.getInstance(),
        FullScreenPlayerHdExperiment.getInstance(),
        VideoServerMethodAutoProvider.getInstance(injector),
        WindowManagerMethodAutoProvider.getWindowManager(injector),
        DefaultUriIntentMapper.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        DefaultFeedUnitRenderer.getInstance(injector),
        FeedEventBus.getInstance(injector));
  }
}
