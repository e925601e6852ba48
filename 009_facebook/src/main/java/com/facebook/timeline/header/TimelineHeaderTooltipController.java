/*
 * Decides whether to show a profile-photo tooltip above a timeline header view, and keeps one
 * lazily built Tooltip for reuse. maybeShowTooltip checks a shared preference, that the viewer is
 * on their own timeline, that header data has loaded and that there was no earlier dismissal. It
 * then asks getTooltipTextResId for text: add-photo for a silhouette picture, update-photo when
 * the interstitial manager offers a controller for the timeline trigger, otherwise -1.
 * clearProfilePhotoFields empties the photo data pushed into that controller.
 */
package com.facebook.timeline.header;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prefs.TimelinePreferencesKeys;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class TimelineHeaderTooltipController {
    /**
     * Set by the tooltip's dismiss listener and never reset here, so once it is true
     * maybeShowTooltip does nothing more for this instance.
     */
    boolean tooltipDismissed = false;
    private final Context context;
    private final InterstitialManager interstitialManager;
    private final FbSharedPreferences sharedPreferences;
    private Optional<Tooltip> tooltip = Optional.absent();
    /**
     * Holds the controller returned for the timeline trigger by the last non-silhouette
     * getTooltipTextResId call, and may be null.
     */
    private ProfilePictureNuxBubbleInterstitialController nuxBubbleController;

    private static TimelineHeaderTooltipController createInstance(InjectorLike injectorLike) {
        return new TimelineHeaderTooltipController(injectorLike.getInstance(Context.class), InterstitialManager.getInstance(injectorLike), FbSharedPreferencesImpl.getInstance(injectorLike));
    }

    /**
     * Builds a new instance on each call rather than returning a shared one.
     */
    public static TimelineHeaderTooltipController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public TimelineHeaderTooltipController(Context context, InterstitialManager interstitialManager, FbSharedPreferences fbSharedPreferences) {
        this.context = context;
        this.interstitialManager = interstitialManager;
        this.sharedPreferences = fbSharedPreferences;
    }

    public final void maybeShowTooltip(TimelineContext timelineContext, TimelineHeaderUserData timelineHeaderUserData, View view) {
        // The preference defaults to true when unset, so tooltips show unless the key was stored
        // as false.
        if (this.sharedPreferences.getBoolean(TimelinePreferencesKeys.SHOW_TOOLTIPS_KEY, true) && timelineContext.isViewerSelf() && !timelineHeaderUserData.isStillLoading() && !this.tooltipDismissed) {
            int textResId = getTooltipTextResId(timelineHeaderUserData);
            if (textResId != -1) {
                if (!this.tooltip.isPresent()) {
                    Tooltip tooltip = new Tooltip(this.context, 2);
                    tooltip.setPosition(PopoverWindow.Position.ABOVE);
                    tooltip.setAutoHideDelay(-1);
                    tooltip.setAnchorView(view);
                    tooltip.setOnDismissListener(new PopoverWindow.OnDismissListener() {
                        @Override
                        public final boolean onDismiss(PopoverWindow popoverWindow) {
                            TimelineHeaderTooltipController.this.tooltipDismissed = true;
                            return false;
                        }
                    });
                    this.tooltip = Optional.of(tooltip);
                }
                // The title is set on every call, so a reused tooltip switches from add-photo to
                // update-photo text once the picture stops being a silhouette.
                this.tooltip.get().setTitle(textResId);
                this.tooltip.get().show();
            }
        }
    }

    @VisibleForTesting
    private int getTooltipTextResId(TimelineHeaderUserData timelineHeaderUserData) {
        boolean shouldShow;
        // Silhouette pictures return early, so the interstitial manager is not consulted and
        // nuxBubbleController keeps its earlier value.
        if (timelineHeaderUserData.isProfilePictureSilhouette()) {
            return R.string.timeline_add_profile_photo;
        }
        this.nuxBubbleController = this.interstitialManager.getInterstitialControllerForId("3336", ProfilePictureNuxBubbleInterstitialController.class);
        this.nuxBubbleController.setProfilePhotoFields(timelineHeaderUserData.getProfilePhoto());
        // Photo fields go to the controller found by id first; this lookup then replaces the field
        // with whatever the manager picks for the TIMELINE trigger.
        this.nuxBubbleController = this.interstitialManager.getControllerForTrigger(new InterstitialTrigger(InterstitialTrigger.Action.TIMELINE), ProfilePictureNuxBubbleInterstitialController.class);
        if (this.nuxBubbleController != null) {
            // The interstitial is marked shown here, before the caller displays the tooltip.
            this.interstitialManager.getImpressionTracker().markShown(this.nuxBubbleController.getInterstitialId());
            shouldShow = true;
        } else {
            shouldShow = false;
        }
        if (shouldShow) {
            return R.string.timeline_update_profile_photo;
        }
        return -1;
    }

    /** Takes down the tooltip when it shows (the header is unbound). */
    public final void hideNux() {
        if (this.tooltip.isPresent()) {
            this.tooltip.get().dismiss();
        }
    }

    public final void clearProfilePhotoFields() {
        if (this.nuxBubbleController != null) {
            // Skipped when no controller is held, as before any non-silhouette lookup or after the
            // trigger lookup returned null.
            this.nuxBubbleController.setProfilePhotoFields((FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields) null);
        }
    }
}
