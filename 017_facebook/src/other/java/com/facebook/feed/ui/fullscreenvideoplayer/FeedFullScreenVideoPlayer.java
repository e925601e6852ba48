/*
 * Hosts feed videos in a full screen player and adds feed-specific chrome on top of the base
 * player: call to action buttons and end screens, sponsorship labels, a page like button, a
 * feedback bar and a network banner. The base player calls the overridden lifecycle hooks. These
 * hooks keep shared flags (completed, hasCallToAction, isSponsored, hasDirectResponseCta) and the
 * bound story in step, and they decide which overlays are visible. startPlayback clears the call
 * to action state and then rebinds it from the attachment. bindFeedParams binds the story and its
 * feedback, and it rejects params that are not FeedFullScreenParams. Dependencies come from the
 * injector during construction, before any view setup reads them.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.analytics.vpvlogging.VpvEventHelper;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.ui.videocalltoaction.CallToActionButtonOnVideoPlayer;
import com.facebook.feed.ui.videocalltoaction.CallToActionEndScreenOnVideoPlayer;
import com.facebook.feed.ui.videocalltoaction.CallToActionEndScreenOnVideoPlayer$EndscreenType;
import com.facebook.feed.ui.videocalltoaction.PageLikeButtonOnVideoPlayer;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.event.UfiEvents;
import com.facebook.video.abtest.VideoDirectResponseCTAEndScreenRedesignExperiment;
import com.facebook.video.abtest.VideoDirectResponsePausescreenExperiment;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoTransitionPerfLogger;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.player.FullScreenParams;
import com.facebook.video.player.FullScreenVideoPlayer;
import com.facebook.video.player.ImmersiveVideoPlayer;
import com.facebook.video.player.SponsorshipLabelOnPlayer;
import com.facebook.video.player.Utils;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A full screen video player for feed stories, with call to action end screens,
 * page likes and feedback.
 */
public class FeedFullScreenVideoPlayer extends FullScreenVideoPlayer implements ImmersiveVideoPlayer {

    UriIntentMapper uriIntentMapper;
    SecureContextHelper secureContextHelper;
    protected DefaultFeedUnitRenderer feedUnitRenderer;
    private FeedEventBus eventBus;
    private Clock clock;
    private VpvEventHelper vpvEventHelper;
    VideoLoggingUtils videoLoggingUtils;

    private RelativeLayout controlsWrapper;
    private SponsorshipLabelOnPlayer sponsorshipLabel;
    private CallToActionEndScreenOnVideoPlayer endScreen;
    private CallToActionButtonOnVideoPlayer callToActionButton;
    PageLikeButtonOnVideoPlayer pageLikeButton;
    private FullScreenVideoFeedbackView feedbackView;
    private FeedFullScreenNetworkBanner networkBanner;

    private GraphQLStory story;
    private FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler controlsMenuHandler;
    private FeedFullScreenVideoDialogShownListener dialogShownListener;
    private QuickExperimentController quickExperimentController;
    private VideoDirectResponsePausescreenExperiment pausescreenExperiment;
    private VideoDirectResponsePausescreenExperiment.Config pausescreenConfig;
    private VideoDirectResponseCTAEndScreenRedesignExperiment ctaEndScreenExperiment;
    private VideoDirectResponseCTAEndScreenRedesignExperiment.Config ctaEndScreenConfig;
    /**
     * Clock reading taken in startPlayback; logWatchTime subtracts it from the current time to get
     * the view duration.
     */
    private long playStartTime;
    /**
     * Set by setupCallToAction and cleared by clearCallToAction. It decides whether completion
     * shows the end screen or lets the base player dismiss.
     */
    private boolean hasCallToAction = false;
    /**
     * When true, the sponsorship label takes the place of the call to action button, and player
     * state changes show or reset that label.
     */
    private boolean isSponsored = false;
    /**
     * True only for video direct response links whose pause screen experiment config enables the
     * pause screen. It gates showPauseScreenCta.
     */
    private boolean hasDirectResponseCta = false;
    // Set once playback has completed, cleared by clearCompleted()
    boolean completed;
    private VideoTransitionPerfLogger transitionPerfLogger;
    /**
     * Guards logTransitionOnce so that only the first of prepared, paused or stopped marks the
     * transition end. startPlayback resets it for each new video.
     */
    private boolean transitionLogged = false;

