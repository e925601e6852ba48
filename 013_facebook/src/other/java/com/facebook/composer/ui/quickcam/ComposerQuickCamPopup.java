/*
 * Hosts a live camera preview in the composer inside a frame sized to the screen width at a 4:3
 * ratio. Construction runs setUp, which injects the three dependencies and inflates the layout
 * into this view. It then hands the preview stub and the view to the viewport controller and
 * registers a listener on the async camera object before initializing it. Callers then drive the
 * camera with startCamera and stopCamera, and the listener slides the preview on or off screen.
 * Each measure pass reports the measured size to the viewport controller.
 */
package com.facebook.composer.ui.quickcam;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.quickcam.QuickCamAsync;
import com.facebook.common.quickcam.QuickCamViewportController;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Shows a viewport with camera preview in the composer.
 */
@TargetApi(14)
public class ComposerQuickCamPopup extends CustomFrameLayout {

  @Inject WindowManager windowManager;
  @Inject QuickCamAsync quickCamAsync;
  @Inject QuickCamViewportController quickCamViewportController;

  private ViewStub cameraPreviewStub;

  /**
   * Only the start and stop callbacks act; the rest are empty.
   */
  private final QuickCamAsync.Listener cameraListener = new QuickCamAsync.Listener() {

    public void onCameraStarted() {
      // The viewport is recomputed before the preview is moved back to translation zero, so it
      // reappears already laid out for the current size.
      quickCamViewportController.updateViewport();
      ViewHelper.setTranslationX(quickCamViewportController.getPreviewView(), 0);
    }

    public void onCameraStopped() {
      // Moves the preview off screen.
      ViewHelper.setTranslationX(quickCamViewportController.getPreviewView(), 10000);
    }

    @Override
    public void onPhotoTaken(byte[] data, int orientation, int contentType, boolean isVideo) {
    }

    @Override
    public void onPreviewStarted() {
    }

    @Override
    public void onRecordingStarted() {
    }

    @Override
    public void onRecordingStopped() {
    }

    @Override
    public void onVideoSaved(
        @Nullable Uri video,
        @Nullable CamcorderProfile profile,
        boolean isPhoto,
        int foregroundOverlay) {
    }

    @Override
    public void onError(Throwable error) {
    }
  };

  public ComposerQuickCamPopup(Context context) {
    super(context);
    setUp();
  }

  public ComposerQuickCamPopup(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUp();
  }

  public ComposerQuickCamPopup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setUp();
  }

  private void setUp() {
    // Injection must come first, because every later step uses the injected fields.
    inject(ComposerQuickCamPopup.class, this);
    // With a non-null root, inflate attaches the layout to this view and returns the root, so
    // group is this popup itself.
    final ViewGroup group = (ViewGroup) LayoutInflater
        .from(getContext())
        .inflate(R.layout.composer_quick_cam, this);

    cameraPreviewStub = (ViewStub) getView(R.id.camera_preview_stub);

    // Sizing is posted rather than done inline, and it overwrites whatever layout params the view
    // holds when the runnable runs.
    group.post(new Runnable() {
      @Override
      public void run() {
        ViewGroup.LayoutParams lp = group.getLayoutParams();
        // 4:3 aspect ratio
        lp.width = getScreenWidth();
        // For example, a width of 1080 gives a height of (int)(1080 * 0.75) = 810.
        lp.height = (int) (lp.width * 0.75f);
        group.setLayoutParams(lp);
      }
    });

    quickCamViewportController.setQuickCamAsync(quickCamAsync);
    quickCamViewportController.setViews(cameraPreviewStub, group);
    quickCamViewportController.setMode(0);
    quickCamAsync.setListener(cameraListener);
    quickCamAsync.initialize();
  }

  /**
   * Returns the default display's width in pixels, as filled in by Display.getSize.
   */
  final int getScreenWidth() {
    Display display = windowManager.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    return size.x;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    int width = MeasureSpec.getSize(widthSpec);
    int height = MeasureSpec.getSize(heightSpec);
    // The controller receives the spec sizes before super measures the children, on every measure
    // pass.
    quickCamViewportController.setViewportSize(width, height);
    super.onMeasure(widthSpec, heightSpec);
  }

  public void startCamera() {
    quickCamAsync.startCamera();
  }

  public void stopCamera() {
    quickCamAsync.stopCamera();
  }

  private static <T extends View> void inject(Class<T> clazz, T instance) {
    inject(clazz, instance, instance.getContext());
  }

  /**
   * Fills the three injected fields from the FbInjector for the given context; the casts mean the
   * instance must be a ComposerQuickCamPopup.
   */
  private static void inject(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ComposerQuickCamPopup) instance).quickCamAsync = QuickCamAsync.getInstance(injector);
    ((ComposerQuickCamPopup) instance).quickCamViewportController = QuickCamViewportController.getInstance(injector);
    ((ComposerQuickCamPopup) instance).windowManager = WindowManagerMethodAutoProvider.getWindowManager(injector);
  }
}
