/*
 * Shows a video in a window of its own, added through the WindowManager over the app's content.
 * enterFullScreen resets the per-session state, adds the window hidden behind an opaque black
 * cover and starts loading the URI; with a placeholder image it stores the source rect for growing
 * the video once the image arrives, and without one it calls showWithPlaceholder with no image.
 * handlePrepared then fades the cover out, seeks to the start position and starts playback unless
 * paused, while play, pause and the controls share the paused and playbackCompleted flags and a
 * delayed message that hides the controls. dismiss stops playback, reports an ExitFullScreenResult
 * and removes the window, or defers removal while an enter transition is still visible.
 */
package com.facebook.video.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.api.MoreVideoEvents$CancelledEvent;
import com.facebook.video.api.MoreVideoEvents$StartedEvent;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.engine.VideoControlListener;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.SettableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;

/**
 * Plays a video over everything else in its own window. It can grow the video out of the place
 * it was shown inline (enterAnimationSource) once the placeholder image has loaded, hides its
 * controls while playing, and tells its listeners when it opens and closes.
 */
public class FullScreenVideoPlayer extends CustomRelativeLayout {
  /**
   * Only has to match between the send in scheduleAutohide and the remove in cancelAutohide.
   */
  private static final int MSG_AUTOHIDE = 1;
  /**
   * Each scheduleAutohide call restarts this 3 second wait, because the earlier message is removed
   * first.
   */
  private static final long AUTOHIDE_DELAY_MS = 3000;
  /**
   * Used by the cover fade-out, the background fade-in and the whole-player fade-in alike.
   */
  private static final long FADE_DURATION_MS = 250;

  /**
   * Holds the video, the placeholder and the black cover; its params are the ones applyBounds
   * changes for the enter animation, while the buffering indicator sits outside it and stays
   * centred on the whole player.
   */
  final RelativeLayout videoContainer;
  final RelativeLayout.LayoutParams videoLayoutParams;
  final FullScreenVideoPlayer$FsVideoView videoView;
  final UrlImage placeholderImage;
  /**
   * Opaque black cover over the video and placeholder; enterFullScreen makes it fully opaque and
   * handlePrepared fades it to clear.
   */
  final View fadeOutView;
  final ProgressBar bufferingIndicator;
  final MediaController controls;

  final FullScreenVideoPlayer$FutureCallbackRunner futureCallbackRunner =
      new FullScreenVideoPlayer$FutureCallbackRunner();
  /**
   * Replaced on every enterFullScreen so that a future cancelled by an earlier dismiss does not
   * carry into the new session.
   */
  SettableFuture<Void> enterAnimationFuture = SettableFuture.create();
  final FullScreenVideoPlayer$FutureAnimationListener enterAnimationListener =
      new FullScreenVideoPlayer$12(this);
  final ValueAnimator.AnimatorUpdateListener layoutUpdateListener =
      new FullScreenVideoPlayer$14(this);
  Optional<Animator.AnimatorListener> extraAnimatorListener = Optional.absent();
  boolean enterAnimationEnabled = true;
  @Nullable Rect enterAnimationSource;
  FullScreenVideoPlayer$OnDownloadPlaceholderAction placeholderAction =
      FullScreenVideoPlayer$OnDownloadPlaceholderAction.NOP;
  int backgroundColor = Color.BLACK;

  final WindowManager windowManager;
  /**
   * True from addView until removeViewImmediate; it stops a second add and makes dismiss and
   * handlePrepared return when there is no window.
   */
  boolean addedToWindow;
  /**
   * Set when dismiss arrives during a visible transition; the window stays attached, further
   * dismiss calls return and handlePrepared returns early.
   */
  boolean pendingRemoval;
  /**
   * True from enterFullScreen until finishTransition; dismiss reads it to decide whether removal
   * must wait.
   */
  boolean inTransition;

  final TypedEventBus eventBus = new TypedEventBus();
  final FullScreenVideoPlayer$NewApiEventHandler newApiEventHandler =
      new FullScreenVideoPlayer$NewApiEventHandler(this);
  final FullScreenVideoPlayer$VideoLogger videoLogger;
  final FullScreenVideoPlayer$PlaybackPauseTracker playbackPauseTracker =
      new FullScreenVideoPlayer$PlaybackPauseTracker();
  /**
   * Overwritten by enterFullScreen, play and pause with the trigger of the latest call.
   */
  VideoAnalytics.EventTriggerType eventTriggerType = VideoAnalytics.EventTriggerType.BY_USER;