    /**
     * Each constructor runs initViews after the base constructor, so the base layout and videoView
     * already exist when child views are looked up.
     */
    public FeedFullScreenVideoPlayer(Context context) {
        super(context);
        initViews(context);
    }

    public FeedFullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FeedFullScreenVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Called only through injectPlayer, which fetches every argument from the context's
     * FbInjector.
     */
    @Inject
    private void injectDependencies(
            UriIntentMapper uriIntentMapper,
            SecureContextHelper secureContextHelper,
            DefaultFeedUnitRenderer feedUnitRenderer,
            FeedEventBus eventBus,
            Clock clock,
            VpvEventHelper vpvEventHelper,
            VideoLoggingUtils videoLoggingUtils,
            QuickExperimentController quickExperimentController,
            VideoDirectResponsePausescreenExperiment pausescreenExperiment,
            VideoDirectResponseCTAEndScreenRedesignExperiment ctaEndScreenExperiment,
            VideoTransitionPerfLogger transitionPerfLogger) {
        this.uriIntentMapper = uriIntentMapper;
        this.secureContextHelper = secureContextHelper;
        this.feedUnitRenderer = feedUnitRenderer;
        this.eventBus = eventBus;
        this.clock = clock;
        this.vpvEventHelper = vpvEventHelper;
        this.videoLoggingUtils = videoLoggingUtils;
        this.quickExperimentController = quickExperimentController;
        this.pausescreenExperiment = pausescreenExperiment;
        this.ctaEndScreenExperiment = ctaEndScreenExperiment;
        this.transitionPerfLogger = transitionPerfLogger;
    }

    /**
     * Injection must run first, because later lines in this method read quickExperimentController
     * and pausescreenExperiment.
     */
    private void initViews(Context context) {
        injectView(this);

        controlsWrapper = (RelativeLayout) findChildView(R.id.full_screen_controls_wrapper);
        sponsorshipLabel = (SponsorshipLabelOnPlayer) findChildView(R.id.sponsorship_label_on_video_player);
        // The call to action, page like and network banner layouts go into the controls wrapper,
        // so they sit with the player controls. The feedback layout is added to the player itself.
        inflate(context, R.layout.call_to_action_button_on_player, controlsWrapper);
        inflate(context, R.layout.page_like_button_on_video_player, controlsWrapper);
        inflate(context, R.layout.fullscreen_video_feedback_plugin, this);
        inflate(context, R.layout.fullscreen_video_network_banner_plugin, controlsWrapper);

        controlsMenuHandler = new FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler(this);
        // Shared by the menu handler and the feedback view, so any dialog from either one pauses
        // and resumes playback the same way.
        dialogShownListener = new FeedFullScreenVideoDialogShownListener() {
            private boolean dialogShown = false;
            private boolean flyoutShown;

            @Override
            public void onDialogShown() {
                // Records whether playback was actually running when the dialog opened. Only in
                // that case is the video paused here and later resumed on dismiss, so a
                // user-paused or finished video stays as it was.
                flyoutShown = !paused && !completed;
                if (flyoutShown) {
                    videoView.pause(VideoAnalytics.EventTriggerType.BY_FLYOUT);
                }
                dialogShown = true;
            }

            @Override
            public void onDialogDismissed() {
                if (flyoutShown) {
                    videoView.play(VideoAnalytics.EventTriggerType.BY_FLYOUT);
                }
                dialogShown = false;
            }

            @Override
            public boolean isDialogShowing() {
                return dialogShown;
            }
        };

        controlsMenuHandler.setDialogShownListener(dialogShownListener);
        videoView.setMenuHandler(controlsMenuHandler);

        callToActionButton = (CallToActionButtonOnVideoPlayer) findChildView(R.id.call_to_action_button_on_full_screen_player);
        pageLikeButton = (PageLikeButtonOnVideoPlayer) findChildView(R.id.page_like_button_on_video_player);
        feedbackView = (FullScreenVideoFeedbackView) findChildView(R.id.fullscreen_video_feedback);
        feedbackView.setVideoDialogShownListener(dialogShownListener);
        feedbackView.setChromeInteractionListener(super.chromeInteractionListener);
        networkBanner = (FeedFullScreenNetworkBanner) findChildView(R.id.network_error_banner);
        // The banner starts disabled and is enabled only once feed params are bound or playback
        // completes.
        networkBanner.disable();

        // Read once at construction. isDirectResponseLink later reads its showPauseScreen flag for
        // every bound link.
        pausescreenConfig =
                quickExperimentController.getConfig(pausescreenExperiment);
    }

