/*
 * Assisted factory for the check-in footer controller. The caller supplies the tip manager, lazy
 * view, listener and data provider. The context, network manager, check-in capability and tip-seen
 * tracker come from the injector or static accessors. Each create call builds a new controller,
 * which registers its tip during construction.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.composer.capability.ComposerCheckinCapability;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

public class ComposerCheckInFooterBarControllerProvider extends AbstractAssistedProvider<ComposerCheckInFooterBarController> {
    public final ComposerCheckInFooterBarController create(
            TipManager tipManager,
            LazyFooterView<BadgeableFooterButton> lazyFooterView,
            ComposerCheckInFooterBarController$Listener listener,
            ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider) {
        return new ComposerCheckInFooterBarController(tipManager, lazyFooterView, listener, dataProvider, (Context) getInstance(Context.class), (FbNetworkManager) FbNetworkManager.getInstance(this), (ComposerCheckinCapability) ComposerCheckinCapability.getInstance(), (TipSeenTracker) TipSeenTracker.getInstance(this));
    }
}
