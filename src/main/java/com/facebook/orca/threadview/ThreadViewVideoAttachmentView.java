/*
 * Binds one message's video attachment to a row and keeps its controls in step with sending,
 * upload broadcasts and playback. setVideoAttachment stores the pair and calls updateView, which
 * sizes the player container and picks which controls show; upload progress is read from the last
 * broadcast kept in lastUploadIntent, and the receiver is registered only while the view is
 * attached to a window. The pop-out moves the single inline player between playerContainer and an
 * overlay added to the activity's content, with popOutSpring's end value at 1 for expanded and 0
 * for collapsed; onPopOutCollapsed puts the player back. While expanded, a main-thread handler
 * runs progressUpdateRunnable, which is removed on collapse and on detach.
 */
package com.facebook.orca.threadview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.attachments.Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider;
import com.facebook.messaging.attachments.Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider;
import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.engine.VideoPlayerParamsBuilder;
import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.images.UrlImage;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.zero.ui.FbZeroDialogController;
import com.google.common.base.Optional;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The video attachment of a message row: its thumbnail with a play button, the upload progress
 * and a cancel button while the message is sent, a retry button when sending failed. Where the
 * inline player is supported the video plays in the row; a tap on the playing video pops it out
 * to fill the screen (a spring drives the move), with play/pause, progress and time controls.
 * Elsewhere, play goes to the row's listener. Both paths first warn about data charges.
 */
public class ThreadViewVideoAttachmentView extends CustomFrameLayout {
  /**
   * Upload broadcasts: a progress broadcast carries its fraction in EXTRA_UPLOAD_PROGRESS, and the
   * complete broadcast is what hasUploadFinished looks for.
   */
  static final String ACTION_MEDIA_UPLOAD_PROGRESS =
      "com.facebook.orca.media.upload.PROCESS_MEDIA_TOTAL_PROGRESS";
  static final String ACTION_MEDIA_UPLOAD_COMPLETE =
      "com.facebook.orca.media.upload.PROCESS_MEDIA_COMPLETE";
  /** The free-data state changed, so the play warnings may have changed too. */
  private static final String ACTION_ZERO_REFRESH_TOKEN = "com.facebook.zero.ACTION_ZERO_REFRESH_TOKEN";
  /**
   * Read as a double; updateUploadProgress multiplies it by 100 against a bar maximum of 100, so
   * 0.42 shows as 42.
   */
  private static final String EXTRA_UPLOAD_PROGRESS = "p";

  /**
   * Bound by setVideoAttachment and null until then; while message or videoAttachment is null,
   * updateView and prepareForPlayback do nothing.
   */
  @Nullable ThreadViewVideoAttachmentView$Listener listener;
  @Nullable Message message;
  @Nullable VideoAttachmentData videoAttachment;
  private boolean showForMeUser;

  VideoAttachmentAnalyticsLogger analyticsLogger;
  BlueServiceOperationFactory operationFactory;
  MessageUtil messageUtil;
  Provider<Boolean> inlineVideoEnabled;
  /**
   * Two controllers for the same feature key, each given its own setupDialog call and callback in
   * the constructor.
   */
  ZeroDialogController inlinePlayDialogController;
  ZeroDialogController externalPlayDialogController;
  /**
   * Null when the view's context is not a FragmentActivity.
   */
  @Nullable FragmentManager fragmentManager;
  /**
   * Absent when inline playback is not supported; then no player is ever added to the container.
   */
  Optional<InlineVideoPlayer> inlineVideoPlayer;

  UrlImage thumbnailView;
  TextView statusText;
  private final ImageView playButton;
  private final ProgressBar uploadProgressBar;
  private final View cancelButton;
  private final View retryButton;
  private final ViewGroup playerContainer;

  // Pop-out state. The container is an overlay over the activity's content while popped out.
  Spring popOutSpring;
  boolean popOutReady;
  boolean popOutRequested;
  /**
   * -1 is the value both are reset to by startPopOut before each pop-out and by onPopOutCollapsed
   * after each collapse.
   */
  float initialX = -1.0F;
  float initialY = -1.0F;
  /**
   * Pixel size from computeVideoSize; used for the container in the row and for the player's first
   * size in the overlay.
   */
  int videoWidth;
  int videoHeight;
  /**
   * Window y of the content view, measured when the overlay is attached to it.
   */
  int topOffset;
  /**
   * Created on the first startPopOut and reused after that; the black background starts fully
   * transparent, at alpha 0.
   */
  @Nullable ViewGroup popOutContainer;
  @Nullable Drawable backgroundDrawable;
  ImageView playPauseButton;
  ProgressBar progressView;
  TextView timeView;
  private View popOutControls;

