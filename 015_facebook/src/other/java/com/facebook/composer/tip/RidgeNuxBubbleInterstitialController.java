/*
 * Decides whether the composer should show a Ridge bubble beside the footer's minutiae button, and
 * shows and removes it. attach stores the context, footer, button and data providers and sets the
 * seen tracker's preference key; detach clears them, and a non-null context is the test for being
 * attached. getInterstitialState also requires the user not to be opted in through
 * RidgeOptInController. showBubble places a NuxBubbleView above the button and dismiss removes it,
 * counting user dismissals, while RidgeNuxBubbleInterstitialController$1 reads the package-private
 * minutiaeButton and bubbleView to aim the pointer after layout.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.audiofingerprinting.gating.IsRidgeEnabled;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders$CompositionProvider;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$PrivacyDataProvider;
import com.facebook.composer.ComposerDataProviders$TargetDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.nux.ui.NuxBubbleView;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Provider;

public class RidgeNuxBubbleInterstitialController implements ComposerInterstitialTip {
    private Context context;
    private final TipSeenTracker seenTracker;
    /**
     * Queried on every eligibility check; an opted-in user never gets the bubble.
     */
    private final RidgeOptInController ridgeOptInController;
    private ComposerDataProviders$ConfigurationProvider configurationProvider;
    private ComposerDataProviders$CompositionProvider compositionProvider;
    private ComposerDataProviders$TargetDataProvider targetDataProvider;

    private ViewGroup footerView;
    View minutiaeButton;
    NuxBubbleView bubbleView;
    /**
     * Bound to the IsRidgeEnabled flag by the injector, whatever the field's name suggests.
     */
    private final Provider<TriState> nuxEnabledProvider;

    @Inject
    public RidgeNuxBubbleInterstitialController(TipSeenTracker seenTracker, @IsRidgeEnabled Provider<TriState> nuxEnabledProvider, RidgeOptInController ridgeOptInController) {
        this.nuxEnabledProvider = nuxEnabledProvider;
        this.seenTracker = seenTracker;
        this.ridgeOptInController = ridgeOptInController;
    }

    @Override
    public void attach(Context context, ViewGroup viewGroup, ComposerDataProviders$ConfigurationProvider configurationProvider,
            ComposerDataProviders$CompositionProvider compositionProvider, ComposerDataProviders$PrivacyDataProvider privacyDataProvider, ComposerDataProviders$TargetDataProvider targetDataProvider) {
        this.context = context;
        this.footerView = (ViewGroup) viewGroup.findViewById(R.id.composer_footer);
        if (this.footerView != null) {
            this.minutiaeButton = this.footerView.findViewById(R.id.minutiae_button);
        }
        this.context = context;
        this.configurationProvider = configurationProvider;
        this.compositionProvider = compositionProvider;
        this.targetDataProvider = targetDataProvider;
        // Must run before getInterstitialState or dismiss, whose tracker calls throw when no key
        // is set.
        this.seenTracker.setPrefKey(ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
    }

    /**
     * context is set by attach and cleared by detach, so this stands for being attached.
     */
    private boolean hasContext() {
        return this.context != null;
    }

    @Override
    public void detach() {
        // bubbleView is only dropped here, not hidden; call dismiss first to take a showing bubble
        // off screen.
        this.footerView = null;
        this.minutiaeButton = null;
        this.context = null;
        this.configurationProvider = null;
        this.compositionProvider = null;
        this.targetDataProvider = null;
        this.bubbleView = null;
    }

    @Override
    public void showBubble() {
        // Throws IllegalStateException unless attached. minutiaeButton is used unchecked, which
        // the non-null and visible checks in getInterstitialState cover when they returned
        // ELIGIBLE.
        Preconditions.checkState(hasContext());
        this.bubbleView = new NuxBubbleView(this.context);
        // Resources are fetched through the context on every call, which is why the attached check
        // comes first.
        this.bubbleView.setBubbleBody(this.context.getResources().getString(R.string.ridge_nux_bubble_text));
        this.bubbleView.setNubPosition(0);
        // -2 is WRAP_CONTENT for width and height; rule 2 (ABOVE) puts the bubble over the button
        // and rule 14 (CENTER_HORIZONTAL) centres it.
        RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(-2, -2);
        bubbleParams.addRule(2, this.minutiaeButton.getId());
        bubbleParams.addRule(14);
        // Added before show so the first layout after the bubble joins the footer runs the
        // listener, which sets the pointer's left margin once and unregisters.
        this.bubbleView.getViewTreeObserver().addOnGlobalLayoutListener(new RidgeNuxBubbleInterstitialController$1(this));
        FrameLayout.LayoutParams params = RidgeNuxBubbleInterstitialController.this.bubbleView.getPointerLayoutParams();
        // 80 is Gravity.BOTTOM, so the pointer sits on the bubble's lower edge, toward the button.
        params.gravity |= 80;
        this.bubbleView.setPointerLayoutParams(params);
        this.bubbleView.setLayoutParams(bubbleParams);
        this.bubbleView.show(this.footerView);
    }

    @Override
    public void dismiss(boolean userInteraction) {
        // After detach this throws, even if a bubble is still on screen.
        Preconditions.checkState(hasContext());
        if (this.bubbleView != null) {
            this.bubbleView.hide();
            this.bubbleView = null;
        }
        // Only user dismissals count; with the tracker's maximum of 1, one such dismissal stores 1
        // and shouldShow then returns false.
        if (userInteraction) {
            this.seenTracker.incrementSeenCount();
        }
    }

    @Override
    public String getId() {
        return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
    }

    /**
     * No state class, and restoreState ignores its argument, so nothing about the bubble is
     * restored.
     */
    public Class<? extends Parcelable> getStateClass() {
        return null;
    }

    public void restoreState(Parcelable state) {
    }

    /**
     * Checks run in order and the first failure returns INELIGIBLE: attached, seen count below the
     * maximum, not opted in, button present and VISIBLE, target undirected or a user, gating flag
     * true with false as the fallback, tip not suppressed, no user content, composer type not
     * SHARE. The trigger argument is unused.
     */
    public InterstitialController.InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
        if (!hasContext()) {
            return InterstitialController.InterstitialControllerState.INELIGIBLE;
        }
        if (!this.seenTracker.shouldShow()) {
            return InterstitialController.InterstitialControllerState.INELIGIBLE;
        }
        boolean shouldBeHiddenIfUserIsOptedIn = this.ridgeOptInController.isOptedIn();
        if (shouldBeHiddenIfUserIsOptedIn) {
            return InterstitialController.InterstitialControllerState.INELIGIBLE;
        }
        if (this.minutiaeButton != null) {
            // The ternary-and-null test is true exactly when visibility is 0, View.VISIBLE.
            if ((this.minutiaeButton.getVisibility() == 0 ? 1 : null) != null) {
                boolean canShowTip;
                // Needs attach to have supplied a non-null target provider; only the context was
                // checked above.
                if (this.targetDataProvider.getTargetData().targetType == TargetType.UNDIRECTED || this.targetDataProvider.getTargetData().targetType == TargetType.USER) {
                    canShowTip = this.nuxEnabledProvider.get().asBoolean(false);
                } else {
                    canShowTip = false;
                }
                // Each later step runs only while canShowTip is still true, so the composition is
                // not queried once an earlier check fails.
                if (canShowTip) {
                    canShowTip = !this.compositionProvider.getComposition().isTipSuppressed();
                } else {
                    canShowTip = false;
                }
                if (canShowTip) {
                    canShowTip = !this.compositionProvider.getComposition().hasUserContent();
                } else {
                    canShowTip = false;
                }
                if (canShowTip) {
                    // Same ternary form: true for any composer type except SHARE.
                    if ((this.configurationProvider.getConfiguration().composerType != ComposerType.SHARE ? 1 : null) != null) {
                        return InterstitialController.InterstitialControllerState.ELIGIBLE;
                    }
                }
                return InterstitialController.InterstitialControllerState.INELIGIBLE;
            }
        }
        return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    /**
     * The only trigger offered is the COMPOSER action.
     */
    public ImmutableList<InterstitialTrigger> getTriggers() {
        return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
    }

    public Intent createIntent(Context context) {
        return null;
    }

    public long getDelay() {
        return 0;
    }

    public ImmutableMap<String, String> getLoggingParams() {
        return null;
    }

    /**
     * Every event yields NONE, so composer events never change the bubble through this method.
     */
    @Override
    public ComposerTip$Action onComposerEvent(ComposerEvent event) {
        return ComposerTip$Action.NONE;
    }
}
