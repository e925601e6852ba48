/*
 * Counts requests to force the player chrome invisible or visible. It stores the resulting state
 * and the number of outstanding hide requests in ManualChromeControlPlugin, and calls
 * applyChromeState to push the state out.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPChromeStateEvent;
import com.facebook.video.player.events.RVPChromeStateEvent$State;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class ManualChromeControlPlugin$ChromeStateEventSubscriber extends RichVideoPlayerEventSubscriber<RVPChromeStateEvent> {
    final ManualChromeControlPlugin plugin;

    private ManualChromeControlPlugin$ChromeStateEventSubscriber(ManualChromeControlPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    ManualChromeControlPlugin$ChromeStateEventSubscriber(ManualChromeControlPlugin plugin, byte b) {
        this(plugin);
    }

    public final void handleEvent(RVPChromeStateEvent event) {
        onChromeStateChanged(event);
    }

    // Hide requests are counted; the chrome becomes visible again only once every hide request is released.
    private void onChromeStateChanged(RVPChromeStateEvent event) {
        // DEFAULT events are ignored and leave both the state and the count alone.
        if (event.state != RVPChromeStateEvent$State.DEFAULT) {
            if (event.state == RVPChromeStateEvent$State.ALWAYS_INVISIBLE) {
                if (this.plugin.chromeState == RVPChromeStateEvent$State.ALWAYS_INVISIBLE) {
                    this.plugin.invisibleRequestCount++;
                } else {
                    this.plugin.chromeState = RVPChromeStateEvent$State.ALWAYS_INVISIBLE;
                    this.plugin.invisibleRequestCount = 1;
                    this.plugin.applyChromeState();
                }
            } else if (--this.plugin.invisibleRequestCount <= 0) {
                // A release with no hide pending drives the count to -1; it is reset to 0 and
                // visibility is applied again.
                this.plugin.invisibleRequestCount = 0;
                this.plugin.chromeState = RVPChromeStateEvent$State.ALWAYS_VISIBLE;
                this.plugin.applyChromeState();
            }
        }
    }

    public final Class<RVPChromeStateEvent> getEventClass() {
        return RVPChromeStateEvent.class;
    }
}
