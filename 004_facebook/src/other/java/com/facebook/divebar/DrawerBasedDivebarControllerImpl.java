/*
 * Presents the Divebar as the content of the right-hand drawer. attachDivebar initializes the
 * injected DrawerController if it is not yet initialized, then registers this object as the right
 * side's content controller. Once attached, onAttachedToDrawerController hooks drawerStateListener
 * into the drawer. That listener turns each SingleDrawerState into a DivebarState and forwards it
 * to the optional animation listener and to the delegate, which is only created on first use. The
 * delegate also supplies the content fragment, and a progress placeholder view fills the container
 * until then; swipe-to-open is switched by adding or removing an interceptor on the attached
 * drawer.
 */
package com.facebook.divebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;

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
 * Divebar is a fragment container shown in the right drawer. It provides a place holder View
 * while no content fragment is available, and basic animation handling when the Divebar is
 * controlled by the drawer work flow.
 * This controller controls the Divebar on a one sided drawer work flow.
 * It consults a Delegate for the content inside the Divebar and informs the Delegate when the
 * state of the Divebar changes.
 */
public class DrawerBasedDivebarControllerImpl
    extends DrawerFragmentContentController
    implements DivebarController {

  /**
   * Every drawer call in this class targets this side, and drawerStateListener is built for the
   * same side.
   */
  private static final Drawer sideDrawer = Drawer.RIGHT;

  /**
   * Held as Lazy so the delegate is only built on the first get(), which happens in a drawer
   * callback or in getContentFragment; the Lazy implementation in this package caches it after
   * that.
   */
  private final Lazy<DivebarControllerDelegate> delegateProvider;

  private DivebarStateListenerWrapper stateListenerWrapper = null;

  /**
   * Optional outside observer set through setAnimationListener; while it is null, animation
   * callbacks reach only the delegate.
   */
  @Nullable
  DivebarAnimationListener animationListener = null;

  private final DrawerController drawerController;
  
  /**
   * Wraps a DivebarStateListener as a drawer interceptor.
   */
  private static class DivebarStateListenerWrapper implements DrawerInterceptor {
	private DivebarStateListener listener;

	@Override
	public boolean allowStateChange(boolean isOpening) {
		DivebarState state = DivebarState.OPENED;
		return listener.handleStateChange();
	}
	
	@Override
	public boolean isEnabled() {
		return true;
	}
  }

  /**
   * Vetoes opening transitions and allows closing ones; because isEnabled always returns true, it
   * acts whenever it is registered on a drawer.
   */
  private static class DisableSwipeToOpenDrawerInterceptor implements DrawerInterceptor {

    @Override
    public boolean isEnabled() {
      return true;
    }

    @Override
    public boolean allowStateChange(boolean isOpening) {
      return !isOpening;
    }
  }

  /**
   * Non-null exactly while the interceptor is registered, which makes repeated disableSwipeToOpen
   * or enableSwipeToOpen calls no-ops.
   */
  @Nullable
  private DisableSwipeToOpenDrawerInterceptor swipeInterceptor = null;

  /**
   * State listener that gets added to the drawer controller. It forwards the drawer state
   * changes to the animation listener and to the Delegate.
   */
  private final OneSidedDrawerAnimationStateListener drawerStateListener =
      new OneSidedDrawerAnimationStateListener(sideDrawer) {

        @Override
        public void onAnimationStarted(SingleDrawerState currentState) {
          if (animationListener != null) {
            animationListener.onAnimationStarted(toDivebarState(currentState));
          }

          // While the drawer moves, the delegate sees ANIMATING whatever the direction of the
          // movement.
          delegateProvider.get().setDivebarState(DivebarState.ANIMATING);
        }

        @Override
        public void onAnimationFinished(SingleDrawerState currentState) {
          // The delegate gets the open/closed flag first, and the final DivebarState only after
          // the animation listener has been told.
          delegateProvider.get().setDivebarOpened(currentState == SingleDrawerState.OPENED);

          final DivebarState divebarState = toDivebarState(currentState);
          if (animationListener != null) {
            DivebarAnimationListener listener = animationListener;
            listener.onAnimationFinished(divebarState);
          }

          delegateProvider.get().setDivebarState(divebarState);
        }

        @Override
        public void onStateChanged(SingleDrawerState currentState) {
          // Non-animated state changes go only to the delegate, not to the animation listener.
          delegateProvider.get().setDivebarState(toDivebarState(currentState));
        }
      };

  /**
   * Builds a new controller on every call, so getInstance adds no caching of its own.
   */
  private static DrawerBasedDivebarControllerImpl createInstance(InjectorLike injector) {
    return new DrawerBasedDivebarControllerImpl(
        DefaultAndroidThreadUtil.getInstance(injector),
        DivebarControllerDelegate.getLazy(injector),
        DrawerController.getInstance(injector));
  }

  public static DrawerBasedDivebarControllerImpl getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public static Provider<DrawerBasedDivebarControllerImpl> getProvider(InjectorLike injector) {
    // The returned provider enters the injector's scope, if it has one, around each getInstance
    // call.
    return new Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DrawerBasedDivebarControllerImpl(
      AndroidThreadUtil androidThreadUtil,
      Lazy<DivebarControllerDelegate> delegateProvider,
      DrawerController drawerController) {
    super(androidThreadUtil);
    this.delegateProvider = delegateProvider;
    this.drawerController = drawerController;
    // Set in the constructor so the strategy is in place before the controller can be attached to
    // any drawer.
    setLoadStrategy(com.facebook.ui.drawers.DrawerFragmentContentController.LoadStrategy.LOAD_WHEN_FOCUSED);
  }

  /**
   * Maps CLOSED and OPENED one-to-one; any other SingleDrawerState leaves ret null, and callers
   * pass that null on to the listener and the delegate.
   */
  private static DivebarState toDivebarState(
      OneSidedDrawerAnimationStateListener.SingleDrawerState currentState) {
    DivebarState ret = null;
    switch (currentState) {
      case CLOSED:
        ret = DivebarState.CLOSED;
        break;
      case OPENED:
        ret = DivebarState.OPENED;
        break;
    }

    return ret;
  }

  @Override
  public int getContainerViewId() {
    return R.id.orca_diverbar_fragment_container;
  }

  @Nullable
  @Override
  public View createLoadingView(Context context) {
    Resources res = context.getResources();
    EmptyListViewItem emptyView = new EmptyListViewItem(context);
    emptyView.setBackgroundDrawable(new ColorDrawable(res.getColor(R.color.divebar_background)));
    emptyView.setTextColor(res.getColor(R.color.divebar_text));
    // Shows a spinner with the generic loading text, using the divebar background and text
    // colours, until the content fragment is available.
    emptyView.showProgress(true);
    emptyView.setMessage(R.string.generic_loading);
    return emptyView;
  }

  @Override
  public Fragment getContentFragment() {
    // Asks the delegate for a fresh fragment on each call, built from the host context.
    return delegateProvider.get().createContentFragment(getHostContext());
  }

  @Override
  public int getClampedWidth(Context context, int targetWidth) {
    int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.divebar_max_width);
    // Caps the width at the divebar_max_width dimension: with a maximum of 320 px, a target of 400
    // gives 320 and a target of 280 stays 280.
    return Math.min(maxWidth, targetWidth);
  }

  @Override
  public void onAttachedToDrawerController(DrawerController drawerController) {
    super.onAttachedToDrawerController(drawerController);
    // The listener is added after the super call here and removed before it on detach, so the two
    // hooks undo each other in reverse order.
    drawerController.addStateListener(drawerStateListener);
  }

  @Override
  public void onDetachedFromDrawerController(DrawerController drawerController) {
    drawerController.removeStateListener(drawerStateListener);
    super.onDetachedFromDrawerController(drawerController);
  }

  @Override
  public void prepareDivebar() {
    // Need nothing for this
  }

  @Override
  public void attachDivebar(Activity activity) {
    // Repeated calls do nothing once attached or while attaching is in progress; the activity
    // argument is not used.
    if (!isAttachedToDrawer() && !isAttaching()) {
      if (!drawerController.isInitialized()) {
        drawerController.initialize();
      }
      drawerController.setContentController(sideDrawer, this);
    }
  }

  @Override
  public boolean isDivebarOpen() {
    if (isAttachedToDrawer()) {
      // A detached controller reports closed instead of querying a drawer it does not have.
      return getAttachedDrawer().isOpen();
    } else {
      return false;
    }
  }

  @Override
  public void setAnimationListener(DivebarAnimationListener listener) {
    this.animationListener = listener;
  }

  @Override
  public void closeDivebar() {
    closeDrawer();
  }

  @Override
  public void disableSwipeToOpen() {
  // Blocks swiping the drawer open while keeping swipe to close
    if (isAttachedToDrawer() && swipeInterceptor == null) {
      // Does nothing while detached, so a call made before attachDivebar has no later effect.
      swipeInterceptor = new DisableSwipeToOpenDrawerInterceptor();
      getAttachedDrawer().addInterceptor(swipeInterceptor);
    }
  }

  @Override
  public void enableSwipeToOpen() {
	// Removes only the interceptor this controller added, and only while attached.
	if (isAttachedToDrawer() && swipeInterceptor != null) {
      getAttachedDrawer().removeInterceptor(swipeInterceptor);
      swipeInterceptor = null;
    }
  }
}
