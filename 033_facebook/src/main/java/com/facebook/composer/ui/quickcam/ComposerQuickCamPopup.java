/*
 * Holds the camera preview stub, a clipping container and the camera controls, sizing the clipper
 * and controls to the screen width at a 4:3 width-to-height ratio. Each measure pass feeds the
 * height spec to a soft-input detector; once a 400 ms grace period after inflation has passed, a
 * shown keyboard makes the popup hide itself and notify a weakly held callback. The host inflates
 * the preview through getPreviewStub and drives the controls through getControlViews or
 * resetControls.
 */
package com.facebook.composer.ui.quickcam;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.common.ui.keyboard.SoftInputDetector;
import com.facebook.common.ui.util.LayoutParamsUtil;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * View wrapping the camera preview stub along with a set of controls to
 * interact with the preview.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ComposerQuickCamPopup extends CustomFrameLayout {

  /**
   * Both fields are filled by injectFromContext at the start of initViews, not by an injector
   * reading the annotations.
   */
  @Inject SoftInputDetector softInputDetector;
  @Inject ScreenUtil screenUtil;
  private ViewStub previewStub;
  private ComposerQuickCamControls controlViews;
  private ViewGroup cameraClipperView;
  private WeakReference<QuickCamPopupCallback> quickCamPopupCallback;
  public interface QuickCamPopupCallback {
    void onKeyboardDetected();
  }

  /**
   * Set once a short delay after inflation has elapsed; until then a shown
   * soft keyboard does not hide the popup.
   */
  boolean delayElapsed;

  public ComposerQuickCamPopup(Context context) {
    super(context);
    initViews();
  }

  public ComposerQuickCamPopup(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ComposerQuickCamPopup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  public void setQuickCamPopupCallback(QuickCamPopupCallback callback) {
    // Held weakly so the popup does not keep the callback's owner alive; if that owner is
    // collected, keyboard detection is simply not reported.
    quickCamPopupCallback = new WeakReference<QuickCamPopupCallback>(callback);
  }

  private void initViews() {
    // Injection must come first because sizeGroups reads screenUtil a few steps later.
    ComposerQuickCamPopup.injectFromView(ComposerQuickCamPopup.class, this);
    LayoutInflater.from(getContext()).inflate(R.layout.composer_quick_cam, this);
    previewStub = (ViewStub) getView(R.id.composer_camera_preview_stub);
    cameraClipperView = (ViewGroup) getView(R.id.composer_camera_clipper);
    controlViews = (ComposerQuickCamControls) getView(R.id.composer_camera_controls);
    // The layout parameters come from inflating the layout into this frame layout, so both views
    // already have parameters to overwrite.
    sizeGroups(cameraClipperView, controlViews);
    // Moves the controls to the top of the child order so they draw over the clipper and the
    // preview inside it.
    controlViews.bringToFront();
    // Until this runs, onMeasure ignores a shown keyboard, so a keyboard still open when the popup
    // appears does not hide it at once.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        delayElapsed = true;
      }
    }, 400);
  }

  private void sizeGroups(ViewGroup ... groups) {
    int width = screenUtil.getScreenWidth();
    // Height is three quarters of the width, truncated; for a 1080 px wide screen the views become
    // 1080 by 810 px.
    int height = (int) (0.75f * width);
    for (View v : groups) {
      ViewGroup.LayoutParams params = v.getLayoutParams();
      params.width = width;
      params.height = height;
      v.setLayoutParams(params);
    }
  }

  @Override
  /**
   * Hides the popup and notifies the callback once the soft keyboard is shown.
   */
  public void onMeasure(int widthSpec, int heightSpec) {
    // The detector is updated on every pass, including during the grace period, so it has a
    // current reading when the delay ends.
    softInputDetector.update(this, heightSpec);
    if (delayElapsed && softInputDetector.isSoftInputShown()) {
      setVisibility(View.GONE);
      // A measure pass must still set a measured size; passing zero specs lets the hidden popup
      // measure small instead of taking its normal size.
      super.onMeasure(0, 0);

      QuickCamPopupCallback callback = quickCamPopupCallback.get();
      if (callback != null) {
        callback.onKeyboardDetected();
      }
    } else {
      super.onMeasure(widthSpec, heightSpec);
    }
  }

  public ComposerQuickCamControls getControlViews() {
    return controlViews;
  }

  public void resetControls() {
    controlViews.resetControls();
  }

  /**
   * Sets the height of the camera clipper view.
   */
  public void setClipperViewHeight(int height) {
    // Overrides only the height set by sizeGroups; the width stays at screen width.
    LayoutParamsUtil.setHeight(cameraClipperView, height);
  }

  public ViewGroup getCameraClipperView() {
    return cameraClipperView;
  }

  public ViewStub getPreviewStub() {
    return previewStub;
  }

  private static <T extends View> void injectFromView(Class<T> clazz, T instance) {
    injectFromContext(clazz, instance, instance.getContext());
  }

  @SuppressWarnings("rawtypes")
  private static void injectFromContext(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ComposerQuickCamPopup popup = (ComposerQuickCamPopup) instance;
    popup.softInputDetector = SoftInputDetector.getInstance(injector);
    popup.screenUtil = ScreenUtil.getInstance(injector);
  }

}