    /**
     * Feedback UI is shown, bound, reset and released only when a story with feedback is bound.
     */
    private boolean hasFeedback() {
        return story != null && story.getFeedback() != null;
    }

    @Override
    protected final void onPlayerPaused() {
        // While the end screen is visible, a pause does not reach the base handler and does not
        // show the pause screen, so the end screen stays in place.
        if (endScreen == null || endScreen.getVisibility() != View.VISIBLE) {
            super.onPlayerPaused();
            showPauseScreenCta();
        }
    }

    @Override
    public void setDismissOnComplete(boolean dismissOnComplete) {
        // Completion decides dismissal from hasCallToAction via super.setDismissOnComplete, so
        // outside callers are refused.
        throw new UnsupportedOperationException(
                "Cannot dismiss the FeedFullScreenPlayer, " +
                        "consider using FbFullScreenVideoPlayer or FullScreenVideoPlayer");
    }

    @Override
    protected final void onPauseEvent() {
        showPauseScreenCta();
    }

    @Override
    protected final void clearCompleted() {
        completed = false;
    }

    /**
     * With a call to action, completion shows the feedback and the end screen and keeps the player
     * open. Without one, the base player is told to dismiss when playback completes.
     */
    @Override
    protected final void onCompletion(MediaPlayer player) {
        super.onCompletion(player);
        completed = true;
        if (hasCallToAction) {
            onPlaybackShown();
            updateEndScreen(true, CallToActionEndScreenOnVideoPlayer$EndscreenType.ENDSCREEN);
            super.onEndScreenShown();
            super.setDismissOnComplete(false);
        } else {
            super.setDismissOnComplete(true);
        }
    }

    @Override
    protected final void onPlaybackReset() {
        super.onPlaybackReset();
        networkBanner.disable();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        networkBanner.disable();

        if (hasFeedback() && feedbackView != null) {
            feedbackView.release();
        }
    }

    /**
     * Only sponsored videos react here. State 1 shows the sponsorship label unless playback has
     * completed, and state 2 resets it.
     */
    @Override
    protected final void onPlayerStateChanged(int state) {
        super.onPlayerStateChanged(state);
        if (isSponsored) {
            if (state == 1 && !completed) {
                sponsorshipLabel.show();
            } else if (state == 2) {
                sponsorshipLabel.reset();
            }
        }
    }

