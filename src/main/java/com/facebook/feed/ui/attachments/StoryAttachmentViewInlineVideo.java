package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClock;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoPlayerParamsBuilder;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.zero.ui.FbZeroDialogController;

import javax.annotation.Nullable;

/**
 * A story's video that plays in the feed. The attachment keeps a target state (idle or playing)
 * that the player's events, the full-screen player and the feed's visibility events move;
 * applyTargetState brings the player there, and only while the attachment is on screen.
 */
public class StoryAttachmentViewInlineVideo extends StoryAttachmentView {
  /** The share of the view that must be on screen for its video to play. */
  private static final float MIN_VISIBLE_FRACTION = 0.5f;

  final Context hostContext;
  final InlineVideoPlayer videoPlayer;
  final ZeroDialogController zeroDialogController;
  final Clock clock;
  final Object detachLock = new Object();
  final InlineVideoWatchTracker watchTracker = new InlineVideoWatchTracker();
  final InlineVideoPlaybackCoordinator playbackCoordinator;
  final InlineVideoFullScreenHelper fullScreenHelper = new InlineVideoFullScreenHelper();
  private final FeedEventBus feedEventBus;
  private final StoryAttachmentViewInlineVideo$AttachmentInlineVideoOnScreenSubscriber
      onScreenSubscriber;
  private final Rect visibleRect = new Rect();

  InlineVideoPlaybackState playbackState = new InlineVideoPlaybackState();
  StoryAttachmentViewInlineVideo$TargetStateType targetState =
      StoryAttachmentViewInlineVideo$TargetStateType.TARGET_IDLE;
  boolean shouldPlay;
  boolean isOnScreen;
  int ioErrorCount;
  long lastIoErrorTime;
  @Nullable GraphQLStory boundStory;
  @Nullable StoryAttachmentViewInlineVideo$TemporaryDetachCheck temporaryDetachCheck;
  private boolean attached;
  private boolean subscribed;