  /**
   * Bound to the main looper, so the progress runnable runs on the UI thread and may touch views.
   */
  final Handler handler = new Handler(Looper.getMainLooper());
  final Runnable progressUpdateRunnable = new ThreadViewVideoAttachmentView$6(this);
  /**
   * Set by onPopOutExpanded; cleared on collapse and on detach.
   */
  boolean isUpdatingProgress;

  private final FbBroadcastManager.SelfRegistrableReceiver broadcastReceiver;
  /** The last upload broadcast about this attachment's resource, or null. */
  @Nullable private Intent lastUploadIntent;

  public ThreadViewVideoAttachmentView(Context context) {
    this(context, null);
  }

  public ThreadViewVideoAttachmentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The other two constructors end here.
   */
  public ThreadViewVideoAttachmentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FbInjector injector = FbInjector.get(context);
    this.analyticsLogger = VideoAttachmentAnalyticsLogger.getInstance(injector);
    this.operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    this.messageUtil = MessageUtil.getInstance(injector);
    this.inlineVideoEnabled =
        Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.provideInlineVideoPlayerSupported(injector);
    this.inlinePlayDialogController = FbZeroDialogController.getInstance(injector);
    this.externalPlayDialogController = FbZeroDialogController.getInstance(injector);
    this.fragmentManager = context instanceof FragmentActivity
        ? ((FragmentActivity) context).getSupportFragmentManager()
        : null;
    // The spring's values run from 0 (in the row) to 1 (popped out), as startPopOut and
    // collapsePopOut set its end value; its listener carries out each step of the move.
    this.popOutSpring = SpringSystem.getInstance(injector).createSpring()
        .addListener(new ThreadViewVideoAttachmentView$PopOutInlineVideoSpringListener(this));

    setContentView(R.layout.orca_message_video_attachment_content);
    playerContainer = getView(R.id.video_player_container);
    thumbnailView = getView(R.id.video_thumbnail);
    playButton = getView(R.id.video_play_button);
    statusText = getView(R.id.video_status_text);
    uploadProgressBar = getView(R.id.video_upload_progress);
    cancelButton = getView(R.id.video_cancel_button);
    retryButton = getView(R.id.video_retry_button);

    // Read once here, and used only to pick the player's click listener below.
    boolean popOutSupported =
        Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.resolvePopOutVideoPlayerSupported(injector);
    // Checked once at construction, so the view keeps the player, or the lack of one, it was built
    // with.
    if (Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported(injector)) {
      InlineVideoPlayer player = new InlineVideoPlayer(context);
      player.setVideoListener(new ThreadViewVideoAttachmentView$VideoPlayerListener(this));
      // A tap on the playing video pops it out where that is supported; otherwise it pauses.
      player.setOnClickPlayerListener(popOutSupported
          ? new ThreadViewVideoAttachmentView$4(this)
          : new ThreadViewVideoAttachmentView$3(this));
      // Over the thumbnail, hidden until the first play: the thumbnail shows the attachment (and
      // the frames the player captures) until then.
      player.setVisibility(View.GONE);
      // MATCH_PARENT makes the player fill the container, which updateView sizes to the video's
      // computed dimensions.
      playerContainer.addView(player, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      inlineVideoPlayer = Optional.of(player);
    } else {
      inlineVideoPlayer = Optional.absent();
    }

    inlinePlayDialogController.setupDialog(ZeroFeatureKey.VIDEO_PLAY,
        getResources().getString(R.string.zero_play_video_dialog_content),
        new ThreadViewVideoAttachmentView$7(this));
    externalPlayDialogController.setupDialog(ZeroFeatureKey.VIDEO_PLAY,
        getResources().getString(R.string.zero_play_video_dialog_content),
        new ThreadViewVideoAttachmentView$8(this));

    retryButton.setOnClickListener(new ThreadViewVideoAttachmentView$1(this));
    cancelButton.setOnClickListener(new ThreadViewVideoAttachmentView$2(this));
    playButton.setOnClickListener(new ThreadViewVideoAttachmentView$3(this));
    thumbnailView.setOnClickListener(new ThreadViewVideoAttachmentView$3(this));
    // The long press is set on both this view and the thumbnail, because the clickable thumbnail
    // takes the touches over its own area.
    setOnLongClickListener(new ThreadViewVideoAttachmentView$5(this));
    thumbnailView.setOnLongClickListener(new ThreadViewVideoAttachmentView$5(this));

    // The upload receiver keeps each upload broadcast, so the progress can be read from it.
    final ActionReceiver uploadReceiver = new ThreadViewVideoAttachmentView$9(this);
    // Stores the broadcast first and then delegates, so that when uploadReceiver runs,
    // updateUploadProgress and hasUploadFinished already read this very broadcast.
    ActionReceiver keepingUploadReceiver = new ActionReceiver() {
      @Override
      public void onReceive(Context receiverContext, Intent intent, BroadcastReceiverLike receiver) {
        lastUploadIntent = intent;
        uploadReceiver.onReceive(receiverContext, intent, receiver);
      }
    };
    // Built once here but registered only between onAttachedToWindow and onDetachedFromWindow, so
    // a detached view gets no broadcasts.
    broadcastReceiver = LocalFbBroadcastManager.getInstance(injector)
        .obtainReceiverBuilder()
        .addActionReceiver(ACTION_MEDIA_UPLOAD_PROGRESS, keepingUploadReceiver)
        .addActionReceiver(ACTION_MEDIA_UPLOAD_COMPLETE, keepingUploadReceiver)
        .addActionReceiver(ACTION_ZERO_REFRESH_TOKEN, new ThreadViewVideoAttachmentView$10(this))
        .build();
  }

