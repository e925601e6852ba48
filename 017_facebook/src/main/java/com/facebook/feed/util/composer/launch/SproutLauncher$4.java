/*
 * Runnable behind the gallery fab: it opens the media picker composer with the launcher's
 * sessionId and activity, read at tap time.
 */
package com.facebook.feed.util.composer.launch;

import com.google.common.base.Optional;

class SproutLauncher$4 implements Runnable {
    final SproutLauncher launcher;

    SproutLauncher$4(SproutLauncher sproutLauncher) {
        this.launcher = sproutLauncher;
    }

    @Override
    public void run() {
        this.launcher.composerLauncher.launchMediaPickerComposer(Optional.of(this.launcher.sessionId), this.launcher.activity);
    }
}
