/*
 * Overlays the camera preview with an action button, status text, a recording timer, a lazily
 * inflated spinner and buttons for flipping, full screen, closing and a gallery preview. The host
 * reports camera state through onCameraEvent, which rewrites the status text and shows or hides
 * controls. Completion, failure and cancellation events other than CAMERA_NOT_SUPPORTED end in
 * resetControls, which restores the idle layout. Recording start stores a start time and posts
 * timerCallback, which reschedules itself every frame until resetControls removes it. Clock,
 * choreographer and resources are filled by injectFromContext at the start of initViews, before
 * any child view is looked up.
 */
package com.facebook.composer.ui.quickcam;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.ui.choreographer.ChoreographerWrapper;
import com.facebook.ui.choreographer.DefaultChoreographerWrapper;
import com.facebook.ui.choreographer.FrameCallbackWrapper;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.LazyView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Controls shown over the camera preview. Responds to camera view events by updating
 * the status text, the recording timer and a loading spinner.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ComposerQuickCamControls extends CustomFrameLayout {

  private ImageView actionButton;
  private TextView statusView;
  private View flipCameraButton;
  private ImageView fullScreenButton;
  private View closeCameraButton;
  private SimpleDrawableHierarchyView galleryPreview;
  /**
   * Defaults to true, so until setGalleryPreviewAllowed is called only the wanted flag decides
   * visibility.
   */
  private boolean galleryPreviewAllowed = true;
  /**
   * Defaults to false; the preview's visibility is left as inflated until one of the two setters
   * runs.
   */
  private boolean galleryPreviewWanted;
  private LazyView<ProgressBar> progressBar;
  TextView timerView;

  @Inject Clock cameraClock;
  /**
   * Clock time in milliseconds from which the timer counts; set to 0 by resetControls.
   */
  long recordStartTime;

  @Inject ChoreographerWrapper choreographer;

  @Inject
  Resources resources;

  public enum CameraEvent {
    VIDEO_PROCESSING,
    VIDEO_PROCESSING_END,
    PHOTO_PROCESSING,
    PHOTO_READY_TO_VIEW,
    PHOTO_FAILED,
    VIDEO_RECORD_START,
    VIDEO_RECORD_FAILED,
    VIDEO_RECORD_CANCELLED,
    CAMERA_NOT_SUPPORTED,
    SMALL_SCREEN,
    FULL_SCREEN,
    ENTER_QUICK_CAM,
    KEYBOARD_DETECTED,
    BACK_PRESSED,
    CAMERA_READY,
    CAMERA_CLOSED;

    /** The name the event is logged under. */
    public String getEventName() {
      // Locale.US keeps the lowercase mapping fixed whatever the device locale, so
      // VIDEO_RECORD_START is always logged as "video_record_start".
      return name().toLowerCase(Locale.US);
    }
  }

  public ComposerQuickCamControls(Context context) {
    super(context);
    initViews();
  }

  public ComposerQuickCamControls(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ComposerQuickCamControls(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    // Must run before inflation and before any event, because onCameraEvent, resetControls and
    // timerCallback read the injected clock, choreographer and resources.
    injectFromView(ComposerQuickCamControls.class, this);
    LayoutInflater.from(getContext()).inflate(R.layout.composer_quick_cam_controls, this);
    actionButton = (ImageView) getView(R.id.cqc_main_button);
    statusView = (TextView) getView(R.id.cqc_temp_status_view);
    flipCameraButton = getView(R.id.cqc_flip_camera_button);
    fullScreenButton = (ImageView) getView(R.id.cqc_full_screen_camera);
    // The spinner is inflated from its stub only on the first get(), so controls that never
    // process media never build it.
    progressBar = new LazyView<ProgressBar>(
        (ViewStub) getView(R.id.composer_quick_cam_progress_bar));
    timerView = (TextView) getView(R.id.composer_quick_cam_timer);
    closeCameraButton = getView(R.id.cqc_close_camera_button);
    galleryPreview = (SimpleDrawableHierarchyView) getView(R.id.cqc_gallery_preview);
  }

  public View getActionButton() {
    return actionButton;
  }

  public View getFlipCameraButton() {
    return flipCameraButton;
  }

  public View getFullCreenButton() {
    return fullScreenButton;
  }

  public View getCloseCameraButton() {
    return closeCameraButton;
  }

  public SimpleDrawableHierarchyView getGalleryPreview() {
    return galleryPreview;
  }

  /** The gallery preview shows when it is wanted and allowed (e.g. not in landscape). */
  public void setGalleryPreviewVisibility(boolean visible) {
    galleryPreviewWanted = visible;
    updateGalleryPreview();
  }

  public void setGalleryPreviewAllowed(boolean allowed) {
    galleryPreviewAllowed = allowed;
    updateGalleryPreview();
  }

  private void updateGalleryPreview() {
    // Visible only when both flags are true; for example wanted but not allowed gives GONE, and
    // allowing it later shows it without the caller repeating the wanted call.
    galleryPreview.setVisibility(
        galleryPreviewWanted && galleryPreviewAllowed ? View.VISIBLE : View.GONE);
  }

  /**
   * Events with no case here, such as CAMERA_READY or BACK_PRESSED, leave the controls unchanged.
   */
  public void onCameraEvent(CameraEvent cameraEvent) {
    switch (cameraEvent) {
      case VIDEO_PROCESSING:
      case PHOTO_PROCESSING:
        statusView.setText("PROCESSING ...");
        // Tints the spinner white; calling get() here inflates it on the first processing event.
        progressBar.get().getIndeterminateDrawable()
            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        progressBar.get().setVisibility(View.VISIBLE);
        break;
      case VIDEO_PROCESSING_END:
      case PHOTO_READY_TO_VIEW:
        statusView.setText("TAKE PHOTO");
        resetControls();
        break;
      case PHOTO_FAILED:
        statusView.setText("RECORD OR TAKE PHOTO");
        resetControls();
        break;
      case VIDEO_RECORD_START:
        statusView.setText("RECORDING ....");
        // The start time is pushed 400 ms ahead to match the delay of the first timer frame, so
        // that frame shows about zero seconds rather than 00:00 jumping early.
        recordStartTime = cameraClock.now() + 400;
        choreographer.postFrameCallbackDelayed(timerCallback, 400);
        timerView.setVisibility(View.VISIBLE);
        fullScreenButton.setVisibility(View.GONE);
        flipCameraButton.setVisibility(View.GONE);
        // MULTIPLY with red tints the button during recording; resetControls switches it to
        // MULTIPLY with white, which leaves the drawable's colours as they are.
        actionButton.getDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        break;
      case VIDEO_RECORD_FAILED:
        statusView.setText("RECORD OR TAKE PHOTO / RECORD FAILED :'(");
        resetControls();
        break;
      case VIDEO_RECORD_CANCELLED:
        statusView.setText("RECORD OR TAKE PHOTO / RECORD CANCELLED");
        resetControls();
        break;
      case CAMERA_NOT_SUPPORTED:
        statusView.setText("CAMERA NOT SUPPORTED");
        break;
      case FULL_SCREEN:
        // Full screen shows the contract icon and small screen the expand icon, so the button
        // always offers the opposite mode.
        fullScreenButton.setImageDrawable(
            resources.getDrawable(R.drawable.composer_quickcam_camera_contract_button));
        break;
      case SMALL_SCREEN:
        fullScreenButton.setImageDrawable(
            resources.getDrawable(R.drawable.composer_quickcam_camera_expand_button));
        break;
    }
  }

  public void resetControls() {
    actionButton.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
    // Checks inflation first so that resetting never calls get() and inflates a spinner just to
    // hide it.
    if (progressBar.isInflated()) {
      progressBar.get().setVisibility(View.GONE);
    }
    // Removing the callback stops the self-reposting loop in timerCallback; without it the timer
    // would keep updating after recording ends.
    choreographer.removeFrameCallback(timerCallback);
    // Resets the text to the zero reading, "00:00", so the next recording does not briefly show
    // the old duration.
    timerView.setText(DateUtils.formatElapsedTime(0));
    timerView.setVisibility(View.GONE);
    flipCameraButton.setVisibility(View.VISIBLE);
    fullScreenButton.setVisibility(View.VISIBLE);
    recordStartTime = 0;
  }

  /**
   * Reposts itself on each frame, so it runs continuously from the delayed post at recording start
   * until resetControls removes it.
   */
  final FrameCallbackWrapper timerCallback = new FrameCallbackWrapper() {
    @Override
    public void doFrame(long livt) {
      long now = cameraClock.now();
      // Elapsed time comes from the injected clock, not the frame timestamp; for example 65,400 ms
      // since the start gives 65 seconds, formatted as "01:05".
      long elapsedSeconds = (now - recordStartTime) / 1000;

      String elapsedTimeString = DateUtils.formatElapsedTime(elapsedSeconds);
      timerView.setText(elapsedTimeString);
      choreographer.postFrameCallback(this);
    }
  };

  private static <T extends View> void injectFromView(Class<T> clazz, T instance) {
    injectFromContext(clazz, instance, instance.getContext());
  }

  @SuppressWarnings("rawtypes")
  private static void injectFromContext(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast means this helper only works when given a ComposerQuickCamControls, which the clazz
    // argument does not enforce.
    ComposerQuickCamControls controls = (ComposerQuickCamControls) instance;
    controls.cameraClock = (Clock) SystemClockMethodAutoProvider.getInstance(injector);
    controls.choreographer = DefaultChoreographerWrapper.getInstance(injector);
    controls.resources = ResourcesMethodAutoProvider.getInstance(injector);
  }

}
