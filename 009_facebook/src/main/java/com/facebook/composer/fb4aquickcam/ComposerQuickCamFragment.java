/*
 * Hosts the quick camera popup inside the composer and captures photos from its live preview.
 * onCreate injects dependencies and builds an orientation listener. onViewCreated wires the popup,
 * controls and viewport, opens the camera and binds the buttons. onResume relocks orientation and
 * reopens the camera if releaseResources closed it, while onPause or a zero-height viewport
 * releases everything. A capture copies the preview into photoBitmap, processes it into
 * previewBitmap and stores it off the main thread, then reports the Uri to the host. setCallBack
 * and setDataProvider must be called before the view is created, since both are used there without
 * checks.
 */
package com.facebook.composer.fb4aquickcam;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.quickcam.QuickCamAsync;
import com.facebook.common.quickcam.QuickCamAsync$Listener;
import com.facebook.common.quickcam.QuickCamBitmapUtil;
import com.facebook.common.quickcam.QuickCamPreviewHolder;
import com.facebook.common.quickcam.QuickCamViewportController;
import com.facebook.common.ui.util.BetterRotationManager;
import com.facebook.common.ui.util.ViewOrientationLockHelper;
import com.facebook.common.ui.util.ViewOrientationLockHelperProvider;
import com.facebook.composer.analytics.ComposerQuickCamAnalyticsLogger;
import com.facebook.composer.ui.quickcam.ComposerQuickCamControls;
import com.facebook.composer.ui.quickcam.ComposerQuickCamPopup;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ComposerQuickCamFragment extends FbFragment
    implements ComposerQuickCamPopup.QuickCamPopupCallback {
  /**
   * Key under which the capture task is registered with the tasks manager; cancelAll in
   * releaseResources cancels it.
   */
  private static final String TASK_CAPTURE_PHOTO = "process_photo";
  /**
   * Handed out by getEventListener so the popup's owner can report viewport and keyboard changes.
   */
  private final ComposerQuickCamFragment$EventListener eventListener =
      new ComposerQuickCamFragment$1(this);

  /**
   * Starts with a null referent, so logEvent and the capture button throw until setDataProvider is
   * called.
   */
  WeakReference<ComposerQuickCamFragment$DataProvider> dataProviderRef = new WeakReference<>(null);

  @Inject QuickCamAsync quickCamAsync;
  @Inject QuickCamViewportController viewportController;
  @Inject WindowManager windowManager;
  @Inject QuickCamBitmapUtil bitmapUtil;
  @Inject @DefaultExecutorService ListeningExecutorService executorService;
  @Inject TasksManager tasksManager;
  @Inject FbErrorReporter errorReporter;
  @Inject AndroidThreadUtil threadUtil;
  @Inject ViewOrientationLockHelperProvider orientationLockHelperProvider;
  @Inject BetterRotationManager rotationManager;
  @Inject ComposerQuickCamAnalyticsLogger analyticsLogger;

  /**
   * Set at the end of onCreate and exposed through isCreated.
   */
  private boolean created = false;
  /**
   * Raw copy of the preview frame; it is passed back to getOrCreateBitmap on each capture and
   * recycled in releaseResources.
   */
  Bitmap photoBitmap;
  /**
   * Processed image saved to the media store, sized from the clipper view with width and height
   * swapped in landscape.
   */
  Bitmap previewBitmap;
  ComposerQuickCamFragment$QuickCamCallBack callBack;
  ComposerQuickCamPopup popup;
  ComposerQuickCamControls controls;
  /**
   * Rotation in quarter turns from the orientation listener. It drives the full-screen button,
   * gallery preview and bitmap processing.
   */
  int orientation;
  private ViewGroup cameraClipperView;
  boolean galleryAllowed = true;
  /**
   * Set by requestCameraStart and read when the camera opens to decide whether to switch cameras.
   */
  boolean startCameraPending = false;
  private OrientationEventListener orientationListener;
  boolean userFullScreen;
  private ViewOrientationLockHelper orientationLockHelper;
  boolean keyboardShown;
  /**
   * Set by releaseResources so the next onResume reopens the camera.
   */
  private boolean cameraClosed = false;
  private final QuickCamAsync$Listener cameraListener = new ComposerQuickCamFragment$2(this);

  // Entry points to the private helpers for the listener classes.
  static void logEventFor(
      ComposerQuickCamFragment fragment, ComposerQuickCamControls.CameraEvent event) {
    fragment.logEvent(event);
  }

  static void showEventFor(
      ComposerQuickCamFragment fragment, ComposerQuickCamControls.CameraEvent event) {
    fragment.showEvent(event);
  }

  static void setFullScreenFor(ComposerQuickCamFragment fragment, boolean fullScreen) {
    fragment.setFullScreen(fullScreen);
  }

  public static ComposerQuickCamFragment newInstance() {
    return new ComposerQuickCamFragment();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, and the orientation listener is built only after it,
    // since the listener's constructor reads the fragment's context.
    injectMe(this);
    orientationListener = new ComposerQuickCamFragment$ComposerQuickCamOrientationListener(this);
    super.onCreate(savedInstanceState);
    created = true;
  }

  public final boolean isCreated() {
    return created;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.composer_quickcam_layout_wrapper, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    popup = (ComposerQuickCamPopup) findViewById(R.id.composer_quick_cam_popup_view);
    popup.setQuickCamPopupCallback(this);
    controls = popup.getControlViews();
    cameraClipperView = popup.getCameraClipperView();
    // The listener is attached before openCamera, so the open callback reaches it.
    quickCamAsync.setListener(cameraListener);
    viewportController.setQuickCamAsync(quickCamAsync);
    viewportController.attachViews(popup.getPreviewStub(), cameraClipperView);
    viewportController.setPreviewVisibility(View.VISIBLE);
    quickCamAsync.openCamera();
    bindClickListeners(controls.getActionButton(), controls.getCloseCameraButton(),
        controls.getFlipCameraButton(), controls.getGalleryPreview(), controls.getFullCreenButton());
    // callBack is used without a check, so setCallBack must come first.
    callBack.onCameraViewAttached(view);
    logEvent(ComposerQuickCamControls.CameraEvent.ENTER_QUICK_CAM);
    // The lock helper is created here, so onResume and releaseResources depend on onViewCreated
    // having run.
    orientationLockHelper = orientationLockHelperProvider.get(getView());
  }

  @Override
  public final void onResume() {
    super.onResume();
    orientationLockHelper.lock();
    resetCamera();
    orientationListener.enable();
    // Reopens only after releaseResources closed the camera; the first resume relies on the open
    // in onViewCreated.
    if (cameraClosed) {
      cameraClosed = false;
      quickCamAsync.openCamera();
    }
    // The preview starts only once the viewport reports it is ready.
    if (viewportController.isPreviewReady()) {
      quickCamAsync.startPreview(viewportController.getPreviewHolder());
    }
  }

  @Override
  public final void onPause() {
    releaseResources();
    super.onPause();
  }

  /**
   * Runs from onPause and from a zero-height viewport event, so it can run twice; the bitmap steps
   * check for null and skip on a repeat call.
   */
  final void releaseResources() {
    orientationLockHelper.unlock();
    // Pending capture tasks are cancelled before the bitmaps they read are recycled.
    tasksManager.cancelAll();
    orientationListener.disable();
    if (photoBitmap != null) {
      photoBitmap.recycle();
      photoBitmap = null;
    }
    if (previewBitmap != null) {
      previewBitmap.recycle();
      previewBitmap = null;
    }
    viewportController.getPreviewHolder().release();
    quickCamAsync.closeCamera();
    cameraClosed = true;
  }

  public final void setCallBack(ComposerQuickCamFragment$QuickCamCallBack callBack) {
    this.callBack = callBack;
  }

  /**
   * Logs the keyboard event and asks the host to close the quick camera.
   */
  public final void onKeyboardDetected() {
    logEvent(ComposerQuickCamControls.CameraEvent.KEYBOARD_DETECTED);
    notifyClosed();
  }

  public final ComposerQuickCamFragment$EventListener getEventListener() {
    return eventListener;
  }

  public final void setDataProvider(ComposerQuickCamFragment$DataProvider dataProvider) {
    dataProviderRef = new WeakReference<ComposerQuickCamFragment$DataProvider>(dataProvider);
  }

  public final void onBackPressed() {
    logEvent(ComposerQuickCamControls.CameraEvent.BACK_PRESSED);
    notifyClosed();
  }

  private void notifyClosed() {
    callBack.onCloseRequested();
  }

  private void bindClickListeners(View actionButton, View closeButtonView, View changeButtonView,
      View galleryPreview, View fullScreenButton) {
    actionButton.setOnClickListener(new ComposerQuickCamFragment$3(this));

    closeButtonView.setOnClickListener(new ComposerQuickCamFragment$4(this));

    // On a single-camera device the flip button is hidden and gets no listener.
    if (quickCamAsync.hasSingleCamera()) {
      changeButtonView.setVisibility(View.GONE);
    } else {
      changeButtonView.setOnClickListener(new ComposerQuickCamFragment$5(this));
    }

    galleryPreview.setOnClickListener(new ComposerQuickCamFragment$6(this));

    fullScreenButton.setOnClickListener(new ComposerQuickCamFragment$7(this));
  }

  /**
   * Both arguments are required; null throws NullPointerException before the controls are touched.
   */
  public final void showGalleryPreview(Uri previewUri, CallerContext callerContext) {
    Preconditions.checkNotNull(previewUri);
    Preconditions.checkNotNull(callerContext);
    controls.getGalleryPreview().setImageUri(previewUri, callerContext);
    controls.setGalleryPreviewVisibility(true);
  }

  /**
   * Does nothing when called before the controls exist.
   */
  public final void hideCloseButton() {
    if (controls != null && controls.getCloseCameraButton() != null) {
      controls.getCloseCameraButton().setVisibility(View.GONE);
    }
  }

  /**
   * Called before the view is created, it changes nothing, not even galleryAllowed. Afterwards the
   * orientation listener keeps combining galleryAllowed with the portrait check.
   */
  public final void disableGalleryPreview() {
    if (controls != null) {
      galleryAllowed = false;
      controls.setGalleryPreviewAllowed(galleryAllowed);
    }
  }

  /**
   * Takes effect on the next camera open callback.
   */
  public final void requestCameraStart() {
    startCameraPending = true;
  }

  private void resetCamera() {
    viewportController.setPreviewVisibility(View.VISIBLE);
    popup.resetControls();
  }

  /**
   * Every logged event carries the provider's session id; with no provider, it throws
   * NullPointerException.
   */
  private void logEvent(ComposerQuickCamControls.CameraEvent event) {
    ComposerQuickCamFragment$DataProvider provider =
        Preconditions.checkNotNull(dataProviderRef.get());
    analyticsLogger.logEvent(event.getEventName(), provider.getSessionId());
  }

  /**
   * Updates the controls for the event and logs it.
   */
  private void showEvent(ComposerQuickCamControls.CameraEvent event) {
    controls.onCameraEvent(event);
    logEvent(event);
  }

  /**
   * Called from the capture button after prepareCapture.
   */
  final void capturePhoto() {
    QuickCamPreviewHolder previewHolder = viewportController.getPreviewHolder();
    // Without direct capture support, the not-supported event is shown, a soft report is filed and
    // no task starts.
    if (!previewHolder.supportsDirectCapture()) {
      showEvent(ComposerQuickCamControls.CameraEvent.CAMERA_NOT_SUPPORTED);
      errorReporter.softReport("composer_quick_cam_popup_indirect_capture_not_supported",
          "Indirect capture mode is not supported.");
      return;
    }

    // Both bitmaps are sized before the copy, so photoBitmap matches the preview dimensions.
    resizeBitmaps(previewHolder.getPreviewWidth(), previewHolder.getPreviewHeight());
    previewHolder.copyPreviewTo(photoBitmap);

    showEvent(ComposerQuickCamControls.CameraEvent.PHOTO_PROCESSING);
    // The capture task runs on the executor, and its result goes to the callback registered under
    // the task key.
    tasksManager.startTask(TASK_CAPTURE_PHOTO,
        executorService.submit(new ComposerQuickCamFragment$8(this)),
        new ComposerQuickCamFragment$9(this));
  }

  /**
   * Runs synchronously in the calling thread.
   */
  private void resizeBitmaps(int newWidth, int newHeight) {
    photoBitmap = bitmapUtil.getOrCreateBitmap(photoBitmap, newWidth, newHeight);
    int previewWidth = bitmapUtil.isLandscape(orientation)?
        cameraClipperView.getHeight() : cameraClipperView.getWidth();
    int previewHeight = bitmapUtil.isLandscape(orientation)?
        cameraClipperView.getWidth() : cameraClipperView.getHeight();
    previewBitmap = bitmapUtil.getOrCreateBitmap(previewBitmap, previewWidth, previewHeight);
  }

  /**
   * Save the captured bitmap into the {@link MediaStore} and return the Uri of the stored image.
   */
  static Uri saveBitmapToMediaStore(Context context, Bitmap bitmap) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
    // The bitmap is inserted with the title "Title" and a null description, and the returned
    // string is parsed into the Uri.
    return Uri.parse(MediaStore.Images.Media.insertImage(
        context.getContentResolver(),
        bitmap,
        "Title",
        null));
  }

  /**
   * Switches the controls between full and small screen and tells the host the new preview size
   * state.
   */
  private void setFullScreen(boolean fullScreen) {
    controls.onCameraEvent(fullScreen
        ? ComposerQuickCamControls.CameraEvent.FULL_SCREEN
        : ComposerQuickCamControls.CameraEvent.SMALL_SCREEN);
    callBack.onPreviewVisibilityChanged(fullScreen);
  }

  /**
   * Takes the context from the instance being injected.
   */
  private static <T extends InjectableComponentWithContext> void injectMe(T instance) {
    injectMe(instance, instance.getContext());
  }

  /**
   * Assigns each field straight from the injector; the casts require the instance to be a
   * ComposerQuickCamFragment.
   */
  private static void injectMe(Object instance, Context context) {
    InjectorLike injector = FbInjector.get(context);
    ((ComposerQuickCamFragment) instance).quickCamAsync =
        QuickCamAsync.getInstance(injector);
    ((ComposerQuickCamFragment) instance).viewportController =
        QuickCamViewportController.getInstance(injector);
    ((ComposerQuickCamFragment) instance).windowManager =
        WindowManagerMethodAutoProvider.getWindowManager(injector);
    ((ComposerQuickCamFragment) instance).bitmapUtil =
        QuickCamBitmapUtil.getInstance(injector);
    ((ComposerQuickCamFragment) instance).executorService =
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    ((ComposerQuickCamFragment) instance).tasksManager = TasksManager.getInstance(injector);
    ((ComposerQuickCamFragment) instance).errorReporter = FbErrorReporterImpl.getInstance(
        injector);
    ((ComposerQuickCamFragment) instance).threadUtil = DefaultAndroidThreadUtil.getInstance(
        injector);
    ((ComposerQuickCamFragment) instance).orientationLockHelperProvider =
        injector.getOnDemandAssistedProviderForStaticDi(ViewOrientationLockHelperProvider.class);
    ((ComposerQuickCamFragment) instance).rotationManager =
        BetterRotationManager.getInstance(injector);
    ((ComposerQuickCamFragment) instance).analyticsLogger =
        ComposerQuickCamAnalyticsLogger.getInstance(injector);
  }
}
