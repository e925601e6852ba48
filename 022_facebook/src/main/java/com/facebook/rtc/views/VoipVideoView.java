/*
 * Builds the in-call video screen: the peer's GL video surface, a draggable self view, a no-video
 * message, a connection banner and two control bars (portrait and landscape), of which only the
 * one for the current orientation is visible. Call state is read from the injected
 * WebrtcUiHandler. Tapping the view toggles the controls, and a UI-thread timer hides them again
 * after five seconds. Each time the controls appear or disappear, the self view's bounds are
 * recomputed from the control bar and swap button sizes, and the self view snaps to a corner. The
 * constructor must inject dependencies before inflating, because setup reads the handler right
 * away.
 */
package com.facebook.rtc.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.FindViewUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.FbInjector;
import com.facebook.rtc.fbwebrtc.WebrtcLoggingHandler;
import com.facebook.rtc.fbwebrtc.WebrtcUiHandler;
import com.facebook.rtc.fbwebrtc.abtest.WebrtcVideoPromptExperimentController;
import com.facebook.rtc.interfaces.WebrtcIncallControlHandler;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.webrtc.videoengine.ViEAndroidGLES20;

/**
 * Video call view that contains the peer's video, the draggable self view, a no-video
 * message and the in-call controls.
 */
public class VoipVideoView extends RelativeLayout implements WebrtcIncallControlHandler {
  private static final Class<?> tagClass = VoipVideoView.class;

  @Inject
  WebrtcUiHandler webrtcUiHandler;

  @ForUiThread
  @Inject
  ScheduledExecutorService uiExecutor;

  @Inject
  WindowManager windowManager;

  @Inject
  WebrtcVideoPromptExperimentController videoPromptExperimentController;

  @Inject
  WebrtcLoggingHandler loggingHandler;

  /**
   * Remote video surface; its video size comes from the handler through updatePeerVideoSize.
   */
  private ViEAndroidGLES20 peerVideoView;
  VoipDragSelfView selfView;
  private TextView noVideoMessage;
  private VoipConnectionBanner connectionBanner;
  private IncallControlButtonsView portraitControlButtons;
  private IncallControlButtonsView landscapeControlButtons;
  /**
   * Changed only by showControls and hideControls; the tap handler and the hide timer change the
   * container's visibility without touching this flag.
   */
  private boolean controlsVisible;
  /**
   * Read once from the inflated layout params. In portrait it is the bar's height; in landscape
   * updateLayout uses it as the bar's width, because the bar then runs down the right edge.
   */
  private int controlsHeight;

  ViewGroup controlsContainer;
  AlertDialog videoPromptDialog;
  ImageButton swapCameraButton;
  Animation controlsSlideIn;
  Animation controlsSlideOut;
  Animation swapButtonSlideIn;
  Animation swapButtonSlideOut;
  /**
   * Swap button size used for the self view bounds. It stays 0 until the button has been measured,
   * so the capture code keeps retrying while both values are 0.
   */
  int swapButtonWidth = 0;
  int swapButtonHeight = 0;

  /**
   * Pending auto-hide task, or null when none is scheduled; cancelHideTimer and
   * scheduleHideControls keep at most one pending.
   */
  Future<?> hideControlsFuture;

  /**
   * Kept so the video prompt's accept button can reach the same video action as the control bars.
   */
  IncallControlButtonsView.OnClickListener controlsListener;

  public VoipVideoView(Context context) {
    super(context);
    initView(context);
  }

  public SurfaceView getPeerVideoView() {
    return peerVideoView;
  }

  private <T extends View> T findView(int viewId) {
    return FindViewUtil.findView(this, viewId);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Every size change, including the first layout, is forwarded to the self view.
    selfView.setScreenSize(w, h);
  }