  public void setListener(@Nullable ThreadViewVideoAttachmentView$Listener listener) {
    this.listener = listener;
  }

  /** A video sent by the viewer sits at the right of the row, others at the left. */
  public void setShowForMeUser(boolean showForMeUser) {
    this.showForMeUser = showForMeUser;
    // The existing params are changed in place and set back, which makes the container lay out
    // again with the new gravity.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
    layoutParams.gravity = showForMeUser ? Gravity.RIGHT : Gravity.LEFT;
    playerContainer.setLayoutParams(layoutParams);
  }

  /** Binds the message and its video attachment, and shows them. */
  public void setVideoAttachment(Message message, VideoAttachmentData videoAttachment) {
    // Identity check: binding the same attachment object again keeps the player and its position,
    // while any other object resets the player.
    boolean sameVideo = this.videoAttachment == videoAttachment;
    this.message = message;
    this.videoAttachment = videoAttachment;
    if (!sameVideo) {
      // Drops the former attachment's upload broadcast, so its progress can't show for the new
      // one.
      lastUploadIntent = null;
      // collapsePopOut only moves the spring's target to 0; it does not itself move the player
      // back.
      collapsePopOut();
      if (inlineVideoPlayer.isPresent()) {
        inlineVideoPlayer.get().resetVideo();
        inlineVideoPlayer.get().setVideoData(createPlayerParams(videoAttachment));
        inlineVideoPlayer.get().setVisibility(View.GONE);
      }
    }
    // Runs on every bind, same video or not, so changes of the send state show.
    updateView();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    broadcastReceiver.register();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The receiver and the progress loop are stopped before the player is paused and the pop-out
    // undone.
    broadcastReceiver.unregister();
    isUpdatingProgress = false;
    handler.removeCallbacks(progressUpdateRunnable);
    // Pauses rather than stops, with BY_ANDROID as the trigger, when the view leaves the window
    // during playback.
    if (inlineVideoPlayer.isPresent() && inlineVideoPlayer.get().isPlaybackActive()) {
      inlineVideoPlayer.get().pauseVideo(
          VideoAnalytics.EventTriggerType.BY_ANDROID,
          com.facebook.video.engine.Constants.VideoMediaState.PAUSED);
    }
    // The spring is snapped to 0 and put at rest instead of animated, and onPopOutCollapsed is
    // called directly, so the player goes back to the row and the overlay leaves the activity's
    // content while this view detaches.
    if (popOutSpring.getEndValue() != 0.0D) {
      popOutSpring.setCurrentValue(0.0D).setAtRest();
      onPopOutCollapsed();
    }
    super.onDetachedFromWindow();
  }

  /** Shows the bound attachment: its thumbnail, size and the controls of its sending state. */
  void updateView() {
    if (videoAttachment == null || message == null) {
      return;
    }
    // The container takes the computed size; for example a 1280x720 video with a 200 px maximum
    // gets 200x112, since 720*200/1280 truncates to 112.
    computeVideoSize();
    ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
    layoutParams.width = videoWidth;
    layoutParams.height = videoHeight;
    playerContainer.setLayoutParams(layoutParams);

    thumbnailView.setImageParams(getImageParams(videoAttachment));
    // The two checks are independent: when both hold, cancel and retry both show and play stays
    // hidden.
    boolean sending = messageUtil.isSending(message);
    boolean failed = message.sendError != null;
    cancelButton.setVisibility(sending ? View.VISIBLE : View.GONE);
    retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
    playButton.setVisibility(sending || failed ? View.GONE : View.VISIBLE);
    if (sending) {
      updateUploadProgress();
    } else {
      uploadProgressBar.setVisibility(View.GONE);
      // When not sending, the status text shows the duration; 75000 ms gives 1:15.
      statusText.setText(formatTime(videoAttachment.durationMs));
    }
  }

