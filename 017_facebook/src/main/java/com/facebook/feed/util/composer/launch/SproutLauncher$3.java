/*
 * Runnable for the camera fab's legacy path: it calls launchCameraLegacy with the launcher's
 * sessionId and activity, read at tap time.
 */
package com.facebook.feed.util.composer.launch;

import com.google.common.base.Optional;

class SproutLauncher$3 implements Runnable {
    final SproutLauncher launcher;

    SproutLauncher$3(SproutLauncher sproutLauncher) {
        this.launcher = sproutLauncher;
    }

    @Override
    public void run() {
        this.launcher.composerLauncher.launchCameraLegacy(Optional.of(this.launcher.sessionId), this.launcher.activity);
    }
}