    @Override
    public final void startPlayback(FullScreenParams params) {
        // fullScreenParams is assigned before the transition marks and the base call, because
        // logTransitionOnce reads its video id once the player reports prepared, paused or
        // stopped.
        this.fullScreenParams = params;
        transitionLogged = false;
        transitionPerfLogger.markTransitionStart(params.getVideoId(), false);
        transitionPerfLogger.markPlaybackStart(params.getVideoId(), false);
        super.startPlayback(this.fullScreenParams);

        vpvEventHelper.reset();
        playStartTime = clock.now();

        // The overlay is used only when the params carry overlay data and the resources support
        // it. Both branches apply the visibility flag, and only the visible case also refreshes
        // the overlay contents.
        if (fullScreenParams.getOverlayData() != null && Utils.supportsOverlay(getResources())) {
            videoView.enableOverlay();
            if (!params.isOverlayVisible()) {
                videoView.setOverlayVisible(params.isOverlayVisible());
            } else {
                videoView.setOverlayVisible(params.isOverlayVisible());
                this.updateOverlay(params.isOverlayVisible());
            }
        }

        // Clears flags and views left by the previous video before rebinding, so a story without a
        // call to action never shows an old button or end screen.
        resetState();
        if (params instanceof FeedFullScreenParams) {
            GraphQLStoryAttachment attachment = ((FeedFullScreenParams) params).getAttachment();
            bindCallToAction(feedUnitRenderer, attachment);
        }

        // story was set by bindFeedParams, so the feedback bar is visible only when that story has
        // feedback.
        feedbackView.setVisibility(hasFeedback() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void pausePlayback(VideoAnalytics.EventTriggerType eventTriggerType) {
        logTransitionOnce(false);
        super.pausePlayback(eventTriggerType);
    }

    private void logTransitionOnce(boolean start) {
        if (!transitionLogged) {
            transitionLogged = true;
            transitionPerfLogger.markTransitionEnd(this.fullScreenParams.getVideoId(), start);
        }
    }

    /**
     * Throws UnsupportedOperationException for any other params type. bindFeedParams depends on
     * the attachment, media and display context that only the feed params carry.
     */
    private FeedFullScreenParams requireFeedParams(FullScreenParams params) {
        if (!(params instanceof FeedFullScreenParams)) {
            throw new UnsupportedOperationException(
                    "Cannot play video on " + getClass().getSimpleName() + " without FeedFullScreenParams");
        }
        return (FeedFullScreenParams) params;
    }

    @Override
    protected final void onAnimatorChanged(@Nullable Animator animator) {
        super.onAnimatorChanged(animator);
    }

    @Override
    protected final void bindFeedParams(FullScreenParams params) {
        // loggingParams, playbackParams and fullScreenParams are replaced from the feed params
        // before the base bind, which then receives the original params object.
        FeedFullScreenParams feedParams = requireFeedParams(params);

        loggingParams = feedParams.getLoggingParams();
        playbackParams = feedParams.getPlaybackParams();
        fullScreenParams = feedParams;

        networkBanner.enable();
        networkBanner.reset();

        // The story comes from the attachment's parent story and falls back to the media's
        // creation story. If both are missing, story stays null and all feedback handling is
        // skipped.
        story = feedParams.getAttachment() != null ? feedParams.getAttachment().getParentStory() : null;

        if (story == null) {
            story = feedParams.getMedia() != null ? feedParams.getMedia().getCreationStory() : null;
        }

        if (hasFeedback()) {
            // The display context is set on the story before the feedback view binds it.
            story.setDisplayContext(feedParams.getDisplayContext());
            feedbackView.bind(story, StoryRenderContext.FULLSCREEN_VIDEO_PLAYER);
        }

        controlsMenuHandler.setVideoId(feedParams.getVideoId());
        super.bindFeedParams(params);
    }

    @Override
    public final void onPlaybackComplete() {
        // On completion the banner is enabled, the end screen is hidden, feedback is reset and any
        // open dialog is dismissed through the listener, which resumes playback only if the dialog
        // had paused it.
        super.onPlaybackComplete();
        networkBanner.enable();

        if (hasCallToAction) {
            hideEndScreen(false);
        }

        if (hasFeedback() && feedbackView != null) {
            feedbackView.reset();
        }

        if (dialogShownListener.isDialogShowing()) {
            dialogShownListener.onDialogDismissed();
        }

        // Finishes playback here only when completion chose not to dismiss, that is, when
        // hasCallToAction kept the player open, and only once completed is set.
        if (!getDismissOnComplete() && completed) {
            finishPlayback();
        }
    }

    @Override
    public final void onPlaybackStopped() {
        logTransitionOnce(false);
        super.onPlaybackStopped();
        networkBanner.disable();
    }

    @Override
    protected final void onPlayerPrepared(@Nullable MediaPlayer mediaPlayer) {
        // Make the video view visible again.
        videoView.setVisibility(View.VISIBLE);

        // The video view is made visible before the base prepare logic runs.
        super.onPlayerPrepared(mediaPlayer);

        if (hasCallToAction) {
            hideEndScreen(false);
        }

        // If a controls menu was already open when the player became ready, the video is paused at
        // once, so it does not play behind the menu.
        if (controlsMenuHandler.isMenuShowing()) {
            videoView.pause(VideoAnalytics.EventTriggerType.BY_FLYOUT);
        }
        // Passes true for a transition that ends in playback, where the pause and stop paths pass
        // false.
        logTransitionOnce(true);
    }

    @Override
    protected final void onPlaybackChained() {
        // For a chaining tap the base chaining behaviour is skipped.
        if (fullScreenParams.getTriggerType() != VideoAnalytics.EventTriggerType.BY_VIDEO_CHAINING_TAP) {
            super.onPlaybackChained();
        }
    }

    /**
     * Sets up the CTA for the attachment, using the given renderer.
     */
    private void bindCallToAction(DefaultFeedUnitRenderer feedUnitRenderer,
                                  GraphQLStoryAttachment attachment) {
        // A full call to action takes priority. The page like button is set up only when the
        // attachment has no regular call to action.
        if (attachment != null) {
            if (CallToActionUtil.hasCallToAction(attachment)) {
                setupCallToAction(feedUnitRenderer, attachment);
            } else if (CallToActionUtil.hasPageLikeCallToAction(attachment)) {
                setupPageLikeCallToAction(attachment);
            }
        }
    }

    private void setupCallToAction(final DefaultFeedUnitRenderer feedUnitRenderer,
                                   final GraphQLStoryAttachment attachment) {

        hasCallToAction = true;
        // The link is looked up with the type code shown. Both the sponsorship and the direct
        // response checks below read it, so the attachment must have such a link.
        final GraphQLStoryActionLink link = attachment.getActionLink(
                new Integer[]{648});
        isSponsored = CallToActionUtil.isSponsored(attachment);
        hasDirectResponseCta = isDirectResponseLink(link);

        // Exposure is marked each time a call to action is bound, whatever layout is picked.
        ctaEndScreenConfig = quickExperimentController.getConfig(ctaEndScreenExperiment);
        quickExperimentController.markExposure(ctaEndScreenExperiment);

        // The end screen is inflated only once per player. The layout chosen for the first call to
        // action stays for every later video. Non video direct response links, and the legacy or
        // compact configs, use the default layout.
        if (endScreen == null) {
            if (!isVideoDrStyle(link) || ctaEndScreenConfig.isLegacyLayout() || ctaEndScreenConfig.isCompactLayout()) {
                inflate(getContext(),
                        R.layout.call_to_action_endscreen_on_fullscreen_player_default,
                        controlsWrapper);
            } else if (ctaEndScreenConfig.isCenteredLayout()) {
                inflate(getContext(),
                        R.layout.call_to_action_endscreen_on_fullscreen_player_center_cta,
                        controlsWrapper);
            }
            endScreen = (CallToActionEndScreenOnVideoPlayer) findChildView(R.id.video_end_screen_on_full_screen_player);
        }

        // Unsponsored links use the call to action button. Sponsored links instead put the
        // sponsorship image on the label and route label clicks through the renderer under the
        // given click tag.
        if (!isSponsored) {
            callToActionButton.bind(feedUnitRenderer, attachment);
        } else {
            sponsorshipLabel.setSponsorshipLogo(link.getSponsorship().getImage().getUri());
            sponsorshipLabel.setClickTag(
                    R.id.call_to_action_click_tag,
                    "video_cta_sponsorship_label_click");
            this.feedUnitRenderer.setupCallToActionClick(sponsorshipLabel, attachment, link);
        }

        endScreen.bind(
                attachment,
                ctaEndScreenConfig.isCompactLayout(),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideEndScreen(false);
                        videoLoggingUtils.logCallToActionClick(loggingParams.getTrackingCodes(),
                                playbackState.getPosition(),
                                loggingParams.getPlayerOrigin()
                        );
                        restartVideo();
                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideEndScreen(false);
                        restartVideo();
                    }
                });
    }

