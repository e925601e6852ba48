/*
 * Click handler for the attribution row. If the attributed app is installed it asks the listener
 * to reply, otherwise to install, then logs the tap with the matching button name.
 */
package com.facebook.messaging.attribution;

import android.view.View;

import com.facebook.messaging.model.attribution.ContentAppAttribution;

class PlatformAttributionView$1 implements View.OnClickListener {
    final PlatformAttributionView view;

    PlatformAttributionView$1(PlatformAttributionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        String button;
        // Assumes setMessage has already run; a click before that would hit a null message.
        ContentAppAttribution contentAppAttribution = this.view.message.contentAppAttribution;
        // isAppInstalled was last set by updateCallToAction, so the choice matches the label
        // currently shown.
        if (this.view.isAppInstalled) {
            if (this.view.listener != null) {
                this.view.listener.onReplyClick(this.view.message);
            }
            button = "reply";
        } else {
            if (this.view.listener != null) {
                this.view.listener.onInstallClick(this.view.message);
            }
            button = "install";
        }
        // The tap is logged even when no listener is set.
        this.view.platformAttributionLogging.logTapOnAttributionLink(contentAppAttribution.appId, this.view.message.id, button);
    }
}
