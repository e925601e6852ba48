/*
 * A camera strip view that builds its services, views, springs and listeners in the constructor,
 * then reacts to camera, touch and rotation events through the helper objects it registers.
 * Attaching to a window enables rotation tracking and opens the camera; detaching cancels any
 * recording, drops the frame callback and closes the camera, in that order. decodePreviewFrame
 * fills previewBitmap from a camera frame and drawCroppedBitmap turns it into croppedBitmap, which
 * showPhotoPreview displays and sendPhoto saves on the background executor before a UI-thread
 * callback takes the result. The photoShown and isRecording flags decide which controls
 * resetControls brings back.
 */
package com.facebook.orca.quickcam;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.quickcam.QuickCamAsync;
import com.facebook.common.quickcam.QuickCamPreviewHolder;
import com.facebook.common.quickcam.QuickCamViewportController;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.compose.Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider;
import com.facebook.orca.compose.Boolean_IsFullscreenQuickCamEnabledGatekeeperAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.choreographer.ChoreographerWrapper;
import com.facebook.ui.choreographer.DefaultChoreographerWrapper;
import com.facebook.ui.choreographer.FrameCallbackWrapper;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.media.attachments.MediaResourceProcessor;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The in-thread camera: a strip above the composer showing the live preview. A tap takes a
 * photo that is shown for sending, a long press records a video of up to 15 seconds that is
 * sent on release over the capture button. Swiping up or the fullscreen button grows it to the
 * whole screen. Captures go to the {@link QuickCamPopup$SendMediaListener} with the thread key.
 */
public class QuickCamPopup extends CustomFrameLayout {
  /** Recording stops on its own after this long (ms); the progress bar spans it. */
  static final int MAX_RECORDING_MS = 15300;
  /**
   * Shared by the fullscreen and recording springs, so both pop-out motions move alike; the two
   * numbers are tension and friction in Origami units.
   */
  private static final SpringConfig POP_OUT_SPRING_CONFIG = SpringConfig.fromOrigamiValues(40, 7);

  QuickCamAsync quickCamAsync;
  QuickCamViewportController viewportController;
  FbSharedPreferences fbSharedPreferences;
  Clock clock;
  ChoreographerWrapper choreographer;
  ListeningExecutorService backgroundExecutor;
  Executor uiThreadExecutor;
  FbErrorReporter errorReporter;
  Toaster toaster;
  Provider<Boolean> fullscreenEnabledProvider;
  private Provider<Boolean> forceFullscreenProvider;
  private AnalyticsLogger analyticsLogger;
  MediaResourceProcessor mediaResourceProcessor;
  /**
   * Built with the view, so its sound is loaded before the first capture.
   */
  final QuickCamFeedbackPlayer feedbackPlayer = new QuickCamFeedbackPlayer();
  final QuickCamRotationTracker rotationTracker;

  @Nullable QuickCamPopup$SendMediaListener sendMediaListener;
  @Nullable private ThreadKey threadKey;
  /**
   * Defaults to true until a caller turns it off with setExitFullscreenAfterSend.
   */
  boolean exitFullscreenAfterSend = true;

  final View cameraContainer;
  final View previewFrame;
  final View fullscreenFrame;
  final View previewOverlay;
  final View controlsView;
  final View secondaryControlsView;
  final View hintView;
  final View captureButton;
  private final View sendButton;
  private final View fullscreenButton;
  final View flashView;
  final ProgressBar progressBar;
  final TextView timerView;
  private final TextView releaseHintView;
  private final QuickCamPreviewHolder previewHolder;
  /**
   * The capture, send and fullscreen buttons, fixed at construction in an immutable list.
   */
  final List<View> rotatingIcons;
  /**
   * Null when the layout sets no background; otherwise mutated and made fully transparent in the
   * constructor.
   */
  @Nullable final Drawable backgroundDrawable;
  final Animation flashAnimation;

  /**
   * Its end value is 1 for fullscreen and 0 for the strip; isFullscreen reads that end value, not
   * the animated position.
   */
  final Spring fullscreenSpring;
  final Spring recordingSpring;
  private final Spring iconRotationSpring;
  /**
   * Clamped so its value stays between 0 and 1 while it moves between portrait and landscape.
   */
  private final Spring isRotatedSpring;
  final GestureDetector.OnGestureListener gestureListener;
  @Nullable GestureDetectorCompat gestureDetector;
  /**
   * Removed from the choreographer on detach so no frame work runs after the camera closes.
   */
  final FrameCallbackWrapper recordingFrameCallback;
  final int minFlingVelocity;
  /**
   * Distances in pixels, derived from density-independent sizes in the constructor.
   */
  final float controlsTranslation;
  final float recordingTranslation;

