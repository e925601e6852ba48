/*
 * Drives the open and close animation from one spring whose value runs from 0 (closed) to 1
 * (open). On each update the container and the primary fab fade with the value, and the primary
 * fab turns up to a full rotation. Every other launcher slides from its stored offset back to its
 * laid-out place. Offsets are set by the fragment's global-layout listener, and a launcher without
 * one is not moved.
 */
package com.facebook.feed.util.composer.launch;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringUtil;
import com.nineoldandroids.view.ViewHelper;

import java.util.Map;

class UnifiedPublisherSproutFragment$SpringListener extends SimpleSpringListener {
    final UnifiedPublisherSproutFragment fragment;

    private UnifiedPublisherSproutFragment$SpringListener(UnifiedPublisherSproutFragment unifiedPublisherSproutFragment) {
        this.fragment = unifiedPublisherSproutFragment;
    }

    UnifiedPublisherSproutFragment$SpringListener(UnifiedPublisherSproutFragment unifiedPublisherSproutFragment, byte b) {
        this(unifiedPublisherSproutFragment);
    }

    @Override
    public final void onSpringUpdate(Spring spring) {
        float progress = (float) spring.getCurrentValue();
        ViewHelper.setAlpha(this.fragment.container, progress);
        // Found by the identical primaryFab key, which the fragment added last to launcherInfos.
        UnifiedPublisherSproutFragment$LauncherInfo primaryInfo = this.fragment.launcherInfos.get(this.fragment.primaryFab);
        ViewHelper.setAlpha(primaryInfo.view.getFabView(), progress);
        // Maps progress onto 0 to 360 degrees. Example: 0.25 gives 90 degrees.
        ViewHelper.setRotation(primaryInfo.view.getFabView(), (float) SpringUtil.mapValueFromRangeToRange((double) progress, 0.0d, 1.0d, 0.0d, 360.0d));
        for (Map.Entry<FabSpec, UnifiedPublisherSproutFragment$LauncherInfo> entry : this.fragment.launcherInfos.entrySet()) {
            // The primary fab does not move; it only fades and spins.
            if (entry.getKey() != this.fragment.primaryFab) {
                UnifiedPublisherSproutFragment$LauncherInfo launcherInfo = entry.getValue();
                if (launcherInfo.translationOffset.isPresent()) {
                    // translationY is offset times (1 minus progress): at 0 the view sits on the
                    // primary's spot and at 1 in its own place. Example: offset 210 at progress
                    // 0.5 gives 105.
                    ViewHelper.setTranslationY(launcherInfo.view, ((float) (launcherInfo.translationOffset.get()).intValue()) - (((float) (launcherInfo.translationOffset.get()).intValue()) * progress));
                }
            }
        }
    }

    public final void onSpringAtRest(Spring spring) {
        // Only rest at 0, the closed state, calls dismiss(). Rest at 1 leaves the sprout open.
        if (spring.currentValueIs(0.0d)) {
            this.fragment.dismiss();
        }
    }
}
