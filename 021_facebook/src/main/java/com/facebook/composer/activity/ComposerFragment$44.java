/*
 * On the status view's first global layout, logs that composer text is ready, both as an analytics
 * event tagged with the session id and as a performance mark.
 */
package com.facebook.composer.activity;

import android.view.ViewTreeObserver;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;

class ComposerFragment$44 implements ViewTreeObserver.OnGlobalLayoutListener {
    final ComposerFragment fragment;

    ComposerFragment$44(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_TEXT_READY, this.fragment.composerModel.composition.getSessionId());
        this.fragment.performanceLogger.markTextReady();
        // The listener is removed after one run, so the readiness event is logged once per
        // registration.
        this.fragment.statusView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