  /** Shows how far the upload of the attachment's resource has come, from its last broadcast. */
  void updateUploadProgress() {
    statusText.setText(R.string.video_attachment_sending);
    // -1 stands for unknown: no broadcast yet, or one without the extra.
    double progress = lastUploadIntent == null
        ? -1D
        : lastUploadIntent.getDoubleExtra(EXTRA_UPLOAD_PROGRESS, -1D);
    // Unknown progress gives an indeterminate bar; otherwise a fraction such as 0.426 becomes 42
    // of 100, the cast truncating toward zero.
    if (progress < 0) {
      uploadProgressBar.setIndeterminate(true);
    } else {
      uploadProgressBar.setIndeterminate(false);
      uploadProgressBar.setMax(100);
      uploadProgressBar.setProgress((int) (progress * 100));
    }
    uploadProgressBar.setVisibility(View.VISIBLE);
  }

  /**
   * True while the last kept broadcast is the complete one; a later progress broadcast would make
   * it false again.
   */
  boolean hasUploadFinished() {
    return lastUploadIntent != null
        && ACTION_MEDIA_UPLOAD_COMPLETE.equals(lastUploadIntent.getAction());
  }

  FetchImageParams getImageParams(VideoAttachmentData videoAttachmentData) {
    return FetchImageParams.fromUri(videoAttachmentData.previewUri);
  }

  /**
   * Gives the inline player the attachment's video, if it has none yet, and shows it, with the
   * attachment's thumbnail as its cover.
   */
  void prepareForPlayback() {
    if (!inlineVideoPlayer.isPresent() || videoAttachment == null) {
      return;
    }
    InlineVideoPlayer player = inlineVideoPlayer.get();
    // Existing data is kept, so a replay of the same attachment does not set the video again.
    if (player.getVideoData() == null) {
      player.setVideoData(createPlayerParams(videoAttachment));
    }
    // The cover keeps the layout params it already has; only its image changes.
    player.setCoverImage(getImageParams(videoAttachment), player.getCoverImage().getLayoutParams());
    player.setVisibility(View.VISIBLE);
  }

  /** Moves the player to the pop-out overlay and springs it to fill the screen. */
  void startPopOut() {
    // An Activity context gives its android.R.id.content view; any other context falls back to the
    // root view, and with neither the pop-out does nothing.
    ViewGroup content = findContentView();
    if (content == null || !inlineVideoPlayer.isPresent()) {
      return;
    }
    // Built once: the controls are inflated against the container for their layout params, then
    // attached with addView.
    if (popOutContainer == null) {
      FrameLayout container = new FrameLayout(getContext());
      backgroundDrawable = new ColorDrawable(getResources().getColor(R.color.black));
      backgroundDrawable.setAlpha(0);
      container.setBackgroundDrawable(backgroundDrawable);
      popOutControls = LayoutInflater.from(getContext())
          .inflate(R.layout.orca_message_video_pop_out_controls, container, false);
      playPauseButton = (ImageView) popOutControls.findViewById(R.id.video_pop_out_play_pause);
      progressView = (ProgressBar) popOutControls.findViewById(R.id.video_pop_out_progress);
      timeView = (TextView) popOutControls.findViewById(R.id.video_pop_out_time);
      playPauseButton.setOnClickListener(
          new ThreadViewVideoAttachmentView$11(this, inlineVideoPlayer.get()));
      container.addView(popOutControls);
      popOutContainer = container;
    }
    // Attached only when not already attached, and the content's window y is measured at that
    // point into topOffset.
    if (popOutContainer.getParent() == null) {
      content.addView(popOutContainer, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      int[] location = new int[2];
      content.getLocationInWindow(location);
      topOffset = location[1];
    }
    initialX = -1.0F;
    initialY = -1.0F;
    // Setting the end value to 1 starts the move; each step of it reaches the spring's listener.
    popOutSpring.setEndValue(1.0D);
  }

  void collapsePopOut() {
    if (popOutSpring.getEndValue() != 0.0D) {
      popOutSpring.setEndValue(0.0D);
    }
  }

  /** Moves the player into the overlay, at its in-row size, on the first step of a pop-out. */
  void preparePlayerForPopOut(InlineVideoPlayer player) {
    // Does its work once per pop-out; when the player is already in the overlay nothing changes.
    if (popOutContainer != null && player.getParent() != popOutContainer) {
      ViewParent parent = player.getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(player);
      }
      // Index 0 puts the player under the controls; it starts at the in-row size, videoWidth by
      // videoHeight.
      popOutContainer.addView(player, 0, new FrameLayout.LayoutParams(videoWidth, videoHeight));
      // The thumbnail is shown so the row keeps an image where the player was.
      thumbnailView.setVisibility(View.VISIBLE);
    }
  }

