/*
 * Runnable behind the status fab: it opens the status composer with the launcher's sessionId and
 * activity, reading both when run, not when built.
 */
package com.facebook.feed.util.composer.launch;

import com.google.common.base.Optional;

class SproutLauncher$1 implements Runnable {
    final SproutLauncher launcher;

    SproutLauncher$1(SproutLauncher sproutLauncher) {
        this.launcher = sproutLauncher;
    }

    @Override
    public void run() {
        this.launcher.composerLauncher.launchStatusComposer(Optional.of(this.launcher.sessionId), this.launcher.activity);
    }
}
