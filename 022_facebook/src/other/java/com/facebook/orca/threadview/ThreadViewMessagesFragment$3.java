/*
 * Banner listener that calls the fragment's showVoipNux when the VoIP NUX banner is clicked. It
 * keeps no state besides the fragment.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.banner.VoipNuxBannerNotification$Listener;

class ThreadViewMessagesFragment$3 implements VoipNuxBannerNotification$Listener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$3(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onBannerClicked() {
        this.fragment.showVoipNux();
    }
}