  /** The video fills the screen: its controls start following playback. */
  void onPopOutExpanded() {
    isUpdatingProgress = true;
    // Removing before posting leaves at most one pending run, even when expansion is reported
    // twice.
    handler.removeCallbacks(progressUpdateRunnable);
    handler.post(progressUpdateRunnable);
  }

  /** The video is back at its place: it returns to the row and the overlay goes away. */
  void onPopOutCollapsed() {
    isUpdatingProgress = false;
    handler.removeCallbacks(progressUpdateRunnable);
    if (inlineVideoPlayer.isPresent()) {
      InlineVideoPlayer player = inlineVideoPlayer.get();
      // Only when the player is elsewhere: its position and size from the pop-out are cleared and
      // it fills the container again.
      if (player.getParent() != playerContainer) {
        ViewParent parent = player.getParent();
        if (parent instanceof ViewGroup) {
          ((ViewGroup) parent).removeView(player);
        }
        player.setX(0);
        player.setY(0);
        player.setVideoSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.addView(player, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      }
    }
    // The overlay leaves the content but is kept in popOutContainer for the next pop-out.
    if (popOutContainer != null && popOutContainer.getParent() instanceof ViewGroup) {
      ((ViewGroup) popOutContainer.getParent()).removeView(popOutContainer);
    }
    initialX = -1.0F;
    initialY = -1.0F;
  }

  void updateProgress() {
    if (!inlineVideoPlayer.isPresent() || progressView == null) {
      return;
    }
    InlineVideoPlayer player = inlineVideoPlayer.get();
    // At least 1, so the bar never gets a maximum of 0, such as while the duration is still 0.
    progressView.setMax(Math.max(player.getDuration(), 1));
    progressView.setProgress(player.getCurrentPosition());
  }

  void updateControls() {
    if (!inlineVideoPlayer.isPresent() || playPauseButton == null) {
      return;
    }
    InlineVideoPlayer player = inlineVideoPlayer.get();
    playPauseButton.setImageResource(player.isPlaybackActive()
        ? R.drawable.orca_message_item_video_player_pause_button
        : R.drawable.orca_message_item_video_player_play_button);
    // Shows the time left, not the time played, floored at 0; a 90000 ms video at 30500 ms shows
    // 0:59.
    timeView.setText(formatTime(Math.max(player.getDuration() - player.getCurrentPosition(), 0)));
  }

  private void computeVideoSize() {
    int maxSize = getResources().getDimensionPixelSize(R.dimen.orca_message_video_max_size);
    // The longer side becomes maxSize and the other keeps the aspect ratio by integer division; a
    // zero or negative size gives a square. For example 480x640 with maxSize 300 gives height 300
    // and width 480*300/640 = 225.
    int width = videoAttachment.width;
    int height = videoAttachment.height;
    if (width <= 0 || height <= 0) {
      videoWidth = maxSize;
      videoHeight = maxSize;
    } else if (width >= height) {
      videoWidth = maxSize;
      videoHeight = height * maxSize / width;
    } else {
      videoHeight = maxSize;
      videoWidth = width * maxSize / height;
    }
  }

  private static VideoPlayerParams createPlayerParams(VideoAttachmentData videoAttachment) {
    // Playback does not loop, and the duration is passed from the attachment.
    VideoPlayerParamsBuilder builder = VideoPlayerParams.newBuilder()
        .setLooping(false)
        .setVideoDurationMs(videoAttachment.durationMs);
    // Null data sources are left out of the builder rather than passed to it.
    if (videoAttachment.dataSources != null) {
      builder.setDataSources(videoAttachment.dataSources);
    }
    return builder.build();
  }

  @Nullable
  private ViewGroup findContentView() {
    Context context = getContext();
    if (context instanceof Activity) {
      return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }
    View root = getRootView();
    return root instanceof ViewGroup ? (ViewGroup) root : null;
  }

  private static String formatTime(int timeMs) {
    // Minutes are not capped at 59, so 3725000 ms gives 62:05; Locale.US keeps the digits ASCII.
    int totalSeconds = timeMs / 1000;
    return String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
  }
}
