/*
 * Runnable for the camera fab's newer path: it calls launchCameraNewer with the launcher's
 * sessionId and activity, read at tap time.
 */
package com.facebook.feed.util.composer.launch;

import com.google.common.base.Optional;

class SproutLauncher$2 implements Runnable {
    final SproutLauncher launcher;

    SproutLauncher$2(SproutLauncher sproutLauncher) {
        this.launcher = sproutLauncher;
    }

    @Override
    public void run() {
        this.launcher.composerLauncher.launchCameraNewer(Optional.of(this.launcher.sessionId), this.launcher.activity);
    }
}
