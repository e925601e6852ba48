/*
 * Popover container for UFI content fragments. showPopover creates one, attaches the first content
 * fragment and shows it, and onCreate then injects services and puts that fragment into the
 * content container without animation. Later content goes through setContentFragment, which
 * animates it in and adds it to the child back stack, and handleBackPress pops that stack before
 * letting the popover close. While the fragment exists it forces immersive views on and restores
 * the earlier setting in onDestroy. It also switches the shared FlyoutUtil flag and enters and
 * exits the feedback-flyout analytics module across resume and pause. The experiment controller
 * decides the default hidden state and which share, like and comment actions appear.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.apptab.state.IsImmersiveViewsEnabledForSession;
import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents.FlyoutOnDismissEvent;
import com.facebook.ufiservices.event.FlyoutEvents.FlyoutOnResumeEvent;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.facebook.widget.popover.PopoverFragment;
import com.facebook.widget.popover.PopoverView;
import com.google.common.annotations.VisibleForTesting;

import javax.inject.Inject;

/**
 * Popover fragment that hosts the UFI content fragments.
 */
public class UFIPopoverFragment extends PopoverFragment implements UFIContainerFragment {

  private FlyoutEventBus eventBus;
  private FlyoutUtil flyoutUtil;
  private AnalyticsLogger analyticsLogger;
  /**
   * Created lazily by getPopoverDelegate and then reused for every later call.
   */
  private PopoverView.Delegate delegate;
  private IsImmersiveViewsEnabledForSession immersiveViewsEnabled;
  private UfiFlyoutQuickExperimentController quickExperimentController;
  /**
   * Set by withContentFragment before show, and used by onCreate for the first transaction. Reads
   * of the current content go through getContentFragment, which asks the child fragment manager
   * rather than this field.
   */
  private UFIContentFragment contentFragment;
  /**
   * Holds the immersive setting from before this popover forced it on, so onDestroy() can restore it.
   */
  private boolean wasImmersiveViewsEnabled;