  final FullScreenVideoPlayer$FullScreenVideoListenerDispatcher listenerDispatcher =
      new FullScreenVideoPlayer$FullScreenVideoListenerDispatcher(this);
  @Nullable FullScreenVideoPlayer$FullScreenListener fullScreenListener;
  /**
   * Starts as an empty listener rather than null.
   */
  FullScreenVideoPlayer$MetadataListener metadataListener =
      new FullScreenVideoPlayer$MetadataListener() {
        @Override
        public void onMetadata(Bundle metadata) {
        }
      };
  @Nullable MediaPlayer.OnCompletionListener onCompletionListener;
  /**
   * Only reaches the result's third flag together with playbackCompleted.
   */
  boolean exitOnCompletion;

  final VideoControlListener controlListener = new FullScreenVideoPlayer$20(this);
  final FullScreenChromeInteractionListener chromeInteractionListener =
      new FullScreenVideoPlayer$5(this);
  private final FullScreenVideoPlayer$AutohideHandler autohideHandler =
      new FullScreenVideoPlayer$AutohideHandler(this);
  private final MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener =
      new FullScreenVideoPlayer$7(this);

  @Nullable private Uri videoUri;
  private int startPosition;
  private int bufferedPercent;
  private boolean prepared;
  /**
   * Set by pause and by completion, cleared by play and enterFullScreen; it decides whether
   * handlePrepared starts playback and whether autohide is scheduled.
   */
  private boolean paused;
  private boolean playbackCompleted;

  public FullScreenVideoPlayer(Context context) {
    this(context, null);
  }

  public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FullScreenVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    videoLogger = new FullScreenVideoPlayer$VideoLogger(
        FbInjector.get(context).getInstance(AnalyticsLogger.class));

    videoContainer = new RelativeLayout(context);
    videoLayoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Added first, so the buffering indicator added later is drawn above the video.
    addView(videoContainer, videoLayoutParams);

