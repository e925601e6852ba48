/*
 * Shows a quick promotion as the contact picker's header when the interstitial manager has a
 * controller for the divebar-open trigger. shouldShowHeader asks for such a controller, and
 * showHeader builds the promotion view from that controller's intent extra and adds it to the
 * given container. hidePromotion removes the view and tells the header listener. The view,
 * container and listener are kept in fields between these calls, so showHeader must run before
 * hidePromotion has anything to remove. The dismiss listener passed to the view factory calls
 * hidePromotion.
 */
package com.facebook.orca.contacts.divebar;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.contacts.picker.ContactPickerHeaderViewController;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.ui.QuickPromotionDivebarViewFactory;

import javax.inject.Inject;

public class QuickPromotionDiveBarViewController implements ContactPickerHeaderViewController {
    private static final InterstitialTrigger DIVEBAR_TRIGGER = new InterstitialTrigger(
            InterstitialTrigger.Action.DIVEBAR_OPEN);
    private final QuickPromotionDivebarViewFactory viewFactory;
    private final InterstitialManager interstitialManager;
    private View promotionView;
    private ViewGroup container;
    private ContactPickerHeaderViewController.Listener listener;
    private View.OnClickListener dismissListener;

    private static QuickPromotionDiveBarViewController create(InjectorLike injector) {
        return new QuickPromotionDiveBarViewController(
                InterstitialManager.getInstance(injector),
                QuickPromotionDivebarViewFactory.getInstance(injector));
    }

    public static QuickPromotionDiveBarViewController getInstance(InjectorLike injector) {
        return create(injector);
    }

    @Inject
    public QuickPromotionDiveBarViewController(
            InterstitialManager interstitialManager,
            QuickPromotionDivebarViewFactory viewFactory) {
        this.interstitialManager = interstitialManager;
        this.viewFactory = viewFactory;
        this.dismissListener = new View.OnClickListener() {
            public void onClick(View view) {
                QuickPromotionDiveBarViewController.this.hidePromotion();
            }
        };
    }

    @Override
    public boolean shouldShowHeader() {
        // When no promotion is showing and none is eligible, hidePromotion still runs, so a
        // listener from an earlier showHeader learns the header is gone. A view already shown
        // keeps the header even if the trigger no longer matches.
        if (promotionView == null && interstitialManager.getControllerForTrigger(DIVEBAR_TRIGGER) == null) {
            hidePromotion();
            return false;
        }
        return true;
    }

    @Override
    public void showHeader(ViewGroup viewGroup, ContactPickerHeaderViewController.Listener listener) {
        InterstitialController interstitialId = interstitialManager.getControllerForTrigger(DIVEBAR_TRIGGER);
        if (interstitialId != null) {
            this.container = viewGroup;
            this.listener = listener;
            // The definition is read from the "qp_definition" extra of the controller's intent,
            // which is built with the container's context.
            QuickPromotionDefinition quickPromotionDefinition = (QuickPromotionDefinition) interstitialId
                .getIntent(this.container.getContext()).getExtras().get("qp_definition");
            this.promotionView = this.viewFactory.createView(this.container, quickPromotionDefinition,
                interstitialId.getInterstitialId(), this.dismissListener);
            this.container.addView(this.promotionView);
        }
    }

    public void hidePromotion() {
        if (promotionView != null) {
            this.promotionView.setVisibility(View.GONE);
            if (container != null) {
                this.container.removeView(this.promotionView);
            }
            // Clearing the field makes repeated calls skip the removal, but the listener is still
            // notified on every call.
            this.promotionView = null;
        }
        if (listener != null) {
            this.listener.onHeaderViewDismissed();
        }
    }
}
