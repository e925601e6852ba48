/*
 * Presents the divebar as the content of the right-hand drawer and relays that drawer's events as
 * divebar states. attachToActivity registers this controller with the injected DrawerController
 * for the right drawer's showing state. The attach and detach callbacks then add and remove a
 * listener that maps drawer animation and state events to DivebarState values. Those values go to
 * an optional animation listener and are broadcast through the lazily resolved delegate, which
 * also supplies the fragment. Queries and swipe toggles act on the attached drawer controller and
 * return early when the controller is not attached.
 */
package com.facebook.divebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.drawers.Drawer;
import com.facebook.ui.drawers.DrawerController;
import com.facebook.ui.drawers.DrawerFragmentContentController;
import com.facebook.ui.drawers.DrawerInterceptor;
import com.facebook.ui.drawers.OneSidedDrawerAnimationStateListener;
import com.facebook.widget.listview.EmptyListViewItem;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Divebar controller that shows the divebar in the right-hand drawer.
 */
public class DrawerBasedDivebarControllerImpl extends DrawerFragmentContentController
    implements DivebarController {

  /**
   * Resolved on first get(); every state broadcast, navigation log and fragment request goes
   * through this delegate.
   */
  private final Lazy<DivebarControllerDelegate> delegateProvider;
  /**
   * Used only by attachToActivity; the other methods reach the drawer through
   * getAttachedDrawerController() instead.
   */
  private final DrawerController drawerController;
  private DivebarStateListenerWrapper stateListenerWrapper = null;
  /**
   * May be null; each drawer callback checks it before calling it, and setDivebarAnimationListener
   * replaces it.
   */
  DivebarAnimationListener animationListener = null;
  /**
   * Non-null exactly while the swipe interceptor is registered, which lets repeated disable or
   * enable calls do nothing.
   */
  private DisableSwipeToOpenDrawerInterceptor swipeInterceptor = null;

  /**
   * The divebar always uses the right drawer: its showing state is what attachToActivity registers
   * for and what isDivebarOpen compares against.
   */
  private static final Drawer divebarDrawer = Drawer.RIGHT;

  private static class DivebarStateListenerWrapper implements DrawerInterceptor {
    private DivebarStateListener listener;

    @Override
    public boolean interceptOpen(boolean programmatic) {
       return true;
    }

    @Override
    public boolean interceptClose(boolean programmatic) {
      return listener.onDivebarStateChange(DivebarState.OPENED);
    }
  }

  /**
   * Answers true for every open request and for close requests that are not programmatic; the
   * drawer controller decides what a true answer means.
   */
  private static class DisableSwipeToOpenDrawerInterceptor implements DrawerInterceptor {

    @Override
    public boolean interceptOpen(boolean programmatic) {
      return true;
    }

    @Override
    public boolean interceptClose(boolean programmatic) {
      return !programmatic;
    }
  }

  /**
   * Bound to the right drawer and registered only between onAttachedToDrawer and
   * onDetachedFromDrawer, so events reach the delegate only in that window.
   */
  private final OneSidedDrawerAnimationStateListener drawerStateListener =
      new OneSidedDrawerAnimationStateListener(divebarDrawer) {

    @Override
    public void onAnimationStarted(SingleDrawerState visibility) {
      if (animationListener != null) {
        animationListener.onAnimationStarted(toDivebarState(visibility));
      }

      // ANIMATING stands until onAnimationFinished or onStateChanged broadcasts the final state.
      DrawerBasedDivebarControllerImpl.this.delegateProvider.get().broadcastState(DivebarState.ANIMATING);
    }

    @Override
    public void onAnimationFinished(SingleDrawerState visibility) {
      // The divebar navigation is logged before the animation listener runs and before the final
      // state is broadcast.
      DrawerBasedDivebarControllerImpl.this.delegateProvider.get().logDivebarNavigation(visibility == SingleDrawerState.OPENED);

      // Any visibility other than OPENED or CLOSED maps to null, and that null goes to both the
      // animation listener and the broadcast.
      DivebarState divebarState = toDivebarState(visibility);
      if (animationListener != null) {
        animationListener.onAnimationFinished(divebarState);
      }

      DrawerBasedDivebarControllerImpl.this.delegateProvider.get().broadcastState(divebarState);
    }

    @Override
    public void onStateChanged(SingleDrawerState visibility) {
      // A state change without animation is broadcast directly, with no navigation logging and no
      // animation listener call.
      DrawerBasedDivebarControllerImpl.this.delegateProvider.get().broadcastState(
          DrawerBasedDivebarControllerImpl.toDivebarState(visibility));
    }
  };

  /**
   * Builds a new controller on each call, since getInstance does no caching, so each instance has
   * its own listener and interceptor fields.
   */
  private static DrawerBasedDivebarControllerImpl createInstance(InjectorLike injector) {
    return new DrawerBasedDivebarControllerImpl(
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        DivebarControllerDelegate.getLazyInstance(injector),
        DrawerController.getInstance(injector));
  }

  public static DrawerBasedDivebarControllerImpl getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Passing true makes the provider enter the injector's scope around each creation.
   */
  public static Provider<DrawerBasedDivebarControllerImpl> getProvider(InjectorLike injector) {
    return new Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector(
        injector, true);
  }

  /**
   * Maps only OPENED and CLOSED; for example, a drawer state other than those two returns null
   * rather than throwing.
   */
  private static DivebarState toDivebarState(
      OneSidedDrawerAnimationStateListener.SingleDrawerState visibility) {
    final DivebarState divebarState;
    switch (visibility) {
    case OPENED:
      divebarState = DivebarState.OPENED;
      break;
    case CLOSED:
      divebarState = DivebarState.CLOSED;
      break;
    default:
      divebarState = null;
    }
    return divebarState;
  }

  @Override
  public void onDetachedFromDrawer(DrawerController drawerController) {
    // The listener is removed before the superclass detaches, the reverse of onAttachedToDrawer,
    // which adds it after the superclass attaches.
    drawerController.removeDrawerStateListener(drawerStateListener);
    super.onDetachedFromDrawer(drawerController);
  }

  @Override
  public void onAttachedToDrawer(DrawerController drawerController) {
    super.onAttachedToDrawer(drawerController);
    drawerController.addDrawerStateListener(drawerStateListener);
  }

  @Inject
  public DrawerBasedDivebarControllerImpl(
      AndroidThreadUtil androidThreadUtil,
      Lazy<DivebarControllerDelegate> delegateProvider,
      DrawerController drawerController) {
    super(androidThreadUtil);
    this.delegateProvider = delegateProvider;
    this.drawerController = drawerController;
    // The load strategy is set once here, before any drawer attachment can happen.
    setLoadStrategy(LoadStrategy.LOAD_WHEN_FOCUSED);
  }

  @Override
  public int getFragmentContainerId() {
    return R.id.orca_diverbar_fragment_container;
  }

  @Nullable
  @Override
  public View createLoadingView(Context context, FrameLayout parent) {
    Resources resources = context.getResources();

    // Builds a progress view in the divebar background and text colors, showing the generic
    // loading message.
    EmptyListViewItem loadingView = new EmptyListViewItem(context);
    loadingView.setBackgroundDrawable(
        new ColorDrawable(
            resources.getColor(R.color.divebar_background)));
    loadingView.setTextColor(
        resources.getColor(R.color.divebar_text));
    loadingView.showProgress(true);
    loadingView.setMessage(R.string.generic_loading);

    return loadingView;
  }

  @Override
  public Fragment getFragment() {
    // Every call asks the delegate for a new fragment for the drawer's context.
    return delegateProvider.get().getFragment(getContext());
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
  }

  @Override
  public int computeDrawerWidth(Context context, int contentAreaWidth, int measuredWidth) {
    // Caps the width at divebar_max_width: with a 320px maximum, a measured width of 400 gives
    // 320, while 280 stays 280.
    int maxWidth = context.getResources().getDimensionPixelSize(
        R.dimen.divebar_max_width);

    return Math.min(maxWidth, measuredWidth);
  }

  @Override
  public void attachToActivity(Activity anchorActivity) {
    // Returning early while attached or mid-attach keeps the controller from being set as content
    // controller twice.
    if (isAttached() || isAttaching()) {
      return;
    }

    // The shared drawer controller is initialized only if needed, and always before this
    // controller becomes its content controller.
    if (!drawerController.isInitialized()) {
      drawerController.initialize();
    }
    drawerController.setContentController(divebarDrawer.getShowingState(), this);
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
    // Reports closed when not attached, without touching any drawer controller.
    if (!isAttached()) {
      return false;
    }

    return getAttachedDrawerController().getDrawerState() == divebarDrawer.getShowingState();
  }

  @Override
  public void showDivebar() {
    showDrawer(true);
  }

  @Override
  public void hideDivebar() {
    hideDrawer();
  }

  @Override
  public void disableSwipeToOpen() {
    // Skips when detached or when an interceptor is already installed, so at most one is
    // registered at a time.
    if (!isAttached() || swipeInterceptor != null) {
      return;
    }

    swipeInterceptor = new DisableSwipeToOpenDrawerInterceptor();
    getAttachedDrawerController().addInterceptor(swipeInterceptor);
  }

  @Override
  public void enableSwipeToOpen() {
    // Skips when detached or when nothing is installed; clearing the field afterwards allows a
    // later disableSwipeToOpen to register a new interceptor.
    if (!isAttached() || swipeInterceptor == null) {
      return;
    }

    getAttachedDrawerController().removeInterceptor(swipeInterceptor);
    swipeInterceptor = null;
  }
}
