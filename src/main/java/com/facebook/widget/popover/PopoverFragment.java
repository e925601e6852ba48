package com.facebook.widget.popover;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;

import javax.annotation.Nullable;

/**
 * A fragment shown as a {@link PopoverView} over the screen it is opened from: its layout
 * (getLayoutResId) goes in the popover, which slides in, can be dragged away and slides out.
 * showPopover puts it on screen; hidePopover dismisses it with the animation, after which the
 * delegate's onDismissed takes it off.
 */
public abstract class PopoverFragment extends FbFragment {
  @Nullable private PopoverView popoverView;
  @Nullable private FragmentManager hostFragmentManager;
  @Nullable private Window window;
  private int savedSoftInputMode;
  private boolean removed;

  /** The layout in the popover: it holds popover_container, content_container and, if the popover
   * shows a footer, footer_container. */
  protected int getLayoutResId() {
    return R.layout.popover_fragment;
  }

  protected PopoverView$Delegate getPopoverDelegate() {
    return new DefaultPopoverDelegate(this);
  }

  /** Whether the screen behind the popover is darkened while it shows. */
  protected boolean isDefaultBackgroundEnabled() {
    return true;
  }

  /** Whether the popover runs in the experiment group of its owner; the base popover has none. */
  protected boolean isExperimentEnabled() {
    return false;
  }

  /**
   * Adds the popover over relativeView (the root view of the screen) and reveals it. While it
   * shows, the window resizes for the keyboard, so text boxes in the popover stay visible.
   */
  public void showPopover(FragmentManager fragmentManager, Window window, View relativeView) {
    this.hostFragmentManager = fragmentManager;
    this.window = window;
    if (window != null) {
      savedSoftInputMode = window.getAttributes().softInputMode;
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    int containerId = relativeView != null && relativeView.getId() != View.NO_ID
        ? relativeView.getId()
        : android.R.id.content;
    fragmentManager.beginTransaction()
        .add(containerId, this)
        .addToBackStack(backStackName())
        .commit();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    popoverView = new PopoverView(getContext(), getLayoutResId());
    popoverView.setDelegate(getPopoverDelegate());
    popoverView.setFadeBackground(isDefaultBackgroundEnabled());
    return popoverView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewAttached(view);
    if (savedInstanceState == null) {
      popoverView.requestReveal();
    }
  }

  @Override
  public void onDestroyView() {
    if (popoverView != null) {
      onViewDetached(popoverView);
    }
    popoverView = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (window != null) {
      window.setSoftInputMode(savedSoftInputMode);
      window = null;
    }
  }

  /** Called once the popover's view is created, with that view. */
  public void onViewAttached(View view) {
  }

  /** Called before the popover's view is destroyed, with that view. */
  public void onViewDetached(View view) {
  }

  /** Slides the popover out; it is taken off the screen when the animation ends. */
  public void hidePopover() {
    if (popoverView != null) {
      popoverView.dismiss();
    } else {
      removePopover();
    }
  }

  /** Shows a view in the popover's footer, in place of the one there. */
  public void showHeaderView(View headerView) {
    if (popoverView != null) {
      popoverView.setFooterView(headerView);
    }
  }

  /** True while the popover is on screen and open. */
  public boolean isContentExpanded() {
    return popoverView != null && !removed;
  }

  /** Takes the popover off the screen at once, without the animation. */
  void removePopover() {
    if (removed) {
      return;
    }
    removed = true;
    FragmentManager fragmentManager =
        hostFragmentManager != null ? hostFragmentManager : getFragmentManager();
    if (fragmentManager != null && isAdded()) {
      // Taken off with the back stack entry showPopover made, so back does not bring it back.
      fragmentManager.popBackStack(backStackName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  private String backStackName() {
    return "popover_" + System.identityHashCode(this);
  }
}