  /**
   * Reused between captures while its size still matches the preview size (see
   * isPreviewBitmapValid).
   */
  @Nullable Bitmap previewBitmap;
  @Nullable Bitmap croppedBitmap;
  /**
   * The angle that drawCroppedBitmap rotates the frame by, refreshed on each rotation change.
   */
  int cameraOrientation;
  /**
   * Either "portrait" or "landscape"; sent as an extra with photos and logged state.
   */
  String deviceOrientation = "portrait";
  String recordingDeviceOrientation = "portrait";
  long recordingStartTime;
  boolean isRecording;
  boolean recordingFullscreen;
  boolean recordingTouchActive;
  boolean fullscreenRequested;
  private boolean releaseToSendShown;
  private boolean popOutStarted;
  private boolean photoShown;
  private boolean frontFacingAtCapture;
  /**
   * Starts at 0, so needsRelayout is true until relayout succeeds with a positive camera ratio.
   */
  private float laidOutAspectRatio;

  public QuickCamPopup(Context context) {
    this(context, null);
  }

  public QuickCamPopup(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Every dependency is fetched from the injector here rather than passed in, so the view can be
    // inflated from XML.
    FbInjector injector = getInjector();
    quickCamAsync = QuickCamAsync.getInstance(injector);
    viewportController = QuickCamViewportController.getInstance(injector);
    fbSharedPreferences = FbSharedPreferencesImpl.getInstance(injector);
    clock = SystemClockMethodAutoProvider.getInstance(injector);
    choreographer = DefaultChoreographerWrapper.getInstance(injector);
    backgroundExecutor = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    uiThreadExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    errorReporter = FbErrorReporterImpl.getInstance(injector);
    toaster = Toaster.getInstance(injector);
    fullscreenEnabledProvider =
        Boolean_IsFullscreenQuickCamEnabledGatekeeperAutoProvider.getIsFullscreenQuickCamEnabledProvider(injector);
    forceFullscreenProvider =
        Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider.getIsForceFullscreenQuickCamEnabledProvider(injector);
    analyticsLogger = AnalyticsLoggerMethodAutoProvider.getInstance(injector);
    mediaResourceProcessor = MediaResourceProcessor.getInstance(injector);
    SpringSystem springSystem = SpringSystem.getInstance(injector);

    // Must run before any getView call below, which finds children in this inflated layout.
    setContentView(R.layout.orca_quickcam_popup);
    cameraContainer = getView(R.id.quickcam_camera_container);
    previewFrame = getView(R.id.quickcam_preview_frame);
    fullscreenFrame = getView(R.id.quickcam_fullscreen_frame);
    previewOverlay = getView(R.id.quickcam_preview_overlay);
    controlsView = getView(R.id.quickcam_controls);
    secondaryControlsView = getView(R.id.quickcam_secondary_controls);
    hintView = getView(R.id.quickcam_hint);
    captureButton = getView(R.id.quickcam_capture_button);
    sendButton = getView(R.id.quickcam_send_button);
    fullscreenButton = getView(R.id.quickcam_fullscreen_button);
    flashView = getView(R.id.quickcam_flash);
    progressBar = getView(R.id.quickcam_progress);
    timerView = getView(R.id.quickcam_timer);
    releaseHintView = getView(R.id.quickcam_release_hint);
    previewHolder = new QuickCamPreviewHolder((ImageView) getView(R.id.quickcam_still));
    rotatingIcons = ImmutableList.of(captureButton, sendButton, fullscreenButton);
    backgroundDrawable = getBackground();
    if (backgroundDrawable != null) {
      // mutate gives this view its own drawable state, so setting alpha 0 does not fade other
      // views that share the same background.
      backgroundDrawable.mutate().setAlpha(0);
    }
    // The white flash shown on capture fades from opaque to clear over 300 ms.
    flashAnimation = new AlphaAnimation(1.0F, 0.0F);
    flashAnimation.setDuration(300);

    // The bar's maximum is in milliseconds, so progress can be set straight to elapsed recording
    // time.
    progressBar.setMax(MAX_RECORDING_MS);
    minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    float density = getResources().getDisplayMetrics().density;
    // For example, at density 2.0 the controls move 96 px and the recording offset is 48 px.
    controlsTranslation = 48 * density;
    recordingTranslation = 24 * density;

    // One listener serves both pop-out springs, so fullscreen and recording animations run the
    // same view updates.
    QuickCamPopup$PopOutSpringListener popOutListener = new QuickCamPopup$PopOutSpringListener(this);
    fullscreenSpring = springSystem.createSpring().setSpringConfig(POP_OUT_SPRING_CONFIG).addListener(popOutListener);
    recordingSpring = springSystem.createSpring().setSpringConfig(POP_OUT_SPRING_CONFIG).addListener(popOutListener);
    iconRotationSpring = springSystem.createSpring().addListener(new QuickCamPopup$IconRotationSpringListener(this));
    // Overshoot clamping keeps the value from passing its end points while it moves between 0 and
    // 1.
    isRotatedSpring = springSystem.createSpring()
        .setOvershootClampingEnabled(true)
        .addListener(new QuickCamPopup$ClampedIsRotatedSpringListener(this));
    gestureListener = new QuickCamPopup$OnCameraGestureListener(this);
    recordingFrameCallback = new QuickCamPopup$2(this);

    rotationTracker = new QuickCamRotationTracker(context);
    rotationTracker.setListener(new QuickCamRotationTracker.Listener() {
      @Override
      public void onRotationChanged(int rotation) {
        updateForRotation(rotation);
      }
    });

    // The viewport needs the camera and its preview listener before attach places the preview
    // inside previewFrame.
    viewportController.setQuickCamAsync(quickCamAsync);
    viewportController.setCameraPreviewListener(new QuickCamPopup$1(this));
    viewportController.attach((ViewGroup) previewFrame);
    quickCamAsync.setListener(new QuickCamPopup$QuickCamAsyncListener(this));

    fullscreenButton.setOnClickListener(new QuickCamPopup$3(this));
    captureButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        takePhoto();
      }
    });
    captureButton.setOnLongClickListener(new QuickCamPopup$7(this));
    captureButton.setOnTouchListener(new QuickCamPopup$8(this));
    sendButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        sendPhoto();
      }
    });
    cameraContainer.setOnTouchListener(new QuickCamPopup$OnCameraTouchListener(this));
    // Sets the starting visibility of buttons, hints and progress, with no photo shown and nothing
    // recording.
    resetControls();
  }

  public void setSendMediaListener(@Nullable QuickCamPopup$SendMediaListener sendMediaListener) {
    this.sendMediaListener = sendMediaListener;
  }

  /** The thread that captures are sent to. */
  public void setThreadKey(@Nullable ThreadKey threadKey) {
    // Captured by each send at the moment it starts, so changing it later does not redirect a send
    // already running.
    this.threadKey = threadKey;
  }

  public void setExitFullscreenAfterSend(boolean exitFullscreenAfterSend) {
    this.exitFullscreenAfterSend = exitFullscreenAfterSend;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    rotationTracker.enable();
    quickCamAsync.openCamera();
    if (isForcedFullscreen()) {
      // Jumps the spring straight to 1 with no animation, so a forced-fullscreen camera opens
      // already full size.
      fullscreenSpring.setCurrentValue(1.0D).setAtRest();
      enterFullscreen();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    rotationTracker.disable();
    // Recording is cancelled before the camera closes below, so no half-written video is sent.
    if (isRecording) {
      quickCamAsync.cancelRecording();
    }
    choreographer.removeFrameCallback(recordingFrameCallback);
    quickCamAsync.closeCamera();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Resizes the preview on every size change, including the first layout pass.
    relayout(width, height);
  }

  // Layout of the preview.

  /** Whether the preview has not been sized for the camera's current aspect ratio yet. */
  boolean needsRelayout() {
    return laidOutAspectRatio != quickCamAsync.getAspectRatio();
  }

  /** Sizes the preview for this popup size and the camera's aspect ratio. */
  void relayout(int width, int height) {
    float aspectRatio = quickCamAsync.getAspectRatio();
    // Bails out before the first layout, when width or height is 0, or before the camera reports a
    // ratio; laidOutAspectRatio is then left unchanged, so needsRelayout still asks for another
    // try.
    if (aspectRatio <= 0.0F || width == 0 || height == 0) {
      return;
    }
    laidOutAspectRatio = aspectRatio;
    // The preview width follows the camera ratio and can be wider than the popup; the container
    // keeps the full popup height.
    int previewWidth = viewportController.computePreviewWidth(height, width);
    com.facebook.common.ui.util.LayoutParamsUtil.setWidth(previewFrame, previewWidth);
    com.facebook.common.ui.util.LayoutParamsUtil.setHeight(cameraContainer, height);
    viewportController.setPreviewSize(previewWidth, height);
  }

  // Fullscreen.

  boolean isFullscreen() {
    // True as soon as an animation toward fullscreen begins, not only once it settles.
    return fullscreenSpring.getEndValue() == 1.0D;
  }

  boolean isForcedFullscreen() {
    return forceFullscreenProvider.get().booleanValue();
  }

  void enterFullscreen() {
    fullscreenSpring.setEndValue(1.0D);
  }

  /** Leaves fullscreen, unless the device keeps the camera fullscreen. */
  void exitFullscreen() {
    // On devices held in forced fullscreen this is a no-op, and fullscreenRequested is kept.
    if (isForcedFullscreen()) {
      return;
    }
    fullscreenRequested = false;
    fullscreenSpring.setEndValue(0.0D);
  }

  void onPopOutStarted() {
    // The flag makes bringToFront run once per animation, until onPopOutFinished clears it.
    if (!popOutStarted) {
      popOutStarted = true;
      bringToFront();
    }
  }

  void onPopOutFinished() {
    popOutStarted = false;
  }

  /** The fullscreen button shows the way back out while fullscreen. */
  void onPopOutStateChanged() {
    fullscreenButton.setSelected(isFullscreen());
  }

  // Capture.

  void onPreviewReady() {
    captureButton.setEnabled(true);
    // Clears the still only when no captured photo is waiting to be sent, so a pending photo stays
    // on screen.
    if (!photoShown) {
      previewHolder.setBitmap(null);
    }
  }

  void onCameraError() {
    captureButton.setEnabled(false);
    toaster.show(new com.facebook.ui.toaster.ToastBuilder(R.string.generic_error_message));
  }

  private void takePhoto() {
    // Ignores taps while recording or while a photo waits to be sent, so only one still is pending
    // at a time.
    if (isRecording || photoShown) {
      return;
    }
    logEvent("capture", "photo");
    quickCamAsync.takePicture();
  }

  /** Decodes and crops a preview frame into croppedBitmap, off the main thread. */
  ListenableFuture<Void> processPhoto(
      byte[] data,
      int width,
      int height,
      int croppedWidth,
      int croppedHeight,
      int cameraOrientation,
      int rotation) {
    // Facing is recorded at capture time, so switching cameras before sending does not change the
    // mirroring or the reported source.
    frontFacingAtCapture = quickCamAsync.isFrontFacing();
    // The background task is given the target crop size; the follow-up from transformAsync runs on
    // whichever thread completes that first future, because of the direct executor.
    ListenableFuture<Void> bitmapsReady =
        backgroundExecutor.submit(new QuickCamPopup$14(this, croppedWidth, croppedHeight));
    return Futures.transformAsync(
        bitmapsReady,
        new QuickCamPopup$13(this, data, width, height, croppedWidth, croppedHeight),
        MoreExecutors.directExecutor());
  }

  void onCaptureFailed() {
    photoShown = false;
    resetControls();
  }

  /** Shows the captured still with a send button in place of the capture button. */
  void showPhotoPreview(int rotation, int cameraOrientation) {
    photoShown = true;
    flashView.startAnimation(flashAnimation);
    previewHolder.setBitmap(croppedBitmap);
    captureButton.setVisibility(View.GONE);
    sendButton.setVisibility(View.VISIBLE);
    hintView.setVisibility(View.GONE);
  }

  private void sendPhoto() {
    // Nothing to send before a photo has been processed.
    if (croppedBitmap == null) {
      return;
    }
    logEvent("send", "photo");
    // The size is read here on the UI thread and handed to the background task; the result comes
    // back to a callback on the UI thread.
    ListenableFuture<MediaResource> resource = backgroundExecutor.submit(
        new QuickCamPopup$15(this, croppedBitmap.getWidth(), croppedBitmap.getHeight()));
    Futures.addCallback(resource, new QuickCamPopup$16(this, threadKey), uiThreadExecutor);
  }

  void onMediaSent() {
    photoShown = false;
    previewHolder.setBitmap(null);
    resetControls();
  }

  int getCroppedBitmapWidth() {
    // The narrower of the container and the preview frame, never below 1 so a bitmap can always be
    // created; a 1080 px container over a 1440 px frame gives 1080.
    return Math.max(1, Math.min(cameraContainer.getWidth(), previewFrame.getWidth()));
  }

  int getCroppedBitmapHeight() {
    return Math.max(1, cameraContainer.getHeight());
  }

  boolean isPreviewBitmapValid() {
    // A reusable preview bitmap must exist, not be recycled, and match the current preview size
    // exactly.
    return previewBitmap != null
        && !previewBitmap.isRecycled()
        && previewBitmap.getWidth() == viewportController.getPreviewSize().getWidth()
        && previewBitmap.getHeight() == viewportController.getPreviewSize().getHeight();
  }

  boolean isCroppedBitmapSize(int width, int height) {
    return croppedBitmap != null
        && !croppedBitmap.isRecycled()
        && croppedBitmap.getWidth() == width
        && croppedBitmap.getHeight() == height;
  }

  /** Decodes an NV21 preview frame into previewBitmap. */
  void decodePreviewFrame(byte[] data, int width, int height) {
    // The frame is turned into a JPEG at quality 90 and decoded back, then copied onto the
    // existing previewBitmap at its top-left corner.
    YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    image.compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
    byte[] bytes = jpeg.toByteArray();
    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    // With no decoded image or no target bitmap, previewBitmap is left as it was.
    if (decoded == null || previewBitmap == null) {
      return;
    }
    new Canvas(previewBitmap).drawBitmap(decoded, 0, 0, null);
    decoded.recycle();
  }

  /**
   * Draws previewBitmap turned upright (and mirrored for the front camera) into croppedBitmap,
   * scaled to cover it and centred, so the still shows what the preview showed.
   */
  void drawCroppedBitmap(int croppedWidth, int croppedHeight) {
    if (previewBitmap == null || croppedBitmap == null) {
      return;
    }
    // At 90 or 270 degrees the frame's width and height swap once it is upright.
    boolean turned = cameraOrientation % 180 != 0;
    float uprightWidth = turned ? previewBitmap.getHeight() : previewBitmap.getWidth();
    float uprightHeight = turned ? previewBitmap.getWidth() : previewBitmap.getHeight();
    // Scale to cover: a 1280x720 frame at 90 degrees is 720x1280 upright; for a 1080x1440 crop the
    // scale is max(1.5, 1.125) = 1.5, giving 1080x1920 with 240 px cut from top and bottom.
    float scale = Math.max(croppedWidth / uprightWidth, croppedHeight / uprightHeight);
    Matrix matrix = new Matrix();
    // The steps run in order: centre the frame on the origin, rotate, mirror for the front camera,
    // scale, then move to the crop's centre.
    matrix.postTranslate(-previewBitmap.getWidth() / 2.0F, -previewBitmap.getHeight() / 2.0F);
    matrix.postRotate(cameraOrientation);
    if (frontFacingAtCapture) {
      matrix.postScale(-1.0F, 1.0F);
    }
    matrix.postScale(scale, scale);
    matrix.postTranslate(croppedWidth / 2.0F, croppedHeight / 2.0F);
    Canvas canvas = new Canvas(croppedBitmap);
    // Fills with opaque black first so nothing of the previous still shows through.
    canvas.drawColor(0xFF000000);
    canvas.drawBitmap(previewBitmap, matrix, null);
  }

  /** Saves the bitmap as a JPEG in the cache and describes it for sending. */
  MediaResource createPhotoResource(Bitmap bitmap) {
    File file;
    try {
      // Each photo gets its own temporary file in the app cache.
      file = File.createTempFile("quickcam", ".jpg", getContext().getCacheDir());
      FileOutputStream out = new FileOutputStream(file);
      try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      } finally {
        // The stream is closed even when compress throws.
        out.close();
      }
    } catch (IOException e) {
      // Fails the send; its callback shows the error.
      throw new RuntimeException(e);
    }
    return MediaResource.builder()
        .setUri(Uri.fromFile(file))
        .setType(MediaResource.Type.PHOTO)
        .setSource(frontFacingAtCapture
            ? MediaResource.Source.QUICKCAM_FRONT
            : MediaResource.Source.QUICKCAM_BACK)
        .setMimeType("image/jpeg")
        .setFromCamera(true)
        .setExtra("is_full_screen", String.valueOf(isFullscreen()))
        .setExtra("device_orientation", deviceOrientation)
        .build();
  }

  // Video.

  void updateForRecordingStarted() {
    // The timer starts at one second, not zero.
    progressBar.setProgress(0);
    progressBar.setVisibility(View.VISIBLE);
    timerView.setText("0:01");
    secondaryControlsView.setVisibility(View.VISIBLE);
    fullscreenButton.setVisibility(View.INVISIBLE);
  }

  void updateForRecordingStopped() {
    progressBar.setVisibility(View.INVISIBLE);
    secondaryControlsView.setVisibility(View.INVISIBLE);
    fullscreenButton.setVisibility(View.VISIBLE);
    // Leaves fullscreen only when recording did not start fullscreen and fullscreen was not asked
    // for, so a recording that popped the camera out shrinks it back.
    if (!recordingFullscreen && !fullscreenRequested) {
      exitFullscreen();
    }
  }

  void showReleaseToSend() {
    releaseToSendShown = true;
    releaseHintView.setText(R.string.quickcam_release_to_send);
  }

  void showReleaseToCancel() {
    releaseToSendShown = false;
    releaseHintView.setText(R.string.quickcam_release_to_cancel);
    // Unpresses the button so lifting the finger reads as a cancel, not a send.
    captureButton.setPressed(false);
  }

  boolean isReleaseToSendShown() {
    return releaseToSendShown;
  }

  /**
   * Sends a recorded video: the crop is the part of the frame the preview showed, in fractions
   * of the frame.
   */
  void sendVideo(
      Uri videoUri,
      @Nullable CamcorderProfile profile,
      String deviceOrientation,
      int orientationHint) {
    RectF cropRect = null;
    // A crop is set only when the preview frame is wider than its container; otherwise the whole
    // frame was visible and cropRect stays null.
    if (previewFrame.getWidth() > 0 && cameraContainer.getWidth() > 0
        && previewFrame.getWidth() > cameraContainer.getWidth()) {
      // For example a 1440 px frame in a 1080 px container gives visible 0.75 and inset 0.125, so
      // the crop runs from 0.125 to 0.875 across at full height.
      float visible = (float) cameraContainer.getWidth() / previewFrame.getWidth();
      float inset = (1.0F - visible) / 2.0F;
      cropRect = new RectF(inset, 0.0F, 1.0F - inset, 1.0F);
    }
    logEvent("send", "video");
    ListenableFuture<MediaResource> resource = backgroundExecutor.submit(
        new QuickCamPopup$9(this, videoUri, cropRect, deviceOrientation));
    // The thread key at this moment goes with the send, as for photos.
    Futures.addCallback(resource, new QuickCamPopup$10(this, threadKey), uiThreadExecutor);
  }

  /** Back to the idle state: capture button up, hints as when the popup opened. */
  void resetControls() {
    captureButton.setPressed(false);
    // A pending photo swaps the capture button for the send button.
    captureButton.setVisibility(photoShown ? View.GONE : View.VISIBLE);
    sendButton.setVisibility(photoShown ? View.VISIBLE : View.GONE);
    releaseToSendShown = false;
    releaseHintView.setText(null);
    // While recording, the secondary controls and progress bar stay up; they are hidden again once
    // recording stops.
    if (!isRecording) {
      secondaryControlsView.setVisibility(View.INVISIBLE);
      progressBar.setVisibility(View.INVISIBLE);
      hintView.setVisibility(photoShown ? View.GONE : View.VISIBLE);
    }
  }

  // Rotation.

  private void updateForRotation(int rotation) {
    // The camera's orientation hint for this device rotation drives how drawCroppedBitmap turns
    // the next still.
    cameraOrientation = quickCamAsync.getOrientationHint(rotation);
    // 0 and 180 are portrait, 90 and 270 landscape.
    deviceOrientation = rotation % 180 == 0 ? "portrait" : "landscape";
    // Driven to the negative of the rotation, for example -90 when the device turns to 90.
    iconRotationSpring.setEndValue(-rotation);
    // Moves to 1 in landscape and 0 in portrait.
    isRotatedSpring.setEndValue(rotation % 180 == 0 ? 0.0D : 1.0D);
  }

  void logEvent(String category, String action) {
    // is_full_screen follows the fullscreen spring's end value, so an event logged while growing
    // already reports fullscreen.
    analyticsLogger.reportEvent(new HoneyClientEvent("quickcam_popup")
        .addParameter("category", category)
        .addParameter("action", action)
        .addParameter("is_full_screen", isFullscreen()));
  }
}