  public StoryAttachmentViewInlineVideo(Context context) {
    super(context);
    this.hostContext = context;
    FbInjector injector = FbInjector.get(context);
    this.zeroDialogController = FbZeroDialogController.getInstance(injector);
    this.clock = SystemClock.get();
    this.feedEventBus = FeedEventBus.getInstance(injector);
    this.playbackCoordinator = new InlineVideoPlaybackCoordinator(this);
    this.onScreenSubscriber =
        new StoryAttachmentViewInlineVideo$AttachmentInlineVideoOnScreenSubscriber(this);

    videoPlayer = new InlineVideoPlayer(context);
    addView(videoPlayer, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    videoPlayer.setVideoListener(new StoryAttachmentViewInlineVideo$OnVideoEventListener(this));
    videoPlayer.setOnClickPlayerListener(new StoryAttachmentViewInlineVideo$OnTapVideoListener(this));
    zeroDialogController.setupDialog(
        ZeroFeatureKey.VIDEO_PLAY,
        context.getString(R.string.zero_play_video_dialog_content),
        new StoryAttachmentViewInlineVideo$1(this));
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment attachment) {
    boundStory = attachment.getParentStory();
    targetState = StoryAttachmentViewInlineVideo$TargetStateType.TARGET_IDLE;
    shouldPlay = false;
    playbackState = new InlineVideoPlaybackState();
    watchTracker.reset();
    ioErrorCount = 0;
    videoPlayer.setIsVideoCompleted(false);

    GraphQLMedia media = attachment.getMedia();
    if (media == null) {
      return;
    }
    VideoPlayerParamsBuilder paramsBuilder = VideoPlayerParams.newBuilder()
        .setVideoId(media.getId())
        .setVideoDurationMs(media.getPlayableDurationInMs())
        .setExtras(attachment.getTrackingCodes())
        .setSponsored(boundStory != null && boundStory.isSponsored());
    String url = media.getPlayableUrlString();
    if (url != null) {
      String hdUrl = media.getPlayableUrlHdString();
      paramsBuilder.addDataSource(VideoDataSource.newBuilder()
          .setUri(Uri.parse(url))
          .setHdUri(hdUrl == null ? null : Uri.parse(hdUrl))
          .build());
    }
    videoPlayer.setVideoData(paramsBuilder.build());
    videoPlayer.setTrackingData(attachment.getTrackingCodes());
    FetchImageParams cover = media.getImage() == null || media.getImage().getUriString() == null
        ? null
        : FetchImageParams.fromUriString(media.getImage().getUriString());
    videoPlayer.setCoverImage(cover, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // The player takes the screen's width at the video image's shape, before and while it plays.
    if (media.getImage() != null && media.getImage().getWidth() > 0) {
      videoPlayer.setVideoSize(ViewGroup.LayoutParams.MATCH_PARENT,
          getResources().getDisplayMetrics().widthPixels * media.getImage().getHeight()
              / media.getImage().getWidth());
    }
  }

  /** The user agreed to play (the data-cost dialog passed): the video wants to play now. */
  void onPlayConfirmed() {
    targetState = StoryAttachmentViewInlineVideo$TargetStateType.TARGET_PLAY_VIDEO;
    shouldPlay = true;
    isOnScreen = computeOnScreen();
    playbackCoordinator.resume();
  }

  /**
   * The feed moved: play a video that the user started once it is back on screen, pause one that
   * left it (the pause clears shouldPlay; the target state stays).
   */
  void onVisibilityChanged() {
    boolean wasOnScreen = isOnScreen;
    isOnScreen = computeOnScreen();
    if (isOnScreen && !wasOnScreen
        && targetState == StoryAttachmentViewInlineVideo$TargetStateType.TARGET_PLAY_VIDEO) {
      playbackCoordinator.resume();
    } else if (!isOnScreen && wasOnScreen && videoPlayer.isPlaying()) {
      videoPlayer.pauseVideo(
          VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION, Constants.VideoMediaState.PLAYING);
      playbackCoordinator.release();
    }
  }

  /** Brings the player to the target state; a video plays only while on screen. */
  void applyTargetState() {
    if (targetState == StoryAttachmentViewInlineVideo$TargetStateType.TARGET_PLAY_VIDEO) {
      if (isOnScreen && !fullScreenHelper.isInFullScreen() && !videoPlayer.isPlaying()) {
        videoPlayer.playVideo(VideoAnalytics.EventTriggerType.BY_USER);
        playbackState.setPlaying(true);
      }
    } else if (videoPlayer.isPlaying()) {
      videoPlayer.pauseVideo(
          VideoAnalytics.EventTriggerType.BY_USER, Constants.VideoMediaState.PAUSED);
      playbackState.setPlaying(false);
    }
  }

  /** Another inline video starts: this one pauses and keeps where it was. */
  void pauseForOther() {
    if (videoPlayer.isPlaying()) {
      playbackState.setSeekPosition(videoPlayer.getCurrentPosition());
      videoPlayer.pauseVideo(
          VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION, Constants.VideoMediaState.PLAYING);
    }
  }

  /** The full-screen player takes the story's video. */
  void updateForFullScreen(@Nullable GraphQLStory story) {
    fullScreenHelper.onFullScreenEntered();
    watchTracker.stopAt(videoPlayer.getCurrentPosition());
    playbackState.setSeekPosition(videoPlayer.getCurrentPosition());
  }

  void refreshVideoView() {
    videoPlayer.requestLayout();
    videoPlayer.invalidate();
  }

  /** The video has no source to play from: back to idle, showing the cover. */
  void handleMissingSource() {
    targetState = StoryAttachmentViewInlineVideo$TargetStateType.TARGET_IDLE;
    shouldPlay = false;
    playbackState.setPlaying(false);
    videoPlayer.resetVideo();
    playbackCoordinator.release();
  }

  void handleAttached() {
    if (!subscribed) {
      feedEventBus.register(onScreenSubscriber);
      subscribed = true;
    }
    onVisibilityChanged();
  }

  void handleDetached() {
    if (subscribed) {
      feedEventBus.unregister(onScreenSubscriber);
      subscribed = false;
    }
    if (videoPlayer.isPlaying()) {
      playbackState.setSeekPosition(videoPlayer.getCurrentPosition());
      videoPlayer.pauseVideo(
          VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION, Constants.VideoMediaState.PLAYING);
    }
    isOnScreen = false;
    playbackCoordinator.release();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    onAttachStateChanged(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    onAttachStateChanged(false);
  }

  /**
   * A recycled view is detached and attached again at once: the change is handled on the next
   * loop, and only when it still holds then.
   */
  private void onAttachStateChanged(boolean nowAttached) {
    synchronized (detachLock) {
      if (temporaryDetachCheck == null) {
        temporaryDetachCheck = new StoryAttachmentViewInlineVideo$TemporaryDetachCheck(this, attached);
        post(temporaryDetachCheck);
      }
      temporaryDetachCheck.setAttached(nowAttached);
      attached = nowAttached;
    }
  }

  private boolean computeOnScreen() {
    if (!isShown() || getHeight() == 0 || !getGlobalVisibleRect(visibleRect)) {
      return false;
    }
    return visibleRect.height() >= getHeight() * MIN_VISIBLE_FRACTION;
  }
}
