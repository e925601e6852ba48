/*
 * Dialog for the sprout whose back press records "tap_back_button" as the tap point and calls the
 * fragment's cancel(). That animates the sprout closed rather than dismissing it at once.
 */
package com.facebook.feed.util.composer.launch;

import android.app.Dialog;
import android.content.Context;

import com.facebook.analytics.NavigationLogger;

class UnifiedPublisherSproutFragment$2 extends Dialog {
    final UnifiedPublisherSproutFragment fragment;

    UnifiedPublisherSproutFragment$2(UnifiedPublisherSproutFragment unifiedPublisherSproutFragment, Context context, int theme) {
        super(context, theme);
        this.fragment = unifiedPublisherSproutFragment;
    }

    @Override
    public void onBackPressed() {
        this.fragment.navigationLogger.get().setTapPoint("tap_back_button");
        this.fragment.cancel();
    }
}