  @Inject
  public final void injectServices(final AnalyticsLogger analyticsLogger,
      final FlyoutEventBus eventBus, final FlyoutUtil flyoutUtil,
      final IsImmersiveViewsEnabledForSession immersiveViewsEnabled,
      UfiFlyoutQuickExperimentController quickExperimentController) {
    this.analyticsLogger = analyticsLogger;
    this.eventBus = eventBus;
    this.flyoutUtil = flyoutUtil;
    this.immersiveViewsEnabled = immersiveViewsEnabled;
    this.quickExperimentController = quickExperimentController;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs after super.onCreate and before the injected fields are used on the next lines.
    FbInjector.inject(UFIPopoverFragment.class, this);
    wasImmersiveViewsEnabled = immersiveViewsEnabled.isEnabled();
    // Immersive views stay on from here until onDestroy() restores the saved value.
    immersiveViewsEnabled.setEnabled(true);
    // With no content fragment set, the content container starts empty.
    if (contentFragment != null) {
      showContentFragment(contentFragment, false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    immersiveViewsEnabled.setEnabled(wasImmersiveViewsEnabled);
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // FlyoutUtil reports disabled from onActivityCreated() until onResume() runs.
    flyoutUtil.setEnabled(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    flyoutUtil.setEnabled(true);
    eventBus.post(new FlyoutOnResumeEvent());
    // Paired with the exitModule call in onPause().
    analyticsLogger.enterModule(AnalyticsTag.MODULE_STORY_FEEDBACK_FLYOUT, true);
  }

  @Override
  public void onPause() {
    super.onPause();
    analyticsLogger.exitModule(AnalyticsTag.MODULE_STORY_FEEDBACK_FLYOUT);
  }

  @Override
  public boolean handleBackPress() {
    // A back press is always reported as handled. If the current content allows dismissal, nothing
    // more happens here. Otherwise, a back stack deeper than one entry is popped, and at one entry
    // or fewer the base popover handles it. Example: comments followed by replies gives two
    // entries, so back returns from the replies to the comments.
    if (getContentFragment() == null || !getContentFragment().canDismiss()) {
      if (getChildFragmentManager().getBackStackEntryCount() > 1) {
        getChildFragmentManager().popBackStack();
      } else {
        super.handleBackPress();
      }
    }

    return true;
  }

  @Override
  public void dismissPopover() {
    // The keyboard is hidden before the base dismissal, and FlyoutOnDismissEvent is posted only
    // after it.
    hideKeyboard(getView());

    super.dismissPopover();
    eventBus.post(new FlyoutOnDismissEvent());
  }

  /**
   * Returns the delegate used by the popover view for drag, show and dismiss callbacks.
   */
  @Override
  protected PopoverView.Delegate getPopoverDelegate() {
    if (delegate == null) {
      delegate = new PopoverView.Delegate() {

        @Override
        public boolean shouldDismissOnDrag(float translationPercent, float curX, Direction swipeDirection) {
          // With no content, a drag always dismisses; otherwise the content fragment decides.
          return (getContentFragment() == null) ? true :
              getContentFragment().handleDrag(translationPercent, curX, swipeDirection);
        }

        @Override
        public void onShown() {
          // Qualified super calls reach PopoverFragment's own handlers from inside the anonymous
          // class.
          UFIPopoverFragment.super.onPopoverShown();
        }

        @Override
        public void onHidden() {
          UFIPopoverFragment.super.onPopoverHidden();
        }

        @Override
        public void onDismiss() {
          // Goes through this class's dismissPopover, so the keyboard is hidden and the dismiss
          // event is posted.
          dismissPopover();
        }
      };
    }

    return delegate;
  }

  public static void showPopover(final UFIContentFragment contentFragment,
    final FragmentManager fragmentManager,
    final Window window,
    final View anchorView) {
    // The content fragment is stored before show, so onCreate can install it.
    new UFIPopoverFragment()
        .withContentFragment(contentFragment)
        .show(fragmentManager, window, anchorView);
  }

  @Override
  protected boolean isDefaultHidden() {
    // quickExperimentController is set only by the injection in onCreate, so these overrides
    // depend on it having run.
    return quickExperimentController.isDefaultHidden();
  }

  @Override
  protected boolean shouldShowShareAction() {
    return quickExperimentController.shouldShowShareAction();
  }

  @Override
  protected boolean shouldShowLikeAction() {
    return quickExperimentController.shouldShowLikeAction();
  }

  @Override
  protected boolean shouldShowCommentAction() {
    return quickExperimentController.shouldShowCommentAction();
  }

  public UFIPopoverFragment withContentFragment(final UFIContentFragment contentFragment) {
    this.contentFragment = contentFragment;
    return this;
  }

  @Override
  public void onPopoverOpening() { }

  @Override
  public void refreshContentView() {
    // Expects content to be present; an absent footer is ignored by setFooterView.
    setFooterView(this.getContentFragment().getFooterView());
  }

  @Override
  public void onSoftKeyboardShown(final View parent) { }

  @Override
  public void onSoftKeyboardHidden(final View parent) { }

  @Override
  public void onScroll(final AbsListView listView, final int firstVisibleItem,
      final int visibleItemCount, final int totalItemCount) { }

  @Override
  public void onScrollStateChanged(final AbsListView listView, final int scrollState) { }

  @Override
  public void setContentFragment(final UFIContentFragment contentFragment) {
    // Content set after creation always animates in.
    showContentFragment(contentFragment, true);
  }

  private void showContentFragment(final UFIContentFragment contentFragment, boolean animate) {
    this.contentFragment = contentFragment;
    // Only animated changes reattach the footer and hide the keyboard; the first install from
    // onCreate skips both.
    if (animate) {
      getContentFragment().attachView(getFooterView());
      hideKeyboard(getView());
    }

    // For the first install the enter and pop-exit animations are 0, meaning none, while exit and
    // pop-enter always slide. Every content change is added to the back stack, and handleBackPress
    // counts those entries.
    getChildFragmentManager().beginTransaction()
        .setCustomAnimations(
            animate ? R.anim.in_from_right : 0,
            R.anim.out_to_left,
            R.anim.in_from_left,
            animate ? R.anim.out_to_right : 0)
        .b(R.id.content_container, (Fragment)contentFragment)
        .addToBackStack((String) null)
        .b();
  }

  @Override
  public void setFooterView(final View footerView) {
    // A null footer keeps the existing one instead of clearing it.
    if (footerView != null) {
      super.setFooterView(footerView);
    }
  }

  @VisibleForTesting
  public UFIContentFragment getContentFragment() {
    // Returns whatever fragment occupies content_container, which may be null before the first
    // transaction has run.
    return (UFIContentFragment)getChildFragmentManager().findFragmentById(R.id.content_container);
  }

  public View getFooterView() {
    final ViewGroup footerContainer = (ViewGroup)findViewById(R.id.footer_container);
    // Only the first child of footer_container counts as the footer; an empty container yields
    // null.
    return footerContainer.getChildCount() > 0 ? footerContainer.getChildAt(0) : null;
  }

  private void hideKeyboard(final View focusedView) {
    // The keyboard is hidden only when the soft keyboard is visible.
    if (isSoftKeyboardVisible()) {
      KeyboardUtils.hideSoftKeyboard(getContext(), focusedView);
    }
  }
}
