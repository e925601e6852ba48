package com.facebook.ui.drawers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.common.executors.AndroidThreadUtil;

import javax.annotation.Nullable;

/**
 * Drawer content that is a fragment: the drawer's view is a container (with the id the subclass
 * gives) that shows a loading view until the fragment is made, at the time the load strategy
 * says, and put in the container by the activity's fragment manager.
 */
public abstract class DrawerFragmentContentController extends BaseDrawerContentController {

  /**
   * When the fragment is made: as soon as the drawer's view is, or the first time the drawer
   * shows.
   */
  public enum LoadStrategy {
    LOAD_IMMEDIATELY,
    LOAD_WHEN_FOCUSED
  }

  private LoadStrategy loadStrategy =
      LoadStrategy.LOAD_IMMEDIATELY;
  private boolean attaching;
  @Nullable private FrameLayout container;
  @Nullable private View loadingView;
  @Nullable private Fragment fragment;

  public DrawerFragmentContentController(AndroidThreadUtil androidThreadUtil) {
    super(androidThreadUtil);
  }

  /** The id of the container the fragment is put in. */
  public abstract int getFragmentContainerId();

  /** Shown in the container until the fragment is made; null shows nothing. */
  @Nullable
  public abstract View createLoadingView(Context context, FrameLayout parent);

  /** Makes the fragment the drawer shows. */
  public abstract Fragment getFragment();

  /** Told when the drawer's fragment has been put in the container. */
  public abstract void onFragmentChanged(Fragment fragment);

  /** The width of the drawer; by default the measured one. */
  public int computeDrawerWidth(Context context, int contentAreaWidth, int measuredWidth) {
    return measuredWidth;
  }

  protected final void setLoadStrategy(LoadStrategy loadStrategy) {
    this.loadStrategy = loadStrategy;
  }

  @Override
  public View createRootView(Context context, ViewGroup viewGroup) {
    container = new FrameLayout(context);
    container.setId(getFragmentContainerId());
    loadingView = createLoadingView(context, container);
    if (loadingView != null) {
      container.addView(loadingView);
    }
    if (loadStrategy == LoadStrategy.LOAD_IMMEDIATELY) {
      loadFragment();
    }
    return container;
  }

  @Override
  public void setShown(boolean shown) {
    super.setShown(shown);
    if (shown) {
      loadFragment();
    }
  }

  @Override
  public void attach(DrawerController drawerController) {
    attaching = true;
    try {
      super.attach(drawerController);
      onAttachedToDrawer(drawerController);
    } finally {
      attaching = false;
    }
  }

  @Override
  public void detach(DrawerController drawerController) {
    onDetachedFromDrawer(drawerController);
    super.detach(drawerController);
    container = null;
    loadingView = null;
    fragment = null;
  }

  /** Told once attached to a drawer controller. */
  public void onAttachedToDrawer(DrawerController drawerController) {
  }

  /** Told before being detached from the drawer controller. */
  public void onDetachedFromDrawer(DrawerController drawerController) {
  }

  public final boolean isAttached() {
    return hasDrawerController() && !attaching;
  }

  public final boolean isAttaching() {
    return attaching;
  }

  @Nullable
  public final DrawerController getAttachedDrawerController() {
    return getDrawerController();
  }

  /**
   * Shows this drawer. The drawer controller changes its state at once, so the animate flag
   * gives no other path.
   */
  public final void showDrawer(boolean animate) {
    animateDrawer(true);
  }

  public final void hideDrawer() {
    animateDrawer(false);
  }

  /** The fragment manager of the activity the drawer is in; null outside a FragmentActivity. */
  @Nullable
  public final FragmentManager getContentFragmentManager() {
    Context context = getContext();
    return context instanceof FragmentActivity
        ? ((FragmentActivity) context).getSupportFragmentManager()
        : null;
  }

  /** Makes the fragment once, when the container exists and a fragment manager is there. */
  private void loadFragment() {
    if (fragment != null || container == null) {
      return;
    }
    FragmentManager fragmentManager = getContentFragmentManager();
    if (fragmentManager == null) {
      return;
    }
    fragment = getFragment();
    if (loadingView != null) {
      container.removeView(loadingView);
      loadingView = null;
    }
    fragmentManager.beginTransaction()
        .replace(getFragmentContainerId(), fragment)
        .commitAllowingStateLoss();
    onFragmentChanged(fragment);
  }
}
