/*
 * Runnable behind the location fab: it opens the checkin composer with the launcher's sessionId
 * and activity, read at tap time.
 */
package com.facebook.feed.util.composer.launch;

import com.google.common.base.Optional;

class SproutLauncher$5 implements Runnable {
    final SproutLauncher launcher;

    SproutLauncher$5(SproutLauncher sproutLauncher) {
        this.launcher = sproutLauncher;
    }

    @Override
    public void run() {
        this.launcher.composerLauncher.launchCheckinComposer(Optional.of(this.launcher.sessionId), this.launcher.activity);
    }
}