    /**
     * The pause screen experiment is marked as exposed only for video direct response links. Every
     * other link returns false without touching the experiment.
     */
    private boolean isDirectResponseLink(GraphQLStoryActionLink link) {
        boolean isDirectResponse = false;

        if (isVideoDrStyle(link)) {
            quickExperimentController.markExposure(pausescreenExperiment);
            isDirectResponse = pausescreenConfig.showPauseScreen;
        }

        return isDirectResponse;
    }

    private static boolean isVideoDrStyle(GraphQLStoryActionLink link) {
        return link.getLinkStyle() == GraphQLCallToActionStyle.VIDEO_DR_STYLE;
    }

    private void resetState() {
        clearCallToAction();
        hidePageLikeButton();
    }

    /**
     * hasDirectResponseCta is not touched here. It is overwritten only the next time
     * setupCallToAction runs.
     */
    private void clearCallToAction() {
        isSponsored = false;
        hasCallToAction = false;
        sponsorshipLabel.reset();
        callToActionButton.reset();

        if (endScreen != null) {
            endScreen.reset();
        }
    }

    /**
     * Shows the CTA on the pause screen while paused, if the link is a direct response CTA.
     */
    private void showPauseScreenCta() {
        // Acts only while paused with a direct response call to action. It shows the end screen in
        // pause screen mode and then calls the base shown hook through resumePlayback.
        if (paused && hasDirectResponseCta) {
            updateEndScreen(true, CallToActionEndScreenOnVideoPlayer$EndscreenType.PAUSESCREEN);

            resumePlayback();
        }
    }

