/*
 * Global-layout listener that finishes opening the sprout once its views have positions. It
 * unregisters itself and reads the primary fab's screen top. For every launcher, the primary
 * included, it stores how far down that view must shift to sit on the primary's spot plus
 * fab_fill_padding. It then sets the spring's end value to 1, and the spring listener animates
 * each view from that offset back to its own place.
 */
package com.facebook.feed.util.composer.launch;

import android.view.ViewTreeObserver;

import com.facebook.R;
import com.google.common.base.Optional;

import java.util.Iterator;

class UnifiedPublisherSproutFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final UnifiedPublisherSproutFragment fragment;

    UnifiedPublisherSproutFragment$1(UnifiedPublisherSproutFragment unifiedPublisherSproutFragment) {
        this.fragment = unifiedPublisherSproutFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Until the fragment has a view, nothing happens and the listener stays registered, so it
        // runs again on the next layout pass.
        if (this.fragment.getView() != null) {
            this.fragment.container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // One two-element array is reused for every getLocationOnScreen call; index 1 holds
            // the screen y.
            int[] primaryTopPosition = new int[]{0, 0};
            this.fragment.launcherInfos.get(this.fragment.primaryFab).view.getLocationOnScreen(primaryTopPosition);
            int y = primaryTopPosition[1];
            Iterator it = this.fragment.launcherInfos.values().iterator();
            while (it.hasNext()) {
                UnifiedPublisherSproutFragment$LauncherInfo launcherInfo = (UnifiedPublisherSproutFragment$LauncherInfo) it.next();
                launcherInfo.view.getLocationOnScreen(primaryTopPosition);
                // The offset is primary top plus padding minus this view's top. Example: primary
                // top 800, padding 10 and view top 600 give 210, and the primary itself gets 10.
                launcherInfo.translationOffset = Optional.of(Integer.valueOf(((y + this.fragment.getResources().getDimensionPixelSize(R.dimen.fab_fill_padding)) - primaryTopPosition[1]) + 0));
            }
            this.fragment.spring.setEndValue(1.0d);
        }
    }
}
