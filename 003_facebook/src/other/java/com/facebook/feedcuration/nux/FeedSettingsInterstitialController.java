/*
 * Interstitial controller whose eligibility rests on the injected main-tab intro controller, and
 * which passes shown and dismissed events back to it. It registers two triggers: an unfollow
 * action is eligible only once the main-tab intro has been shown, and more-tab navigation only
 * when the main-tab controller reports eligibility for that tab.
 */
package com.facebook.feedcuration.nux;

import android.os.Parcelable;

import com.facebook.interstitial.manager.AbstractActivityContentInterstitialController;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedSettingsInterstitialController implements AbstractActivityContentInterstitialController, InterstitialController {
    private boolean hasBeenShown = false;
    private final FeedSettingsMainTabNuxController mainTabNuxController;

    @Inject
    public FeedSettingsInterstitialController(FeedSettingsMainTabNuxController mainTabNuxController) {
        this.mainTabNuxController = mainTabNuxController;
    }

    /**
     * The same constant id string is returned on every call.
     */
    public final String getInterstitialId() {
        return "2461";
    }

    public final Class<? extends Parcelable> getSavedStateClass() {
        return null;
    }

    public final void restoreState(Parcelable parcelable) {
    }

    /**
     * Any action other than the two registered triggers yields INELIGIBLE.
     */
    public final InterstitialController.InterstitialControllerState getEligibility(InterstitialTrigger interstitialTrigger) {
        switch (interstitialTrigger.action) {
            case UNFOLLOW_IN_NFX:
                return mainTabNuxController.hasBeenShown() ?
                        InterstitialControllerState.ELIGIBLE : InterstitialControllerState.INELIGIBLE;
            case TAB_NAVIGATION_MORE:
                return mainTabNuxController.isEligibleForMoreTab() ?
                        InterstitialControllerState.ELIGIBLE : InterstitialControllerState.INELIGIBLE;
            default:
                return InterstitialControllerState.INELIGIBLE;
        }
    }

    public final ImmutableList<InterstitialTrigger> getTriggers() {
        // Both triggers are built with a zero byte as their second argument.
        return com.google.common.collect.ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.UNFOLLOW_IN_NFX, (byte) 0), new InterstitialTrigger(InterstitialTrigger.Action.TAB_NAVIGATION_MORE, (byte) 0));
    }

    public final ImmutableMap<String, String> getParameters() {
        return ImmutableMap.of();
    }

    public final long getImpressionInterval() {
        return 0;
    }

    /**
     * Shown and dismissed events go to the main-tab controller, the same object getEligibility
     * consults.
     */
    public final void onInterstitialShown() {
        mainTabNuxController.markShown();
    }

    public final void onInterstitialDismissed() {
        mainTabNuxController.markDismissed();
    }
}