    RelativeLayout.LayoutParams centered = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    centered.addRule(RelativeLayout.CENTER_IN_PARENT);
    videoView = new FullScreenVideoPlayer$FsVideoView(context);
    // Children of the container go video, placeholder, then cover, so the cover is drawn over
    // both.
    videoContainer.addView(videoView, centered);
    placeholderImage = new UrlImage(context);
    videoContainer.addView(placeholderImage, new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    placeholderImage.setOnImageDownloadListener(new FullScreenVideoPlayer$11(this));

    fadeOutView = new View(context);
    fadeOutView.setBackgroundColor(Color.BLACK);
    fadeOutView.setVisibility(View.INVISIBLE);
    videoContainer.addView(fadeOutView, new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    bufferingIndicator = new ProgressBar(context);
    bufferingIndicator.setIndeterminate(true);
    bufferingIndicator.setVisibility(View.GONE);
    RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    indicatorParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    addView(bufferingIndicator, indicatorParams);

    controls = new MediaController(context);
    // VideoView is a MediaPlayerControl, so the controls drive it directly, anchored to the whole
    // player.
    controls.setAnchorView(this);
    controls.setMediaPlayer(videoView);

    videoView.setOnPreparedListener(new FullScreenVideoPlayer$1(this));
    videoView.setOnCompletionListener(new FullScreenVideoPlayer$3(this));
    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        post(new FullScreenVideoPlayer$9(FullScreenVideoPlayer.this, mediaPlayer));
        // Returning true tells VideoView the error is handled, so it shows no error dialog and
        // does not call the completion listener; the work itself is posted to run after this
        // callback.
        return true;
      }
    });
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Any tap on the player shows or hides the controls.
        toggleControls();
      }
    });
  }

  public void setFullScreenListener(@Nullable FullScreenVideoPlayer$FullScreenListener listener) {
    this.fullScreenListener = listener;
  }

  public void setMetadataListener(FullScreenVideoPlayer$MetadataListener listener) {
    this.metadataListener = listener;
  }

  public void setOnCompletionListener(@Nullable MediaPlayer.OnCompletionListener listener) {
    this.onCompletionListener = listener;
  }

  public void setDismissOnComplete(boolean dismiss) {
    this.exitOnCompletion = dismiss;
  }

  public void setEnterAnimationEnabled(boolean enabled) {
    this.enterAnimationEnabled = enabled;
  }

  public void setExtraAnimatorListener(@Nullable Animator.AnimatorListener listener) {
    // A null listener becomes absent.
    this.extraAnimatorListener = Optional.fromNullable(listener);
  }

  public VideoControlListener getControlListener() {
    return controlListener;
  }

  public FullScreenChromeInteractionListener getChromeInteractionListener() {
    return chromeInteractionListener;
  }

  /**
   * Opens the player over the window and starts the video at startPosition. With a source rect
   * and a placeholder image, the video grows out of the source once the image has loaded.
   */
  public void enterFullScreen(
      Uri videoUri,
      int startPosition,
      @Nullable Rect source,
      @Nullable FetchImageParams placeholder,
      VideoAnalytics.EventTriggerType triggerType) {
    this.videoUri = videoUri;
    this.startPosition = startPosition;
    this.eventTriggerType = triggerType;
    // Every per-session flag is reset, since the same player can be entered again after a dismiss.
    this.prepared = false;
    this.paused = false;
    this.playbackCompleted = false;
    this.pendingRemoval = false;
    this.enterAnimationFuture = SettableFuture.create();
    playbackPauseTracker.reset();
    // The URI's last path segment is the logged id: a URI ending in /videos/123 logs 123.
    videoLogger.setVideoId(videoUri.getLastPathSegment());
    // Registered per session; dismiss unregisters them.
    newApiEventHandler.registerListeners(eventBus);

    // The window is added invisible, in transition, with the cover fully opaque, so none of the
    // video shows until a show path makes the player visible.
    addToWindow();
    setPlayerVisible(false);
    inTransition = true;
    fadeOutView.setVisibility(View.VISIBLE);
    ViewHelper.setAlpha(fadeOutView, 1.0f);
    showBufferingIndicator();
    // Loading starts here in both branches, so the video prepares while the placeholder downloads.
    videoView.setVideoURI(videoUri);

    if (placeholder != null) {
      // The source rect is stored even when null; the placeholder action records that the enter
      // animation is owed to the image download.
      enterAnimationSource = source;
      placeholderAction = FullScreenVideoPlayer$OnDownloadPlaceholderAction.ENTER_ANIMATE;
      placeholderImage.setVisibility(View.VISIBLE);
      // The picture of an earlier open would not be reported again, and the player shows on it.
      placeholderImage.clearImage();
      placeholderImage.setImageParams(placeholder);
    } else {
      enterAnimationSource = null;
      placeholderAction = FullScreenVideoPlayer$OnDownloadPlaceholderAction.NOP;
      placeholderImage.setVisibility(View.GONE);
      // With no image to wait for, the show path is posted straight away with a null drawable.
      showWithPlaceholder(null);
    }
    // Listeners hear the requested start position, not the current media time.
    listenerDispatcher.dispatchEvent(triggerType, startPosition);
  }

  /**
   * Closes the player and reports where playback stood. A removal asked for during the enter
   * animation waits for its end; a player not shown yet has no animation to wait for.
   */
  public void dismiss(VideoAnalytics.EventTriggerType triggerType) {
    // A second dismiss, or one with no window, returns here, so each session reports its exit at
    // most once.
    if (!addedToWindow || pendingRemoval) {
      return;
    }
    cancelAutohide();
    controls.hide();
    // Position and paused state are read before stopPlayback, after which the view no longer
    // reports a playback position.
    int position = getCurrentMediaTime();
    boolean wasPaused = paused;
    // Unprepared means playback never started; the cancelled event is posted before the listeners
    // are unregistered below, or no one would receive it.
    if (!prepared) {
      eventBus.post(new MoreVideoEvents$CancelledEvent());
    }
    videoView.stopPlayback();
    newApiEventHandler.unregisterListeners(eventBus);
    // A download finishing after dismiss finds NOP instead of the enter action.
    placeholderAction = FullScreenVideoPlayer$OnDownloadPlaceholderAction.NOP;
    if (!enterAnimationFuture.isDone()) {
      enterAnimationFuture.cancel(false);
    }

    // A completed video reports position 0: completed at 58000 ms gives 0, dismissed paused at
    // 12000 ms gives 12000.
    ExitFullScreenResult result = new ExitFullScreenResult(
        wasPaused,
        playbackCompleted,
        playbackCompleted && exitOnCompletion,
        playbackCompleted ? 0 : position,
        startPosition);
    listenerDispatcher.dispatchExit(triggerType, result);

    // While a visible transition runs, removal is only marked; otherwise the window goes at once
    // and addedToWindow is cleared so the next enterFullScreen adds it again.
    if (inTransition && getVisibility() == View.VISIBLE) {
      pendingRemoval = true;
    } else {
      windowManager.removeViewImmediate(this);
      addedToWindow = false;
    }
  }

  /** The back key closes the player, which has a window of its own over the activity's. */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Back is consumed on both down and up while attached, but only the up dismisses, so one press
    // closes once and the down goes nowhere else.
    if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || !addedToWindow) {
      return super.dispatchKeyEvent(event);
    }
    if (event.getAction() == KeyEvent.ACTION_UP) {
      dismiss(VideoAnalytics.EventTriggerType.BY_USER);
    }
    return true;
  }

  private void addToWindow() {
    // An enter while still attached, such as during a pending removal, reuses the existing window.
    if (addedToWindow) {
      return;
    }
    // A full-size application window with the status bar hidden; TRANSLUCENT lets what lies
    // beneath show through the clear background used during the enter animation.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        PixelFormat.TRANSLUCENT);
    params.gravity = Gravity.TOP | Gravity.LEFT;
    windowManager.addView(this, params);
    addedToWindow = true;
  }

  void setPlayerVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the player laid out, so getWidth and getHeight are known
    // before it is shown.
    setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Runs once the player is prepared and, with the enter animation on, once it has ended.
   */
  void handlePrepared(MediaPlayer mediaPlayer) {
    if (!addedToWindow || pendingRemoval) {
      // Dismissed while waiting for the enter animation.
      return;
    }
    prepared = true;
    // The video size is stored here, before any metadata is read from the view.
    videoView.onPrepared(mediaPlayer);
    // The MediaPlayer is only at hand once prepared, so buffering updates are hooked up here.
    mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
    hideBufferingIndicator();
    placeholderImage.setVisibility(View.GONE);
    // Shown without a picture, the player hid the video's container until now.
    videoContainer.setVisibility(View.VISIBLE);
    ObjectAnimator fade = ObjectAnimator.ofFloat(fadeOutView, "alpha", 1.0f, 0.0f);
    fade.setDuration(FADE_DURATION_MS);
    fade.addListener(new FullScreenVideoPlayer$10(this));
    fade.start();
    // Zero skips the seek; 15000 seeks 15 s in before starting.
    if (startPosition > 0) {
      videoView.seekTo(startPosition);
    }
    // A pause that came during loading is kept: the video is prepared but not started, no started
    // event is posted and autohide is not scheduled.
    if (!paused) {
      videoView.start();
      eventBus.post(new MoreVideoEvents$StartedEvent(getCurrentMediaTime()));
      scheduleAutohide();
    }
  }

  void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    // percent is the buffered share of the whole video, 0 to 100; the indicator is hidden at 100,
    // though handlePrepared has already hidden it once.
    bufferedPercent = percent;
    if (percent >= 100) {
      hideBufferingIndicator();
    }
  }

  int getBufferedPercent() {
    return bufferedPercent;
  }

  void onVideoCompleted(MediaPlayer mediaPlayer) {
    playbackCompleted = true;
    // Marking paused too keeps scheduleAutohide and updateControlsVisibility from hiding the
    // controls; show(0) keeps them up with no timeout.
    paused = true;
    cancelAutohide();
    controls.show(0);
  }

  void play(VideoAnalytics.EventTriggerType triggerType) {
    eventTriggerType = triggerType;
    paused = false;
    // After completion the video rewinds to 0 first, so the requested and started events both
    // report position 0.
    if (playbackCompleted) {
      playbackCompleted = false;
      videoView.seekTo(0);
    }
    eventBus.post(new FullScreenVideoPlayer$PlayRequestedEvent(getCurrentMediaTime()));
    // Before preparation only the flags change; handlePrepared starts the video later because
    // paused is now false.
    if (prepared) {
      videoView.start();
      eventBus.post(new MoreVideoEvents$StartedEvent(getCurrentMediaTime()));
    }
    scheduleAutohide();
  }

  void pause(VideoAnalytics.EventTriggerType triggerType) {
    eventTriggerType = triggerType;
    paused = true;
    videoView.pause();
    cancelAutohide();
    controls.show(0);
  }

  void seekTo(int positionMs) {
    videoView.seekTo(positionMs);
  }

  int getCurrentMediaTime() {
    return videoView.getVideoViewCurrentPosition();
  }

  void showBufferingIndicator() {
    bufferingIndicator.setVisibility(View.VISIBLE);
  }

  void hideBufferingIndicator() {
    bufferingIndicator.setVisibility(View.GONE);
  }

  void onPlaceholderLoaded() {
    placeholderImage.setVisibility(View.VISIBLE);
  }

  /**
   * Puts the video at the source rect over a clear background, ready to grow.
   */
  void prepareEnterAnimation() {
    // The background goes clear so the app shows around the small video; requestLayout makes the
    // container take its new params.
    CustomViewUtils.setBackground(this, new ColorDrawable(Color.TRANSPARENT));
    CustomViewUtils.applyBounds(videoLayoutParams, enterAnimationSource);
    videoContainer.setVisibility(View.VISIBLE);
    videoContainer.requestLayout();
    setPlayerVisible(true);
  }

  void animateEnter(Drawable placeholder) {
    post(new FullScreenVideoPlayer$15(this, placeholder));
  }

  void showWithPlaceholder(@Nullable Drawable placeholder) {
    post(new FullScreenVideoPlayer$13(this, placeholder));
  }

  /**
   * The largest rect of the placeholder's aspect ratio that fits the player, centered in it.
   */
  Rect getPlaceholderBounds(Drawable placeholder) {
    // Fits by width first, then by height if too tall. Player 1080x1920 with a 640x360 image:
    // height 1080*360/640 = 607, top (1920-607)/2 = 656, giving (0, 656, 1080, 1263). Player
    // 1920x1080 with 360x640: 3413 exceeds 1080, so height 1080, width 607, left 656.
    int width = getWidth();
    int height = getHeight();
    int imageWidth = placeholder.getIntrinsicWidth();
    int imageHeight = placeholder.getIntrinsicHeight();
    // A drawable with no intrinsic size, such as a ColorDrawable reporting -1, or a player not
    // laid out yet gets the player's full rect.
    if (imageWidth <= 0 || imageHeight <= 0 || width <= 0 || height <= 0) {
      return new Rect(0, 0, width, height);
    }
    int fittedWidth = width;
    // The long cast keeps the product from overflowing int before the division.
    int fittedHeight = (int) ((long) width * imageHeight / imageWidth);
    if (fittedHeight > height) {
      fittedHeight = height;
      fittedWidth = (int) ((long) height * imageWidth / imageHeight);
    }
    int left = (width - fittedWidth) / 2;
    int top = (height - fittedHeight) / 2;
    return new Rect(left, top, left + fittedWidth, top + fittedHeight);
  }

  /**
   * The video has reached its place: the background fades in to the player's colour.
   */
  void onEnterAnimationEnd(Animator animator) {
    final ColorDrawable background = new ColorDrawable(backgroundColor);
    // Alpha runs 0 to 255, so the player's colour fades in behind the video already in place.
    background.setAlpha(0);
    CustomViewUtils.setBackground(this, background);
    ValueAnimator fade = ValueAnimator.ofInt(0, 255);
    fade.setDuration(FADE_DURATION_MS);
    fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        background.setAlpha((Integer) valueAnimator.getAnimatedValue());
      }
    });
    fade.addListener(new FullScreenVideoPlayer$16(this));
    fade.start();
  }

  /**
   * Fades the whole player in, then ends the transition; no bounds animation.
   */
  void fadeIn() {
    // Fades the player itself from clear, so the whole view, video included, appears together; the
    // future listener ties enterAnimationFuture to this animation.
    ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
    fade.setDuration(FADE_DURATION_MS);
    fade.addListener(new FullScreenVideoPlayer$16(this));
    fade.addListener(new FullScreenVideoPlayer$FutureAnimationListener().setFuture(enterAnimationFuture));
    fade.start();
  }

  void finishTransition() {
    inTransition = false;
  }

  void updateControlsVisibility() {
    // While paused or finished the controls stay up with no timeout; while playing they get a
    // fresh autohide delay.
    if (paused || playbackCompleted) {
      controls.show(0);
    } else {
      scheduleAutohide();
    }
  }

  void notifyTransitionComplete() {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
  }

  void toggleControls() {
    // show(0) has no built-in timeout; hiding comes only from the autohide message, which
    // scheduleAutohide posts only while playing.
    if (controls.isShowing()) {
      hideControls();
    } else {
      controls.show(0);
      scheduleAutohide();
    }
  }

  void hideControls() {
    cancelAutohide();
    controls.hide();
  }

  void scheduleAutohide() {
    // Removing first means repeated calls restart the delay rather than stacking messages; paused
    // or completed playback leaves no message at all.
    cancelAutohide();
    if (!paused && !playbackCompleted) {
      autohideHandler.sendEmptyMessageDelayed(MSG_AUTOHIDE, AUTOHIDE_DELAY_MS);
    }
  }

  void cancelAutohide() {
    autohideHandler.removeMessages(MSG_AUTOHIDE);
  }
}
