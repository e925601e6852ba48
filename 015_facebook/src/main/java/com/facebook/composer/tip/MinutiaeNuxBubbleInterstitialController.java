/*
 * Decides whether the composer should offer a bubble beside the footer's minutiae button, and
 * draws and removes that bubble. attach stores the composer's data providers, finds the footer and
 * button, and points the seen tracker at this controller's preference key; detach drops these
 * references again. getInterstitialState answers the interstitial manager from the button's
 * visibility, the seen count, the target type, a gating flag and the draft's state. show builds a
 * NuxBubbleView above the button, and hide removes it and counts user dismissals, while the layout
 * listener in MinutiaeNuxBubbleInterstitialController$1 aims the bubble's pointer once positions
 * are known.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders$CompositionProvider;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$PrivacyDataProvider;
import com.facebook.composer.ComposerDataProviders$TargetDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.minutiae.IsMinutiaeNuxEnabled;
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

public class MinutiaeNuxBubbleInterstitialController implements ComposerInterstitialTip {
    private Context context;
    private final TipSeenTracker seenTracker;
    private ComposerDataProviders$ConfigurationProvider configurationProvider;
    private ComposerDataProviders$CompositionProvider compositionProvider;
    private ComposerDataProviders$TargetDataProvider targetDataProvider;
    private Resources resources;

    private ViewGroup footerView;
    /**
     * Package-private, as is bubbleView, so the layout listener in
     * MinutiaeNuxBubbleInterstitialController$1 can read their positions; null until attach finds
     * it, and null again after detach.
     */
    View minutiaeButton;
    NuxBubbleView bubbleView;
    /**
     * Read on each eligibility check, so a change in the gating value applies from the next check
     * on.
     */
    private final Provider<TriState> nuxEnabledProvider;

    @Inject
    public MinutiaeNuxBubbleInterstitialController(TipSeenTracker seenTracker, @IsMinutiaeNuxEnabled Provider<TriState> nuxEnabledProvider) {
        this.nuxEnabledProvider = nuxEnabledProvider;
        this.seenTracker = seenTracker;
    }

    public void attach(Context context, ViewGroup viewGroup, ComposerDataProviders$ConfigurationProvider configurationProvider,
            ComposerDataProviders$CompositionProvider compositionProvider, ComposerDataProviders$PrivacyDataProvider privacyDataProvider, ComposerDataProviders$TargetDataProvider targetDataProvider) {
        this.context = context;
        // Resources are read once here so show can load its strings without going through
        // the context.
        this.resources = this.context.getResources();
        this.footerView = (ViewGroup) viewGroup.findViewById(R.id.composer_footer);
        // Without a footer the button is not looked up. getInterstitialState treats a null button
        // as INELIGIBLE, so show is never reached in that case.
        if (this.footerView != null) {
            this.minutiaeButton = this.footerView.findViewById(R.id.minutiae_button);
        }
        this.configurationProvider = configurationProvider;
        this.compositionProvider = compositionProvider;
        this.targetDataProvider = targetDataProvider;
        // shouldShow and incrementSeenCount throw when no key is set, so attach must run before
        // getInterstitialState or hide.
        this.seenTracker.setPrefKey(ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
    }

    /**
     * Serves as the attached test: attach sets targetDataProvider and detach clears it, so show
     * and hide fail their state check after detach.
     */
    private boolean hasTargetData() {
        return targetDataProvider != null;
    }

    @Override
    public void detach() {
        // resources is not cleared here, so it keeps the Resources of the last attached context.
        this.footerView = null;
        this.minutiaeButton = null;
        this.context = null;
        this.configurationProvider = null;
        this.compositionProvider = null;
        this.targetDataProvider = null;
        this.bubbleView = null;
    }

    @Override
    public void show() {
        // Throws IllegalStateException unless attached. minutiaeButton is used without a null
        // check, relying on getInterstitialState having found it present and visible before
        // returning ELIGIBLE.
        Preconditions.checkState(hasTargetData());
        this.bubbleView = new NuxBubbleView(this.context);
        this.bubbleView.setBubbleBody(this.resources.getString(R.string.composer_minutiae_education_text));
        this.bubbleView.setContentDescription(this.resources.getString(R.string.composer_minutiae_nux_accessibility));
        this.bubbleView.setNubPosition(0);
        RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Rule 2 is RelativeLayout.ABOVE, placing the bubble over the button; rule 14 is
        // CENTER_HORIZONTAL, centring it in its parent.
        bubbleParams.addRule(2, this.minutiaeButton.getId());
        bubbleParams.addRule(14);
        // Registered before attachTo so the first layout pass after the bubble joins the footer
        // runs the listener, which needs real positions to set the pointer's left margin.
        this.bubbleView.getViewTreeObserver().addOnGlobalLayoutListener(new MinutiaeNuxBubbleInterstitialController$1(this));
        FrameLayout.LayoutParams params = MinutiaeNuxBubbleInterstitialController.this.bubbleView.getPointerLayoutParams();
        // 80 is Gravity.BOTTOM, so the pointer sits on the bubble's lower edge, facing the button
        // below it.
        params.gravity |= 80;
        this.bubbleView.setPointerLayoutParams(params);
        this.bubbleView.setLayoutParams(bubbleParams);
        this.bubbleView.attachTo(this.footerView);
    }

    @Override
    public void hide(boolean userInteraction) {
        // Throws after detach, since targetDataProvider is then null.
        Preconditions.checkState(hasTargetData());
        if (this.bubbleView != null) {
            this.bubbleView.dismiss();
            this.bubbleView = null;
        }
        // Only user dismissals count as seen. With the tracker's maximum of 1, one such dismissal
        // moves the stored count from 0 to 1, and shouldShow then returns false, so the bubble is
        // not offered again.
        if (userInteraction) {
            this.seenTracker.incrementSeenCount();
        }
    }

    @Override
    public String getInterstitialId() {
        return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
    }

    /**
     * No state class, and onRestoreState ignores its argument, so nothing about the bubble is
     * restored.
     */
    public Class<? extends Parcelable> getStateClass() {
        return null;
    }

    public void onRestoreState(Parcelable state) {
    }

    /**
     * Every check must pass for ELIGIBLE, in this order: attached, button present and VISIBLE (0),
     * seen count below the maximum, target undirected or a user, gating flag true with false as
     * the fallback, composition not excluding tips and empty, and composer type not SHARE. Any
     * failure gives INELIGIBLE; the trigger argument is never read.
     */
    public InterstitialController.InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
        if (!hasTargetData()) {
            return InterstitialController.InterstitialControllerState.INELIGIBLE;
        }
        if (this.minutiaeButton == null || this.minutiaeButton.getVisibility() != 0) {
            return InterstitialController.InterstitialControllerState.INELIGIBLE;
        }
        if (!this.seenTracker.shouldShow()) {
            return InterstitialController.InterstitialControllerState.INELIGIBLE;
        }
        boolean canShowTip = (this.targetDataProvider.getTargetData().targetType == TargetType.UNDIRECTED || this.targetDataProvider.getTargetData().targetType == TargetType.USER) && this.nuxEnabledProvider.get().asBoolean(false) && !this.compositionProvider.getComposition().excludesNuxTips();
        if (canShowTip && this.compositionProvider.getComposition().isEmpty()) {
            if (!(this.configurationProvider.getConfiguration().composerType == ComposerType.SHARE)) {
                return InterstitialController.InterstitialControllerState.ELIGIBLE;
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

    public Intent getIntent(Context context) {
        return null;
    }

    public long getMinDelayMillis() {
        return 0;
    }

    public ImmutableMap<String, String> getLoggingParams() {
        return null;
    }

    /**
     * Every event yields NONE, so composer events never change the bubble through this method.
     */
    @Override
    public ComposerTip$Action handleEvent(ComposerEvent event) {
        return ComposerTip$Action.NONE;
    }
}
