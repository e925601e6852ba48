/*
 * Once started, reschedules itself on the owner's executor every 50 ms and compares the player
 * position with the one sampled in start. The first increase clears the owner's seek override,
 * stops the loop and posts a task to the UI thread. The lock-guarded checking flag lets cancel
 * stop the loop from another thread.
 */
package com.facebook.video.view;

import java.util.concurrent.TimeUnit;

// Polls the player until its position advances, then reports that playback is moving.
class TextureViewImplementation$AdvanceCheck implements Runnable {
    final TextureViewImplementation owner;
    private boolean checking;
    private final Object lock;
    private int lastPosition;

    TextureViewImplementation$AdvanceCheck(TextureViewImplementation owner) {
        this.owner = owner;
        this.lock = new Object();
    }

    public void cancel() {
        synchronized (this.lock) {
            this.checking = false;
        }
    }

    public void start() {
        synchronized (this.lock) {
            this.checking = true;
        }
        this.lastPosition = owner.player.getCurrentPosition();
        this.owner.executor.schedule(this, 50, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        synchronized (this.lock) {
            // A cancel that comes after a run was scheduled is caught here, so the queued run ends
            // the loop instead of rescheduling itself.
            if (!this.checking) {
                return;
            }
        }
        if (this.owner.player.getCurrentPosition() > this.lastPosition) {
            this.owner.seekPosition = -1;
            cancel();
            this.owner.threadUtil.runOnUiThread(new TextureViewImplementation$AdvanceCheck$1(this));
            return;
        }
        this.owner.executor.schedule(this, 50, TimeUnit.MILLISECONDS);
    }
}
