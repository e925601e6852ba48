/*
 * Hosts UFI content fragments in a draggable popover, keeping them on a child back stack in
 * content_container. show() stores the first fragment. onCreate injects dependencies, turns the
 * immersive-views session flag on and attaches that fragment without animation, and onDestroy puts
 * the flag back. Later fragments come in through setContentFragment with slide animations, and
 * isContentExpanded and navigateBack walk the stack back. Drag and dismiss callbacks are forwarded
 * to whichever fragment the container holds, and the flyout event bus gets a resume event on each
 * onResume and a dismiss event after each hidePopover.
 */
package com.facebook.ufiservices.flyout;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.analytics.eventlisteners.AnalyticsNavigationListenerDispatcher;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.apptab.state.IsImmersiveViewsEnabledForSession;
import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnDismissEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnResumeEvent;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.facebook.widget.popover.DefaultPopoverDelegate;
import com.facebook.widget.popover.PopoverFragment;
import com.facebook.widget.popover.PopoverView$Delegate;
import com.google.common.annotations.VisibleForTesting;

import javax.inject.Inject;

public class UFIPopoverFragment extends PopoverFragment implements AnalyticsFragment, UFIContainerFragment {
    private PopoverView$Delegate popoverDelegate;
    private AnalyticsNavigationListenerDispatcher analyticsNavigationListenerDispatcher;
    private FlyoutEventBus flyoutEventBus;
    private FlyoutUtil flyoutUtil;
    private boolean wasImmersiveViewsEnabled;
    private IsImmersiveViewsEnabledForSession isImmersiveViewsEnabledForSession;
    private UfiFlyoutQuickExperimentController ufiFlyoutQuickExperimentController;
    private UFIContentFragment contentFragment;

    /**
     * The window and relativeView go straight to showPopover; the popover's own setup runs later,
     * in its lifecycle methods.
     */
    public static void show(UFIContentFragment contentFragment, FragmentManager fragmentManager, Window window, View relativeView) {
        // The content fragment is only stored here. It is attached in onCreate, after injection.
        UFIPopoverFragment popover = new UFIPopoverFragment();
        popover.contentFragment = contentFragment;
        popover.showPopover(fragmentManager, window, relativeView);
    }