  private void initView(Context context) {
    // Must run first: the lines below call webrtcUiHandler, which stays null until injection.
    injectDependencies(VoipVideoView.class, this);
    // Inflating with this view as root attaches the layout's children directly to this
    // RelativeLayout.
    LayoutInflater.from(context).inflate(R.layout.voip_webrtc_video_view, this);

    peerVideoView = findView(R.id.video_peer_video_view);
    swapCameraButton = findView(R.id.incall_button_swap_camera);

    noVideoMessage = findView(R.id.no_video_message);
    selfView = findView(R.id.self_view_drag_container);

    String displayName = webrtcUiHandler.getPeerDisplayName();
    if (StringUtil.isEmpty(displayName)) {
      // Fall back to the peer name when the display name is empty
      displayName = webrtcUiHandler.getPeerName();
    }
    noVideoMessage.setText(getContext().getString(R.string.voip_no_video_message, displayName));
    connectionBanner = findView(R.id.video_connection_banner);

    portraitControlButtons = new IncallControlButtonsView(context,
        IncallControlButtonsView.Theme.VIDEO_PORT);

    landscapeControlButtons = new IncallControlButtonsView(context,
        IncallControlButtonsView.Theme.VIDEO_LAND);

    controlsContainer = findView(R.id.video_incall_control_container);
    // Captured before any orientation change rewrites these params, so both layouts start from the
    // layout's original bar size.
    controlsHeight = controlsContainer.getLayoutParams().height;

    // Both bars are always children; switching orientation only flips their visibility.
    controlsContainer.addView(landscapeControlButtons);
    controlsContainer.addView(portraitControlButtons);

    // The animation set is chosen for the orientation at creation time; updateLayout reloads it on
    // rotation.
    if (isLandscape()) {
      controlsSlideIn = AnimationUtils.loadAnimation(
          context, R.anim.incall_control_button_slide_in_land);
      controlsSlideOut = AnimationUtils.loadAnimation(
          context, R.anim.incall_control_button_slide_out_land);
      swapButtonSlideIn = AnimationUtils.loadAnimation(
          context, R.anim.swap_button_slide_in_land);
      swapButtonSlideOut = AnimationUtils.loadAnimation(
          context, R.anim.swap_button_slide_out_land);
      portraitControlButtons.setVisibility(View.GONE);
      landscapeControlButtons.setVisibility(View.VISIBLE);
    } else {
      controlsSlideIn = AnimationUtils.loadAnimation(
          context, R.anim.incall_control_button_slide_in);
      controlsSlideOut = AnimationUtils.loadAnimation(
          context, R.anim.incall_control_button_slide_out);
      swapButtonSlideIn = AnimationUtils.loadAnimation(
          context, R.anim.swap_button_slide_in);
      swapButtonSlideOut = AnimationUtils.loadAnimation(
          context, R.anim.swap_button_slide_out);
      portraitControlButtons.setVisibility(View.VISIBLE);
      landscapeControlButtons.setVisibility(View.GONE);
    }
    // Controls slide in on creation. The swap button slides in as well only when
    // shouldShowSwapButton holds.
    controlsContainer.startAnimation(controlsSlideIn);
    if (shouldShowSwapButton()) {
      swapCameraButton.startAnimation(swapButtonSlideIn);
    }

    // Tapping the video toggles the controls: show them and start the 5-second auto-hide, or hide
    // them and cancel any pending hide.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // isShown is true only if the container and all its ancestors are visible, so this tests
        // what the user actually sees.
        if (!controlsContainer.isShown()) {
          controlsContainer.startAnimation(controlsSlideIn);
          controlsContainer.setVisibility(View.VISIBLE);
          if (shouldShowSwapButton()) {
            swapCameraButton.startAnimation(swapButtonSlideIn);
            swapCameraButton.setVisibility(View.VISIBLE);
            // The button's size is recorded on its first visible toggle. If layout has not
            // happened yet, getWidth returns 0 and the capture repeats on a later toggle.
            if (swapButtonWidth == 0 && swapButtonHeight == 0) {
              swapButtonWidth = swapCameraButton.getWidth();
              swapButtonHeight = swapCameraButton.getHeight();
            }
          }
          scheduleHideControls();
        } else {
          controlsContainer.startAnimation(controlsSlideOut);
          controlsContainer.setVisibility(View.GONE);
          if (shouldShowSwapButton() && swapCameraButton.isShown()) {
            swapCameraButton.startAnimation(swapButtonSlideOut);
            swapCameraButton.setVisibility(View.GONE);
          }
          cancelHideTimer();
        }
        // Bounds depend on whether the controls are now shown, so they are recomputed before the
        // self view snaps into place.
        updateSelfViewPosition();
        selfView.snapToCorner();
      }
    });

    swapCameraButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Switching cameras is ignored while self video is off.
        if (webrtcUiHandler.isSelfVideoEnabled()) {
          webrtcUiHandler.swapCamera();
        }
      }
    });

    // Sets the initial surface visibility and video size from the handler's current state.
    updateVideoVisibility();
    updatePeerVideoSize();
    // The handler's flag limits the prompt experiment to one run per handler state. Exposure is
    // logged, then the config decides whether to show the dialog, turn on video, or do both.
    if (!webrtcUiHandler.isVideoPromptShown()) {
      videoPromptExperimentController.logExposure();

      if (videoPromptExperimentController.getConfig().showDialog) {
        showVideoPrompt();
      }

      if (videoPromptExperimentController.getConfig().enableVideo) {
        webrtcUiHandler.enableVideo();
      }

      webrtcUiHandler.setVideoPromptShown(true);
    }
  }

  private void showVideoPrompt() {
    videoPromptDialog = new FbAlertDialogBuilder(getContext())
      .setTitle(getContext().getString(R.string.webrtc_video_prompt_title,
          webrtcUiHandler.getPeerDisplayName()))
      .setMessage(getContext().getString(R.string.webrtc_video_prompt_message))
      .setPositiveButton(R.string.webrtc_video_prompt_accept, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Without a listener, this click does nothing: no logging and no video action, and the
          // dialog reference is kept.
          if (controlsListener != null) {
            loggingHandler.logVideoPromptResponse(true);
            controlsListener.onVideoButtonClicked();
            videoPromptDialog = null;
          }
        }
      })
      .setNegativeButton(R.string.webrtc_video_prompt_decline, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The decline path logs a negative response and dismisses the dialog itself, whether or
          // not a listener is set.
          loggingHandler.logVideoPromptResponse(false);
          dialog.dismiss();
          videoPromptDialog = null;
        }
      })
      .create();

    videoPromptDialog.show();
  }


  /**
   * Safe to call repeatedly; the null check makes later calls no-ops once the dialog is gone.
   */
  public void dismissVideoPrompt() {
    if (videoPromptDialog != null) {
      videoPromptDialog.dismiss();
      videoPromptDialog = null;
    }
  }

  public boolean isControlsVisible() {
    return controlsVisible;
  }

  /**
   * A no-op while already visible. Otherwise it refreshes video visibility, resets both button
   * sets and restarts the 5-second hide timer.
   */
  public void showControls() {
    if (!controlsVisible) {
      controlsVisible = true;
      updateVideoVisibility();
      resetControls();

      scheduleHideControls();
    }
  }

  /**
   * Video visibility is refreshed only when peer video is on. Then the buttons are reset and any
   * pending auto-hide is dropped.
   */
  public void hideControls() {
    if (controlsVisible) {
      controlsVisible = false;

      if (webrtcUiHandler.isPeerVideoEnabled()) {
        updateVideoVisibility();
      }
      resetControls();

      if (hideControlsFuture != null) {
        // Passing false lets a hide that is already running finish rather than interrupting it.
        hideControlsFuture.cancel(false);
        hideControlsFuture = null;
      }
    }
  }

  /**
   * Each surface is shown when its own video is enabled. For example, self video on and peer video
   * off gives an invisible peer surface and a visible self view. INVISIBLE keeps the layout space,
   * unlike GONE.
   */
  public void updateVideoVisibility() {
    if (webrtcUiHandler.isPeerVideoEnabled() && webrtcUiHandler.isSelfVideoEnabled()) {
      peerVideoView.setVisibility(View.VISIBLE);
      selfView.setVisibility(View.VISIBLE);
    } else if (webrtcUiHandler.isSelfVideoEnabled()) {
      peerVideoView.setVisibility(View.INVISIBLE);
      selfView.setVisibility(View.VISIBLE);
    } else if (webrtcUiHandler.isPeerVideoEnabled()) {
      peerVideoView.setVisibility(View.VISIBLE);
      selfView.setVisibility(View.INVISIBLE);
    } else {
      peerVideoView.setVisibility(View.INVISIBLE);
      selfView.setVisibility(View.INVISIBLE);
    }

    // The swap button is visible only when a second camera exists, self video is on and the
    // controls are on screen; otherwise it is GONE.
    if (shouldShowSwapButton() && controlsContainer.isShown()) {
      swapCameraButton.setVisibility(View.VISIBLE);
      // The first time the swap button is shown, record its size and
      // move the self view so it does not overlap the controls.
      if (swapButtonWidth == 0 && swapButtonHeight == 0) {
        swapButtonWidth = swapCameraButton.getWidth();
        swapButtonHeight = swapCameraButton.getHeight();
        updateSelfViewPosition();
        selfView.snapToCorner();
      }
    } else {
      swapCameraButton.setVisibility(View.GONE);
    }
  }

  /**
   * Requires both more than one camera and enabled self video.
   */
  final boolean shouldShowSwapButton() {
    return webrtcUiHandler.hasMultipleCameras() && webrtcUiHandler.isSelfVideoEnabled();
  }

  public void updatePeerVideoSize() {
    final int width = webrtcUiHandler.getPeerVideoWidth();
    final int height = webrtcUiHandler.getPeerVideoHeight();
    peerVideoView.setVideoSize(width, height);
  }

  /**
   * Cancelling without interrupting, then clearing the field, tells later calls that nothing is
   * pending.
   */
  final void cancelHideTimer() {
    if (hideControlsFuture != null) {
      hideControlsFuture.cancel(false);
      hideControlsFuture = null;
    }
  }

  /**
   * Any earlier timer is cancelled first, so repeated taps push the hide back to 5 seconds after
   * the latest one.
   */
  final void scheduleHideControls() {
    cancelHideTimer();
    hideControlsFuture = uiExecutor.schedule(new Runnable() {
      @Override
      public void run() {
        // Runs on the UI-thread executor, so touching views here is allowed. It mirrors the hide
        // branch of the tap handler.
        controlsContainer.startAnimation(controlsSlideOut);
        controlsContainer.setVisibility(View.GONE);
        if (shouldShowSwapButton() && swapCameraButton.isShown()) {
          swapCameraButton.startAnimation(swapButtonSlideOut);
          swapCameraButton.setVisibility(View.GONE);
        }
        updateSelfViewPosition();
        selfView.snapToCorner();
        // Cleared after running so a later cancelHideTimer does not act on a finished task.
        hideControlsFuture = null;
      }
    }, 5000L, TimeUnit.MILLISECONDS);
  }


  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The current peer-video state is passed as inCall; the new orientation is forwarded to the
    // self view.
    updateLayout(webrtcUiHandler.isPeerVideoEnabled(), newConfig.orientation);
  }

  /**
   * Rebuilds layout rules for the current orientation. Landscape turns the controls into a
   * full-height column on the right below the banner, and the swap button goes left. Portrait puts
   * a full-width bar at the bottom, and the swap button goes right.
   */
  public void updateLayout(boolean inCall, int orientation) {
    boolean isWaiting = webrtcUiHandler.isWaitingForPeerVideo();

    LayoutParams controlsParams = (LayoutParams) controlsContainer.getLayoutParams();
    LayoutParams swapParams = (LayoutParams) swapCameraButton.getLayoutParams();
    // Orientation is decided from the resources' current configuration; the orientation argument
    // is only passed on to the self view.
    if (isLandscape()) {
      controlsParams.width = controlsHeight;
      controlsParams.height = LayoutParams.MATCH_PARENT;
      controlsParams.addRule(ALIGN_PARENT_RIGHT);
      // Passing 0 as the anchor removes a RelativeLayout rule, so the portrait rules are undone
      // here and vice versa below.
      controlsParams.addRule(ALIGN_PARENT_BOTTOM, 0);
      controlsParams.addRule(RelativeLayout.BELOW, connectionBanner.getId());

      portraitControlButtons.setVisibility(View.GONE);
      landscapeControlButtons.setVisibility(View.VISIBLE);

      swapParams.addRule(ALIGN_PARENT_RIGHT, 0);
      swapParams.addRule(ALIGN_PARENT_LEFT);

      // Slide animations are reloaded so later shows and hides move in the direction that matches
      // the new bar placement.
      controlsSlideIn = AnimationUtils.loadAnimation(getContext(),
          R.anim.incall_control_button_slide_in_land);
      controlsSlideOut = AnimationUtils.loadAnimation(getContext(),
          R.anim.incall_control_button_slide_out_land);
      swapButtonSlideIn = AnimationUtils.loadAnimation(getContext(),
          R.anim.swap_button_slide_in_land);
      swapButtonSlideOut = AnimationUtils.loadAnimation(getContext(),
          R.anim.swap_button_slide_out_land);
    } else {
      controlsParams.height = controlsHeight;
      controlsParams.width = LayoutParams.MATCH_PARENT;
      controlsParams.addRule(ALIGN_PARENT_RIGHT, 0);
      controlsParams.addRule(ALIGN_PARENT_BOTTOM);
      controlsParams.addRule(RelativeLayout.BELOW, 0);

      portraitControlButtons.setVisibility(View.VISIBLE);
      landscapeControlButtons.setVisibility(View.GONE);

      swapParams.addRule(ALIGN_PARENT_RIGHT);
      swapParams.addRule(ALIGN_PARENT_LEFT, 0);

      controlsSlideIn = AnimationUtils.loadAnimation(getContext(),
          R.anim.incall_control_button_slide_in);
      controlsSlideOut = AnimationUtils.loadAnimation(getContext(),
          R.anim.incall_control_button_slide_out);

      swapButtonSlideIn = AnimationUtils.loadAnimation(getContext(),
          R.anim.swap_button_slide_in);
      swapButtonSlideOut = AnimationUtils.loadAnimation(getContext(),
          R.anim.swap_button_slide_out);
    }
    // Bounds are recomputed for the rotated bar before the self view lays itself out below.
    updateSelfViewPosition();

    // The message shows only while no peer video is in call and the handler reports waiting. For
    // example, inCall false and waiting true gives VISIBLE; any other pair gives GONE.
    if (!inCall && isWaiting) {
      noVideoMessage.setVisibility(View.VISIBLE);
    } else {
      noVideoMessage.setVisibility(View.GONE);
    }

    // The edited params are set back only here, which applies all rule changes in one layout pass.
    controlsContainer.setLayoutParams(controlsParams);
    swapCameraButton.setLayoutParams(swapParams);
    selfView.updateLayout(inCall, orientation);
  }

  private boolean isLandscape() {
    final int rotation = getResources().getConfiguration().orientation;
    return rotation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * The same listener goes to both bars, so a rotation needs no rewiring. It is also stored for
   * the video prompt.
   */
  public void setListener(IncallControlButtonsView.OnClickListener listener) {
    controlsListener = listener;
    landscapeControlButtons.setListener(listener);
    portraitControlButtons.setListener(listener);
  }

  /**
   * Both bars are reset even though only one is visible, so the hidden one is current after a
   * rotation.
   */
  @Override
  public void resetControls() {
    landscapeControlButtons.resetButtons();
    portraitControlButtons.resetButtons();
    selfView.updateMuteOverlay();
  }

  @Override
  public void setButtonsEnabled(boolean enabled) {
    landscapeControlButtons.setButtonsEnabled(enabled);
    portraitControlButtons.setButtonsEnabled(enabled);
  }

  public void hideConnectionBanner() {
    connectionBanner.hide();
  }

  /**
   * With controls shown, the self view is given room for them. For example, in portrait with a
   * 48-pixel swap button height and a 120-pixel bar, the call is setBounds(0, 0, 48, 120). With
   * controls hidden, all four values are 0.
   */
  final void updateSelfViewPosition() {
    if (controlsContainer.isShown()) {
      if (isLandscape()) {
        selfView.setBounds(swapButtonWidth, controlsHeight, 0, 0);
      } else {
        selfView.setBounds(0, 0, swapButtonHeight, controlsHeight);
      }
    } else {
      selfView.setBounds(0, 0, 0, 0);
    }
  }

  private static <T extends View> void injectDependencies(
      Class<T> cls, T instance) {
    injectDependencies(cls, instance, instance.getContext());
  }

  /**
   * Fills the injected fields by hand from the injector tied to the view's context; the instance
   * must be a VoipVideoView or the cast fails.
   */
  private static void injectDependencies(
      Class cls, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    VoipVideoView me = (VoipVideoView) instance;
    me.webrtcUiHandler = WebrtcUiHandler.getInstance(injector);
    me.uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    me.windowManager = WindowManagerMethodAutoProvider.getWindowManager(injector);
    me.videoPromptExperimentController = WebrtcVideoPromptExperimentController.getInstance(injector);
    me.loggingHandler = WebrtcLoggingHandler.getInstance(injector);
  }
}
