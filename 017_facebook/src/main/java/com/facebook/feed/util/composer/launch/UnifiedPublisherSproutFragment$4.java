/*
 * Click listener on the sprout container: a tap there records "tap_outside" as the tap point, then
 * cancel() animates the sprout closed.
 */
package com.facebook.feed.util.composer.launch;

import android.view.View;

import com.facebook.analytics.NavigationLogger;

class UnifiedPublisherSproutFragment$4 implements View.OnClickListener {
    final UnifiedPublisherSproutFragment fragment;

    UnifiedPublisherSproutFragment$4(UnifiedPublisherSproutFragment unifiedPublisherSproutFragment) {
        this.fragment = unifiedPublisherSproutFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.navigationLogger.get().setTapPoint("tap_outside");
        this.fragment.cancel();
    }
}