    /**
     * Called only from injectMembers. The fields it sets are read from onCreate onward, so
     * injection has to happen before any of them is used.
     */
    @Inject
    public final void inject(AnalyticsNavigationListenerDispatcher analyticsNavigationListenerDispatcher, FlyoutEventBus flyoutEventBus, FlyoutUtil flyoutUtil, IsImmersiveViewsEnabledForSession isImmersiveViewsEnabledForSession, UfiFlyoutQuickExperimentController ufiFlyoutQuickExperimentController) {
        this.analyticsNavigationListenerDispatcher = analyticsNavigationListenerDispatcher;
        this.flyoutEventBus = flyoutEventBus;
        this.flyoutUtil = flyoutUtil;
        this.isImmersiveViewsEnabledForSession = isImmersiveViewsEnabledForSession;
        this.ufiFlyoutQuickExperimentController = ufiFlyoutQuickExperimentController;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the immersive-views lines below, which read a field that stays null
        // until injection.
        injectMe(UFIPopoverFragment.class, this);
        // The prior session value is kept so that onDestroy() can put it back. Any change made elsewhere
        // while the popover is open is overwritten then.
        this.wasImmersiveViewsEnabled = this.isImmersiveViewsEnabledForSession.isEnabled();
        this.isImmersiveViewsEnabledForSession.setEnabled(true);
        if (this.contentFragment != null) {
            // Passing false skips the footer handoff, the keyboard hide and the enter animation
            // for this first fragment.
            replaceContentFragment(this.contentFragment, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isImmersiveViewsEnabledForSession.setEnabled(this.wasImmersiveViewsEnabled);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // flyoutUtil stays disabled from here until onResume() turns it back on.
        this.flyoutUtil.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.flyoutUtil.setEnabled(true);
        // Each resume, the first one included, posts a fresh resume event.
        this.flyoutEventBus.post(new FlyoutEvents$FlyoutOnResumeEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // The popover shows no loading state of its own.
    @Override
    public void dismissContent() {
    }

    @Override
    public void navigateBack() {
        getChildFragmentManager().popBackStack();
    }

    // Pops the inner back stack first; only the last content fragment is left to the popover
    @Override
    public boolean isContentExpanded() {
        // The result is true in every case. Nothing happens while the content is scrolled to the
        // top. Otherwise, with two entries (comments, then replies), one pop goes back to the
        // comments; with one entry, the base popover handles it.
        if (getContentFragment() == null || !getContentFragment().isAtTop()) {
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            } else {
                super.isContentExpanded();
            }
        }
        return true;
    }

    @Override
    public void hidePopover() {
        // The keyboard is hidden before the popover is torn down. The dismiss event is posted only
        // after super.hidePopover().
        hideKeyboard(getView());
        super.hidePopover();
        this.flyoutEventBus.post(new FlyoutEvents$FlyoutOnDismissEvent());
    }

    @Override
    protected PopoverView$Delegate getPopoverDelegate() {
        // Built once and cached, so each later call returns the same delegate.
        if (this.popoverDelegate == null) {
            this.popoverDelegate = new DefaultPopoverDelegate(this) {

                @Override
                public boolean canDragFrom(float x, float y, Direction direction) {
                    // The content fragment decides whether a drag at this point and in this
                    // direction may move the popover; with no content fragment, dragging is always
                    // allowed.
                    return UFIPopoverFragment.this.getContentFragment() != null ? UFIPopoverFragment.this.getContentFragment().handleDrag(x, y, direction) : true;
                }

                @Override
                public void onDismissStart() {
                    super.onDismissStart();
                    UFIContentFragment fragment = UFIPopoverFragment.this.getContentFragment();
                    if (fragment != null) {
                        fragment.onDismissStart();
                    }
                }

                @Override
                public void onDismissed() {
                    // The content fragment gets onDismissEnd before super.onDismissed runs.
                    // Swapping the order reverses that.
                    UFIContentFragment fragment = UFIPopoverFragment.this.getContentFragment();
                    if (fragment != null) {
                        fragment.onDismissEnd();
                    }
                    super.onDismissed();
                }
            };
        }
        return this.popoverDelegate;
    }

    @Override
    public void onFlyoutShown() {
    }

    @Override
    public void onFlyoutHidden() {
        // Puts the content fragment's header view back; a null header view is ignored by
        // showHeaderView below.
        showHeaderView(getContentFragment().getHeaderView());
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onViewDetached(View view) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onSoftKeyboardShown(View view) {
    }

    @Override
    public void onSoftKeyboardHidden(View view) {
    }

    @Override
    public void setContentFragment(UFIContentFragment fragment) {
        replaceContentFragment(fragment, true);
    }

    private void replaceContentFragment(UFIContentFragment fragment, boolean animate) {
        // Zero stands for no animation resource in the transaction below.
        int noAnimation = 0;
        this.contentFragment = fragment;
        if (animate) {
            // The fragment still shown takes over the current footer view
            getContentFragment().setHeaderView(getFooterChildView());
            hideKeyboard(getView());
        }
        // Every fragment, the first one included, is added to the back stack, which is why
        // isContentExpanded pops only while more than one entry exists. The animations are, in
        // order, enter, exit, pop enter and pop exit; animate false drops the enter and pop-exit
        // slides but keeps the other two.
        getChildFragmentManager().beginTransaction().setCustomAnimations(animate ? R.anim.in_from_right : 0, R.anim.out_to_left, R.anim.in_from_left, animate ? R.anim.out_to_right : noAnimation).replace(R.id.content_container, (Fragment) fragment).addToBackStack((String) null).commit();
    }

    @Override
    public void showHeaderView(View headerView) {
        // A null header view leaves the current header as it is.
        if (headerView != null) {
            super.showHeaderView(headerView);
        }
    }

    public View getFooterChildView() {
        ViewGroup vg = (ViewGroup) findViewById(R.id.footer_container);
        // Returns the footer's first child, or null when the footer holds none; the footer
        // container itself has to exist.
        return vg.getChildCount() > 0 ? vg.getChildAt(0) : null;
    }

    private void hideKeyboard(View view) {
        // Skipped when the fragment is not attached, since there is then no context to hide the
        // keyboard with.
        if (isAdded()) {
            KeyboardUtils.hideSoftKeyboard(getContext(), view);
        }
    }

    public AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_STORY_FEEDBACK_FLYOUT;
    }

    @Override
    protected boolean isExperimentEnabled() {
        return this.ufiFlyoutQuickExperimentController.isInSegment();
    }

    @VisibleForTesting
    public UFIContentFragment getContentFragment() {
        // Reads what the container holds, not the contentFragment field, so until a replace
        // transaction runs it still returns the fragment shown before.
        return (UFIContentFragment) getChildFragmentManager().findFragmentById(R.id.content_container);
    }

    private static <T extends InjectableComponentWithContext> void injectMe(Class<T> theClass, T component) {
        injectMembers(theClass, component, component.getContext());
    }

    /**
     * Pulls each dependency from its own getInstance on the context's FbInjector and passes them
     * all to inject in one call, with the object cast to UFIPopoverFragment.
     */
    private static void injectMembers(Class theClass, Object object, Context context) {
        FbInjector fbInjector = FbInjector.get(context);
        ((UFIPopoverFragment) object).inject(AnalyticsNavigationListenerDispatcher.getInstance(fbInjector), FlyoutEventBus.getInstance(fbInjector), FlyoutUtil.getInstance(fbInjector), IsImmersiveViewsEnabledForSession.getInstance(fbInjector), UfiFlyoutQuickExperimentController.getInstance(fbInjector));
    }
}
