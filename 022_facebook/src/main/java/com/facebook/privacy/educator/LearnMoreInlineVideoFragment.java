/*
 * Shows a privacy education page made of a bold title, up to four heading and body pairs, and a
 * help-center link, all taken from a quick-experiment config, above an optional inline video sized
 * to the screen width. newInstance() turns a launching intent's extras into fragment arguments.
 * onFragmentCreate() injects dependencies, turns immersive views on, and reads the config,
 * educator type and video. onViewCreated() wires the close button and sets up the player, and
 * onResume() fills the text, so both depend on fields set earlier. onDestroy() puts the
 * immersive-views flag back, and a nested listener resets the player when a video completes.
 */
package com.facebook.privacy.educator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.apptab.state.IsImmersiveViewsEnabledForSession;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.device.ScreenUtil;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.privacy.abtest.DefaultPrivacyTransitionStringsQuickExperiment;
import com.facebook.privacy.abtest.DefaultPrivacyTransitionStringsQuickExperiment$Config;
import com.facebook.composer.audienceeducator.AudienceEducatorManager$AudienceEducatorType;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoPlayer$PlayerState;
import com.facebook.video.engine.VideoPlayerListener;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.video.server.VideoServer;
import com.facebook.video.server.VideoServerMethodAutoProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public final class LearnMoreInlineVideoFragment extends FbFragment {
  private SecureContextHelper secureContextHelper;
  private AudienceEducatorManager$AudienceEducatorType educatorType;
  private View rootView;
  private GraphQLVideo video;
  /**
   * Package-private so EducationVideoEventListener can reach it through its fragment reference;
   * assigned only in initVideoPlayer(), which runs from onViewCreated().
   */
  InlineVideoPlayer videoPlayer;
  /**
   * Source of every string on the page; read once in onFragmentCreate() and used by populateText()
   * and makeHelpCenterLink(), so neither may run before onFragmentCreate().
   */
  private DefaultPrivacyTransitionStringsQuickExperiment$Config transitionStringsConfig;
  private QuickExperimentController quickExperimentController;
  private DefaultPrivacyTransitionStringsQuickExperiment transitionStringsExperiment;
  private IsImmersiveViewsEnabledForSession immersiveViewsSession;
  private VideoServer videoServer;
  private ScreenUtil screenUtil;

  /** Immersive-views state from before this fragment turned it on; restored in onDestroy(). */
  private boolean immersiveViewsWereEnabled;

  /**
   * Copies every extra of the launching intent into this fragment's arguments, where onFragmentCreate() later
   * reads the educator type and video.
   */
  public static Fragment newInstance(Intent intentForUri) {
    LearnMoreInlineVideoFragment fragment = new LearnMoreInlineVideoFragment();

    Bundle extras = new Bundle();
    extras.putAll(intentForUri.getExtras());
    fragment.setArguments(extras);

    return fragment;
  }

  /**
   * Called from injectMembers() during onFragmentCreate(), so none of these fields is set before
   * that point.
   */
  @Inject
  public final void initialize(SecureContextHelper secureContextHelper,
      IsImmersiveViewsEnabledForSession immersiveViewsSession,
      QuickExperimentController quickExperimentController,
      DefaultPrivacyTransitionStringsQuickExperiment transitionStringsExperiment,
      VideoServer videoServer,
      ScreenUtil screenUtil) {
    this.secureContextHelper = secureContextHelper;
    this.immersiveViewsSession = immersiveViewsSession;
    this.quickExperimentController = quickExperimentController;
    this.transitionStringsExperiment = transitionStringsExperiment;
    this.videoServer = videoServer;
    this.screenUtil = screenUtil;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must come before the lines below, which use the session, controller and experiment that this
    // call fills in.
    this.injectSelf(LearnMoreInlineVideoFragment.class, this);
    // Saved before being switched on so onDestroy() can put back the earlier state rather than always
    // turning it off.
    immersiveViewsWereEnabled = immersiveViewsSession.isEnabled();
    immersiveViewsSession.setEnabled(true);

    transitionStringsConfig = (DefaultPrivacyTransitionStringsQuickExperiment$Config)
        quickExperimentController.getConfig(transitionStringsExperiment);

    // Arguments come from newInstance(); a missing educator type, or NONE, falls back to
    // DEFAULT_TRANSITION_INTERSTITIAL.
    educatorType = (AudienceEducatorManager$AudienceEducatorType) getArguments().getSerializable(
        "extra_audience_educator_type");
    if (educatorType == null || educatorType == AudienceEducatorManager$AudienceEducatorType.NONE) {
      educatorType = AudienceEducatorManager$AudienceEducatorType.DEFAULT_TRANSITION_INTERSTITIAL;
    }

    // May be null when the intent carried no video; hasEducationVideo() checks for that before any
    // player setup uses it.
    video = (GraphQLVideo) getArguments().getParcelable("default_privacy_education_video_extra");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Puts back the value saved in onFragmentCreate(), so a session that already had immersive
    // views enabled keeps them after this fragment goes away.
    immersiveViewsSession.setEnabled(immersiveViewsWereEnabled);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Kept so populateText() and the player setup can look up child views later, including on each
    // resume.
    rootView = view;

    rootView.findViewById(R.id.close_button).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finishHost();
          }
        });

    initVideoPlayer();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.learn_more_inline_video_fragment, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every onResume() call; setText() replaces the previous text, so repeated calls do not pile
    // up content.
    populateText();
  }

  private void populateText() {
    TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
    TextView bodyText = (TextView) rootView.findViewById(R.id.body_text);

    titleText.setText(makeBoldSpannable(transitionStringsConfig.title));

    // Headings and bodies are paired by index, and any entry that StringUtil.isEmpty() reports
    // empty is skipped; with only firstHeading and secondBody set, the text reads bold first
    // heading, blank line, second body, blank line, then the help-center sentence.
    ImmutableList<String> headingList = ImmutableList.of(
        transitionStringsConfig.firstHeading, transitionStringsConfig.secondHeading,
        transitionStringsConfig.thirdHeading, transitionStringsConfig.fourthHeading);
    ImmutableList<String> bodyList = ImmutableList.of(
        transitionStringsConfig.firstBody, transitionStringsConfig.secondBody,
        transitionStringsConfig.thirdBody, transitionStringsConfig.fourthBody);

    StyledStringBuilder bodyStringBuilder = new StyledStringBuilder(getResources());
    for (int i = 0; i < headingList.size(); i++) {
      if (!StringUtil.isEmpty(headingList.get(i))) {
        bodyStringBuilder.append(makeBoldSpannable(headingList.get(i))).append("\n\n");
      }
      if (!StringUtil.isEmpty(bodyList.get(i))) {
        bodyStringBuilder.append(bodyList.get(i)).append("\n\n");
      }
    }
    // The help-center sentence always comes last, after the trailing blank line of the last
    // non-empty entry.
    bodyStringBuilder.append(makeHelpCenterLink());
    SpannableString bodyString = bodyStringBuilder.build();

    // Enable hyperlinking.
    bodyText.setMovementMethod(LinkMovementMethod.getInstance());

    bodyText.setText(bodyString);
  }

  /**
   * Wraps the whole string in a single bold span; used for the title and for each heading.
   */
  private SpannableString makeBoldSpannable(String string) {
    return (new StyledStringBuilder(getResources()))
        .pushSpan(new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        .append(string)
        .popSpan()
        .build();
  }

  /**
   * Builds helpCenterText with the literal token {Help Center} replaced by helpCenterLinkText,
   * which carries the clickable span; tapping that text calls openHelpCenter().
   */
  private SpannableString makeHelpCenterLink() {
    ClickableSpan helpCenterLink = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        openHelpCenter();
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // The link is drawn bold, white and without an underline, overriding the default link look
        // set by the superclass.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setTypeface(Typeface.DEFAULT_BOLD);
        ds.setColor(getResources().getColor(R.color.fbui_white));
      }
    };

    return (new StyledStringBuilder(getResources())).append(transitionStringsConfig.helpCenterText)
        .replaceToken("{Help Center}", transitionStringsConfig.helpCenterLinkText, helpCenterLink,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        .build();
  }

  /**
   * Only a video that passes hasEducationVideo() is sized, given data, a cover image and
   * listeners; otherwise the player is GONE and takes no layout space.
   */
  private void initVideoPlayer() {
    videoPlayer = (InlineVideoPlayer) rootView.findViewById(R.id.education_video);
    if (hasEducationVideo()) {
      sizeVideoPlayer();
      configureVideoData();
      loadCoverImage();
      setListeners();

      // Runs after configureVideoData(), which sets the player to GONE, so the player ends up
      // visible.
      videoPlayer.setVisibility(View.VISIBLE);

    } else {
      videoPlayer.setVisibility(View.GONE);
    }
  }

  private void loadCoverImage() {
    if (video.getImage() != null) {
      // The cover image copies the player's width and height, so sizeVideoPlayer() has to run
      // first to set those layout params.
      ViewGroup.LayoutParams coverImageLayoutParams = videoPlayer.getCoverImage().getLayoutParams();
      ViewGroup.LayoutParams playerLayoutParams = videoPlayer.getLayoutParams();
      coverImageLayoutParams.width = playerLayoutParams.width;
      coverImageLayoutParams.height = playerLayoutParams.height;
      FetchImageParams params = FetchImageParams.fromUri(video.getImage().getUri());
      videoPlayer.setCoverImage(params, coverImageLayoutParams);
      videoPlayer.setVideoCoverImageScaleType(ImageView.ScaleType.CENTER_CROP);
    }
  }

  private void setListeners() {
    videoPlayer.setOnClickPlayerListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap toggles playback: a playing video is paused, and any other state starts
        // playing, both marked as user-triggered.
        if (videoPlayer.isPlaying()) {
          videoPlayer.pauseVideo(
              VideoAnalytics.EventTriggerType.BY_USER, Constants.VideoMediaState.PAUSED);
        } else {
          videoPlayer.playVideo(VideoAnalytics.EventTriggerType.BY_USER);
        }
      }
    });

    videoPlayer.setVideoListener(new EducationVideoEventListener(this));
  }

  private void sizeVideoPlayer() {
    if (hasEducationVideo()) {
      // Both sides are cast to float so the division is not done in integers; a 640x360 video
      // gives a ratio of about 1.778, so on a 1080-pixel-wide screen the player becomes 1080 by
      // 607 (607.5 truncated by the int cast).
      double aspectRatio = (float) video.getWidth() / (float) video.getHeight();

      int width = screenUtil.getScreenWidth();
      ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = (int) (width / aspectRatio);
      videoPlayer.setLayoutParams(layoutParams);
    }
  }

  private void configureVideoData() {

    // Playback goes through the video server's proxied URI, built from the video's playable URI
    // and its id.
    Uri uri = videoServer
        .getProxiedUri(video.getPlayableUri(), video.getId(), true);

    VideoDataSource dataSource = VideoDataSource.newBuilder()
        .setStreamSourceType(VideoAnalytics.StreamSourceType.FROM_STREAM)
        .setUri(uri)
        .build();
    VideoPlayerParams playerParams = VideoPlayerParams.newBuilder()
        .setLooping(false)
        .setVideoDataSource(dataSource)
        .setVideoId(video.getId())
        .setVideoDurationMs(video.getPlayableDurationInSec() * 1000)
        .build();
    videoPlayer.setVideoData(playerParams);
    videoPlayer.setTrackingData(video.getTrackingData());
    // The player is set to freeze on pause and is prepared here, before the listeners are attached
    // in setListeners().
    videoPlayer.setFreezeOnPause(true);
    videoPlayer.prepareVideo();
    videoPlayer.setVisibility(View.GONE);
  }

  /**
   * A video counts only when it is present, has a positive playable duration, and has a source URI
   * whose string form is not empty.
   */
  private boolean hasEducationVideo() {
    return video != null && video.getPlayableDurationInSec() > 0 && video.getSourceUri() != null &&
        !StringUtil.isEmpty(video.getSourceUri().toString());
  }

  /**
   * Package-private so the anonymous ClickableSpan can call it; opens the app's help link through
   * secureContextHelper with this fragment's context.
   */
  final void openHelpCenter() {
    Intent intent = new Intent();
    intent.setData(Uri.parse(FBLinks.help));
    secureContextHelper.startFacebookActivity(intent, getContext());
  }

  /**
   * Used by the close button; finishing the host activity ends this page along with it.
   */
  final void finishHost() {
    getActivity().finish();
  }

  /**
   * Looks up the FbInjector from the component's own context, so it needs a fragment that already
   * has a context.
   */
  private static <T extends InjectableComponentWithContext> void injectSelf(Class<T> type, T component) {
    injectMembers(type, component, component.getContext());
  }

  /**
   * The type argument is not used; the instance is always cast to this fragment, and its
   * dependencies are resolved one by one and passed to initialize() in parameter order.
   */
  private static void injectMembers(Class type, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((LearnMoreInlineVideoFragment) instance).initialize(
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        (IsImmersiveViewsEnabledForSession) IsImmersiveViewsEnabledForSession.getInstance(injector),
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class),
        (DefaultPrivacyTransitionStringsQuickExperiment)
            DefaultPrivacyTransitionStringsQuickExperiment.getInstance(injector),
        (VideoServer) VideoServerMethodAutoProvider.getInstance(injector),
        (ScreenUtil) ScreenUtil.getInstance(injector));
  }

  /**
   * Keeps an explicit fragment reference because it is a static nested class; every callback is
   * empty except onVideoCompleted().
   */
  static class EducationVideoEventListener implements VideoPlayerListener {
    final LearnMoreInlineVideoFragment fragment;

    EducationVideoEventListener(LearnMoreInlineVideoFragment fragment) {
      this.fragment = fragment;
    }

    public void onPlayerStateExited(VideoPlayer$PlayerState playerState) {
    }

    public void onPlayerStateEntered(VideoPlayer$PlayerState playerState) {
    }

    public void onVideoViewReleased(View videoView) {
    }

    public void onVideoViewChanged(View fromView, View toView) {
    }

    public void onError(String videoErrorSource, Constants.VideoError videoError) {
    }

    public void onPauseRequested(VideoAnalytics.EventTriggerType triggerType, boolean isDirectItem) {
    }

    public void onStopRequested(VideoAnalytics.EventTriggerType triggerType, boolean isDirectItem) {
    }

    public void onPlayRequested(VideoAnalytics.EventTriggerType triggerType, boolean isDirectItem) {
    }

    public void onPlaybackPaused(VideoAnalytics.EventTriggerType triggerType) {
    }

    public void onPlaybackStopped(VideoAnalytics.EventTriggerType triggerType) {
    }

    public void onPlaybackStarted(VideoAnalytics.EventTriggerType triggerType) {
    }

    public void onPrepared() {
    }

    public void onVideoStalled() {
    }

    public void onVideoStarted() {
    }

    public void onVideoPositionChanged(int positionMs) {
    }

    public void onVideoSizeChanged(View videoSurface, int videoWidth, int videoHeight) {
    }

    public void onVideoCompleted(int position) {
      // Calls resetVideo() on the fragment's player once playback reaches the end.
      fragment.videoPlayer.resetVideo();
    }

    public void onVideoReleased() {
    }

    public void onVideoSizeUpdated(int width, int height) {
    }

    public void onVideoThumbnailReady(Bitmap bitmap) {
    }
  }

}
