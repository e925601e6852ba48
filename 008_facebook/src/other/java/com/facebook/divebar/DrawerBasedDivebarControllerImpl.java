/*
 * Shows the divebar as right-hand content of the shared drawer. It forwards drawer lifecycle,
 * focus, back presses and animation states to the divebar's delegate and optional animation
 * listener. attachToActivity installs it on the drawer controller. attachToDrawer and
 * detachFromDrawer add and remove its animation-state listener. Swipe-to-open is turned off by
 * adding an interceptor to the drawer controller and turned back on by removing it. The delegate
 * is resolved lazily, on the first callback that needs it.
 */
package com.facebook.divebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.facebook.R;
import com.facebook.common.activitylistener.ListenableActivity;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.drawers.Drawer;
import com.facebook.ui.drawers.DrawerContentFragment;
import com.facebook.ui.drawers.DrawerController;
import com.facebook.ui.drawers.DrawerFragmentContentController;
import com.facebook.ui.drawers.OneSidedDrawerAnimationStateListener;
import com.facebook.widget.listview.EmptyListViewItem;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This controller uses the standard drawer to implement a
 * side-bar which the user can slide in or slide out using gestures.
 */
public class DrawerBasedDivebarControllerImpl extends
  DrawerFragmentContentController implements
  DivebarController {

  /**
   * This side is used both to filter animation events and to register this controller with the
   * drawer.
   */
  private static final Drawer drawerSide = Drawer.RIGHT;

  /**
   * Stays null until setContentFragment is called, and focus and back-press forwarding skip the
   * fragment while it is null.
   */
  @Nullable private DrawerContentFragment contentFragment;

  private final DrawerController drawerController;

  private static class DivebarStateListenerWrapper {
  }

  /**
   * Blocks the swipe gestures that would open the divebar.
   */
  private static class DisableSwipeToOpenDrawerInterceptor
    implements SwipeDetectorListener {

    @Override
    public boolean onSwipeStart(final float x, final float y) {
      return false;
    }

    @Override
    public boolean onSwipeOffset(final float newX, final float newY, final float startX, final float startY) {
      return false;
    }

    @Override
    public boolean onSwipeEnd(final float startX, final float endX,
        final float velocity) {
      return false;
    }

    @Override
    public void onSwipeCancel() {
    }
  }

  /**
   * The first call resolves the Lazy, and later calls return that same delegate.
   */
  private DivebarControllerDelegate getDivebarControllerDelegate() {
    return delegate.get();
  }

  /**
   * Drawer states other than CLOSED and OPENED map to null, and that null is passed on to
   * listeners and to the delegate.
   */
  private static DivebarState toDivebarState(
      final OneSidedDrawerAnimationStateListener.SingleDrawerState drawerState) {
    switch (drawerState) {
    case CLOSED:
      return DivebarState.CLOSED;
    case OPENED:
      return DivebarState.OPENED;
    default:
      return null;
    }
  }

  private DivebarStateListenerWrapper stateListenerWrapper = null;

  /**
   * Set through setAnimationListener. While it is null, animation events reach only the delegate.
   */
  DivebarAnimationListener animationListener = null;

  /**
   * Non-null exactly while an interceptor is installed. This keeps repeated enable or disable
   * calls from adding or removing it twice.
   */
  private DisableSwipeToOpenDrawerInterceptor swipeInterceptor = null;

  /**
   * Registered in attachToDrawer and removed in detachFromDrawer, so events arrive only while this
   * controller is attached to a drawer.
   */
  private final OneSidedDrawerAnimationStateListener drawerAnimationListener = new
    OneSidedDrawerAnimationStateListener(drawerSide) {
    @Override
    public void onAnimating(final SingleDrawerState drawerState) {
      if (animationListener != null) {
        animationListener.onAnimationStart(toDivebarState(drawerState));
      }

      // The delegate is set to ANIMATING after the listener has been told the state the animation
      // started from.
      getDivebarControllerDelegate().setDivebarState(DivebarState.ANIMATING);
    }

    @Override
    public void onAnimationEnd(final SingleDrawerState drawerState) {
      // The delegate is told the divebar is open only when the animation finished in OPENED. Any
      // other end state counts as not open.
      final boolean shouldShowPrimaryActionButton =
        drawerState == SingleDrawerState.OPENED;
      getDivebarControllerDelegate().setDivebarOpened(shouldShowPrimaryActionButton);
      final DivebarState newState = toDivebarState(drawerState);
      if (animationListener != null) {
        final DivebarAnimationListener listener = animationListener;
        listener.onAnimationEnd(newState);
      }
      // The delegate gets the final state after the listener's onAnimationEnd has run.
      getDivebarControllerDelegate().setDivebarState(newState);
    }

    @Override
    public void onDrawerStateChanged(final SingleDrawerState drawerState) {
      getDivebarControllerDelegate().setDivebarState(toDivebarState(drawerState));
    }
  };

  /**
   * A Lazy, so the delegate is not resolved while this controller is being built.
   */
  final Lazy<DivebarControllerDelegate> delegate;

  /**
   * Builds a new controller on every call, and getInstance adds no caching.
   */
  private static DrawerBasedDivebarControllerImpl createInstance(final InjectorLike injector) {
    return new DrawerBasedDivebarControllerImpl(
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        DivebarControllerDelegate.getLazy(injector),
        (DrawerController) DrawerController.getInstance(injector));
  }

  public static DrawerBasedDivebarControllerImpl getInstance(final InjectorLike injector)
  {
    return createInstance(injector);
  }

  public static Provider<DrawerBasedDivebarControllerImpl> getProvider(final InjectorLike injector) {
    return
      new Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DrawerBasedDivebarControllerImpl(
      final AndroidThreadUtil androidThreadUtil,
      final Lazy<DivebarControllerDelegate> delegate,
      final DrawerController drawerController) {
    super(androidThreadUtil);
    this.delegate = delegate;
    this.drawerController = drawerController;
    setLoadStrategy(LoadStrategy.LOAD_WHEN_FOCUSED);
  }

  public int getContainerId() {
    return R.id.orca_diverbar_fragment_container;
  }

  /**
   * Builds a loading row with a progress indicator and the generic loading message, in the
   * divebar's background and text colours.
   */
  @Nullable
  public View createPlaceholderView(final Context context) {
    Resources resources = context.getResources();
    EmptyListViewItem placeholderView = new EmptyListViewItem(context);
    placeholderView.setBackgroundDrawable(new ColorDrawable(
        resources.getColor(R.color.divebar_background)));
    placeholderView.setTextColor(resources.getColor(R.color.divebar_text));
    placeholderView.showProgress(true);
    placeholderView.setMessage(R.string.generic_loading);
    return placeholderView;
  }

  /**
   * The delegate builds the fragment for the fragment host the superclass provides.
   */
  public DrawerContentFragment createContentFragment() {
    return getDivebarControllerDelegate().createContentFragment(getFragmentHost());
  }

  public void setContentFragment(DrawerContentFragment drawerContentFragment) {
    this.contentFragment = drawerContentFragment;
  }

  /**
   * The caller's max is capped by divebar_max_width before the delegate picks a width. With max
   * 1000 and a dimension of 600, the delegate gets 600. With max 400, it gets 400.
   */
  public int computeWidth(
      final Context context, final int max) {
    final int sidebarMaxWidth =
        context.getResources().getDimensionPixelSize(R.dimen.divebar_max_width);
    return getDivebarControllerDelegate().computeWidth(context, Math.min(sidebarMaxWidth, max));
  }

  @Override
  public void attachToDrawer(final DrawerController drawerController) {
    // The superclass attaches first, and detachFromDrawer undoes the two steps in reverse order.
    super.attachToDrawer(drawerController);
    drawerController.addAnimationStateListener(drawerAnimationListener);
  }

  @Override
  public void detachFromDrawer(final DrawerController drawerController) {
    drawerController.removeAnimationStateListener(drawerAnimationListener);
    super.detachFromDrawer(drawerController);
  }

  @Override
  public void onFocusChanged(final boolean forward) {
    super.onFocusChanged(forward);

    // Focus changes reach the content fragment only after one has been set.
    if (contentFragment != null) {
      if (forward) {
        contentFragment.onDrawerFocused();
      } else {
        contentFragment.onDrawerUnfocused();
      }
    }
  }

  @Override
  public void attachToActivity(final Activity activity) {
    Tracer.startTracer("DrawerBasedDiverbarControllerImpl.attachToActivity");
    try {
      // Returns early, so a repeated call neither re-registers this controller nor registers a
      // second activity listener.
      if (isAttached() || isAttaching()) {
        return;
      }

      // Initializes the drawer controller only if nothing has done so yet.
      if (!drawerController.isInitialized()) {
        drawerController.initialize();
      }

      drawerController.setContentController(drawerSide, this);

      // The delegate registers an activity listener only for activities that implement
      // ListenableActivity.
      if ((Object) activity instanceof ListenableActivity) {
        getDivebarControllerDelegate().registerActivityListener();
      }
    } finally {
      // Runs on every path, including the early return, so each startTracer call is paired with
      // stopTracer.
      Tracer.stopTracer();
    }
  }

  @Override
  public void setAnimationListener(
      final DivebarAnimationListener listener) {
    this.animationListener = listener;
  }

  @Override
  public void reset() {
  }

  @Override
  public boolean onBackPressed() {
    // The fragment is told about the back press even when false is returned. True comes only when
    // attached and the drawer controller handles the press.
    if (contentFragment != null) {
      contentFragment.onDrawerBackPressed();
    }

    return isAttached() && getDrawerController().handleBackPressed();
  }

  @Override
  public void hideDivebar() {
    hideDrawer();
  }

  @Override
  public void disableSwipeToOpen() {
    // Does nothing while detached, and does nothing when an interceptor is already installed.
    if (isAttached() && swipeInterceptor == null) {
      swipeInterceptor = new DisableSwipeToOpenDrawerInterceptor();
      getDrawerController().addInterceptor(swipeInterceptor);
    }
  }

  @Override
  public void enableSwipeToOpen() {
    // Does nothing while detached, and does nothing when no interceptor is installed.
    if (isAttached() && swipeInterceptor != null) {
      getDrawerController().removeInterceptor(swipeInterceptor);
      swipeInterceptor = null;
    }
  }
}
