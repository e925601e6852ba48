/*
 * Stops the controls from autohiding while the user interacts with the chrome and schedules
 * autohide again when the interaction ends.
 */
package com.facebook.video.player;

class FullScreenVideoPlayer$5 implements FullScreenChromeInteractionListener {
    final FullScreenVideoPlayer player;
    boolean interacting;

    FullScreenVideoPlayer$5(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
        this.interacting = false;
    }

    @Override
    public void onInteractionStart() {
        this.player.cancelAutohide();
        this.interacting = true;
    }

    @Override
    public void onInteractionEnd(boolean force) {
        // The test reduces to !interacting || force. A forced end always reschedules; an unforced
        // end during an interaction is ignored.
        if (!this.interacting || (this.interacting && force)) {
            this.player.scheduleAutohide();
            this.interacting = false;
        }
    }
}
