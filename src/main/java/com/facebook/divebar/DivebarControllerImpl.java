package com.facebook.divebar;

import android.app.Activity;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The divebar controller used where drawers are off: there is no drawer to slide, so the divebar
 * opens and closes at once; each change is told to the listener and broadcast like a drawer's.
 */
public class DivebarControllerImpl implements DivebarController {

  private final Lazy<DivebarControllerDelegate> delegate;

  @Nullable private Activity activity;
  @Nullable private DivebarAnimationListener animationListener;
  private boolean open;

  @Inject
  public DivebarControllerImpl(Lazy<DivebarControllerDelegate> delegate) {
    this.delegate = delegate;
  }

  public static DivebarControllerImpl getInstance(InjectorLike injector) {
    return new DivebarControllerImpl(DivebarControllerDelegate.getLazyInstance(injector));
  }

  public static Provider<DivebarControllerImpl> getProvider(InjectorLike injector) {
    return new Provider_DivebarControllerImpl__com_facebook_divebar_DivebarControllerImpl__INJECTED_BY_TemplateInjector(
        injector, true);
  }

  @Override
  public void attachToActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void init() {
  }

  @Override
  public void setDivebarAnimationListener(DivebarAnimationListener listener) {
    this.animationListener = listener;
  }

  @Override
  public boolean isDivebarOpen() {
    return open;
  }

  /**
   * Opens only once attached to an activity.
   */
  @Override
  public void showDivebar() {
    if (activity != null && !open) {
      moveTo(DivebarState.OPENED);
    }
  }

  @Override
  public void hideDivebar() {
    if (open) {
      moveTo(DivebarState.CLOSED);
    }
  }

  /**
   * Without a drawer there is no swipe to open.
   */
  @Override
  public void disableSwipeToOpen() {
  }

  @Override
  public void enableSwipeToOpen() {
  }

  private void moveTo(DivebarState state) {
    if (animationListener != null) {
      animationListener.onAnimationStarted(state);
    }
    open = state == DivebarState.OPENED;
    if (animationListener != null) {
      animationListener.onAnimationFinished(state);
    }
    delegate.get().broadcastState(state);
  }
}
