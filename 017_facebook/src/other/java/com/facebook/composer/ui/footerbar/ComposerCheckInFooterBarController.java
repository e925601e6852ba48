/*
 * Controls the composer's check-in footer button and registers a tag-place tip for it. updateView
 * shows the button only while the data provider is still reachable and check-in is supported. It
 * marks the button active when the user is checked in and refreshes a count badge from the
 * tag-place count. The constructor registers a tip controller with the tip manager; that tip
 * controller reads this class's package-visible fields and calls isCheckInAvailable and
 * getHintResId. Every provider read goes through a weak reference, and a collected provider hides
 * the button or falls back to defaults.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.composer.capability.ComposerCheckinCapability;
import com.facebook.composer.event.ComposerEvent;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.composer.tip.Tip;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.inject.Assisted;
import com.facebook.places.checkin.animations.TagPlaceAnimationView;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ComposerCheckInFooterBarController extends ComposerFooterBarControllerBase {
    /**
     * Returned by getEvents; the same two events as the other footer controllers, first draw and
     * dataset change.
     */
    private static final ImmutableList<ComposerEvent> events = ImmutableList.of(ComposerEvent.ON_FIRST_DRAW, ComposerEvent.ON_DATASET_CHANGE);

    final LazyFooterView<BadgeableFooterButton> footerView;
    final Context context;
    private final ComposerCheckinCapability checkinCapability;
    private final View.OnClickListener clickListener = new ComposerCheckInFooterBarController$1(this);
    /**
     * Weak, so the provider is not kept alive by this controller; every reader checks it for null.
     */
    final WeakReference<ComposerCheckInFooterBarController$CheckInFooterDataProvider> providerRef;
    final FbNetworkManager networkManager;
    final ComposerCheckInFooterBarController$Listener listener;
    /**
     * Keyed to the tag-place tip preference in registerTip; the tip controller checks it and marks
     * the tip seen.
     */
    final TipSeenTracker tipSeenTracker;

    @Inject
    public ComposerCheckInFooterBarController(
            @Assisted TipManager tipManager,
            @Assisted LazyFooterView<BadgeableFooterButton> lazyFooterView,
            @Assisted ComposerCheckInFooterBarController$Listener listener,
            @Assisted ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider,
            Context context,
            FbNetworkManager networkManager,
            ComposerCheckinCapability checkinCapability,
            TipSeenTracker tipSeenTracker) {
        this.tipSeenTracker = tipSeenTracker;
        this.providerRef = new WeakReference<ComposerCheckInFooterBarController$CheckInFooterDataProvider>(dataProvider);
        this.context = context;
        this.networkManager = networkManager;
        this.checkinCapability = checkinCapability;
        this.listener = listener;
        this.footerView = lazyFooterView;
        // registerTip uses tipSeenTracker, so it has to run after that field is assigned.
        registerTip(tipManager);
    }

    @Override
    protected final ImmutableList<ComposerEvent> getEvents() {
        return events;
    }

    @Override
    public final void updateView() {
        ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = providerRef.get();

        // A collected provider and unsupported check-in are handled the same way: the button is
        // hidden.
        if (dataProvider == null || !isCheckInAvailable()) {
            footerView.hide();
            return;
        }

        // The active state mirrors whether the user is checked in; the click handler is reattached
        // on every visible update.
        footerView.getView().setActive(dataProvider.isCheckedIn());
        footerView.getView().setVisibility(View.VISIBLE);
        footerView.getView().setOnClickListener(clickListener);
        updateBadge();
    }

    private void updateBadge() {
        ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = providerRef.get();
        if (dataProvider == null) {
            return;
        }

        // An absent count becomes 0. For example, a present count of 3 shows the badge with 3,
        // while an absent count or 0 hides the badge.
        int tagPlaceCount =
                dataProvider.getTagPlaceCount().isPresent() ? dataProvider.getTagPlaceCount().get()
                        : 0;
        if (tagPlaceCount != 0) {
            BadgeableFooterButton button = footerView.getView();
            // The badge view is cast to the tag-place animation view, so the button's badge must
            // be of that type.
            TagPlaceAnimationView badgeView = (TagPlaceAnimationView) button.getBadgeView();
            badgeView.setCount(tagPlaceCount);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            footerView.getView().hideBadge();
        }
    }

    final boolean isCheckInAvailable() {
        ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = providerRef.get();
        // Support depends on the target type, whether location is shareable, and the provider's
        // boolean getter. A collected provider means check-in is unavailable.
        return dataProvider == null ? false :
                checkinCapability.isCheckinSupported(
                    dataProvider.getTargetType(),
                    dataProvider.isLocationShareable(),
                    dataProvider.getBooleanGetter());
    }

    private void registerTip(TipManager tipManager) {
        // The preference key is set before the tip controller exists, so every check and mark uses
        // this key.
        tipSeenTracker.setPrefKey(ComposerPrefKeys.TAG_PLACE_TIP);
        ComposerCheckInFooterBarController$2 tipController = new ComposerCheckInFooterBarController$2(this);

        tipManager.register(Tip.TAG_PLACE_AFTER_PHOTO, tipController);
    }

    final int getHintResId() {
        // The photos string is the default; it is used for other composition types and when the
        // provider has been collected. Only video and single photo get their own strings.
        int res = R.string.composer_hint_tag_place_to_photos;
        ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = providerRef.get();
        if (dataProvider != null) {
            switch (dataProvider.getCompositionType()) {
                case VIDEO:
                    res = R.string.composer_hint_tag_place_to_video;
                    break;
                case SINGLE_PHOTO:
                    res = R.string.composer_hint_tag_place_to_photo;
                    break;
            }
        }
        return res;
    }
}