    private void hideEndScreen(boolean showCallToAction) {
        updateEndScreen(false, null);
    }

    /**
     * Showing hides both the button and the sponsorship label and shows the end screen with the
     * given type. Hiding hides the end screen. Unsponsored videos then get the button back.
     * Sponsored videos reset the button and show the label only in portrait.
     */
    private void updateEndScreen(boolean endscreenVisible, @Nullable CallToActionEndScreenOnVideoPlayer$EndscreenType type) {
        // After completion the call to action button is hidden first, whichever branch runs next.
        if (completed) {
            callToActionButton.hide();
        }

        if (endscreenVisible) {
            callToActionButton.hide();
            if (endScreen != null) {
                endScreen.show(type);
            }
            sponsorshipLabel.hide();
        } else {
            if (endScreen != null) {
                endScreen.hide();
            }
            sponsorshipLabel.hide();
            if (!isSponsored) {
                callToActionButton.show();
                sponsorshipLabel.hide();
            } else {
                callToActionButton.reset();
                if (getResources().getConfiguration().orientation == Configuration
                        .ORIENTATION_PORTRAIT) {
                    sponsorshipLabel.show();
                }
            }
        }
    }

    private void setupPageLikeCallToAction(final GraphQLStoryAttachment storyAttachment) {
        pageLikeButton.bind(storyAttachment);
        // On a click, the like state is read from the page on the link before the event is posted.
        // The button is then set to the opposite state, so a liked page shows as unliked.
        pageLikeButton.setOnLikeButtonClickedListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GraphQLPage page = storyAttachment.getActionLink(
                        new Integer[]{643}).getPage();
                boolean setUnlikeIntent = page.getDoesViewerLike();
                firePageLikeEvent(page, storyAttachment);
                pageLikeButton.setLiked(!setUnlikeIntent);
            }
        });
    }

    private void hidePageLikeButton() {
        pageLikeButton.hide();
    }

    private void firePageLikeEvent(GraphQLPage page, GraphQLStoryAttachment attachment) {
        // Without a parent story no event is posted, so the cache id and post id cannot be looked
        // up.
        GraphQLStory story = attachment.getParentStory();
        if (story == null) {
            return;
        }

        GraphQLStory rootStory = story.getRootStory();
        // The event is keyed by the story set that holds the root story when one exists, and
        // otherwise by the root story itself.
        FeedUnit rootFeedUnit = rootStory.getParentStorySet() != null ? rootStory.getParentStorySet() : rootStory;

        eventBus.post(new UfiEvents.PageLikeClickedEvent(
                rootFeedUnit.getCacheId(),
                page.getId(),
                story.getFeedback() != null ? story.getFeedback().getLegacyApiPostId() : null,
                null));
    }

    @Override
    protected final void onLayoutChanged(float viewTop,
                                         float viewBottom,
                                         int screenHeight,
                                         int screenWidth) {
        super.onLayoutChanged(viewTop, viewBottom, screenHeight, screenWidth);

        // The player bottom is viewBottom plus screenWidth. For example, viewBottom 100 and
        // screenWidth 720 give 820. With the feedback top at 830 the overlap is -10, and 834 >
        // 830, so the bottom margin becomes 4 and the controls are hidden. With the feedback top
        // at 900, 834 < 900, so the margin is reset.
        if (hasFeedback()) {
            final float playerBottom = viewBottom + screenWidth;
            final float feedbackViewTop = feedbackView.getTop();
            final float overlap = playerBottom - feedbackViewTop;
            if (playerBottom + 14.0f > feedbackViewTop) {
                final float margin = 14.0f;
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // The margin is the overlap plus the fixed 14 gap, cast to int. This lifts the
                // video clear of the feedback bar.
                layoutParams.bottomMargin = (int) (overlap + margin);
                videoView.setLayoutParams(layoutParams);
                if (videoView.areControlsVisible()) {
                    videoView.hideControls();
                }
            } else {
                resetFeedbackMargin();
            }
        }
    }

    /**
     * Clears the bottom margin that onLayoutChanged adds and shows the controls again if they were
     * hidden.
     */
    private void resetFeedbackMargin() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        videoView.setLayoutParams(layoutParams);
        if (!videoView.areControlsVisible()) {
            videoView.showControls();
        }
    }

    @Override
    protected final boolean onPlaybackFinished(VideoAnalytics.EventTriggerType eventTriggerType) {
        // The base result is returned unchanged. Watch time is logged and the margin is reset only
        // as side effects.
        boolean animationStarted = super.onPlaybackFinished(eventTriggerType);
        logWatchTime();

        resetFeedbackMargin();

        return animationStarted;
    }

    @Override
    protected final void onPlaybackSuspended() {
        super.onPlaybackSuspended();

        if (hasFeedback()) {
            feedbackView.hide();
        }
    }

    @Override
    protected final void onPlaybackHidden() {
        super.onPlaybackHidden();

        if (hasFeedback()) {
            feedbackView.hide();
        }
    }

    @Override
    protected final void onPlaybackShown() {
        super.onPlaybackShown();

        if (hasFeedback()) {
            feedbackView.show();
        }
    }

    /**
     * Calls only the base shown hook and skips the feedback view that onPlaybackShown would show,
     * so the pause screen does not bring the feedback bar back.
     */
    private void resumePlayback() {
        super.onPlaybackShown();
    }

    private void logWatchTime() {
        // Elapsed clock time since startPlayback. For example, a start of 10000 and a current
        // reading of 25000 log 15000.
        long watchTime = clock.now() - playStartTime;
        ArrayNode prefetchLoggingData = null;

        if (loggingParams != null) {
            prefetchLoggingData = loggingParams.getTrackingCodes();
        }

        // Nothing is logged without logging params or tracking codes.
        if (prefetchLoggingData != null) {
            vpvEventHelper.logViewDuration(
                    prefetchLoggingData,
                    watchTime,
                    AnalyticsTag.MODULE_VIDEO);
        }
    }

    /**
     * Looks up the injector from the view's own context, so injection works from any constructor.
     */
    private static <T extends View> void injectView(T instance) {
        Context context = instance.getContext();
        injectPlayer(instance, context);
    }

    private static void injectPlayer(Object instance, Context context) {
        // The cast means this helper works only for FeedFullScreenVideoPlayer instances. Each
        // dependency is fetched from the context's injector and passed in the order
        // injectDependencies declares.
        FbInjector injector = FbInjector.get(context);
        ((FeedFullScreenVideoPlayer) instance).injectDependencies(
                DefaultUriIntentMapper.getInstance(injector),
                DefaultSecureContextHelper.getInstance(injector),
                DefaultFeedUnitRenderer.getInstance(injector),
                FeedEventBus.getInstance(injector),
                SystemClockMethodAutoProvider.getInstance(injector),
                VpvEventHelper.getInstance(injector),
                VideoLoggingUtils.getInstance(injector),
                QuickExperimentControllerImpl.getInstance(injector),
                VideoDirectResponsePausescreenExperiment.getInstance(injector),
                VideoDirectResponseCTAEndScreenRedesignExperiment.getInstance(injector),
                VideoTransitionPerfLogger.getInstance(injector));
    }
}
