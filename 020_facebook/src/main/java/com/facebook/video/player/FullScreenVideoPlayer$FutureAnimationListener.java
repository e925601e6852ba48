/*
 * Turns an animation's outcome into a SettableFuture: a normal end sets the future to null, and a
 * cancel sets an AnimationCanceledException. setFuture must be called before the animation starts.
 */
package com.facebook.video.player;

import com.google.common.util.concurrent.SettableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class FullScreenVideoPlayer$FutureAnimationListener extends AnimatorListenerAdapter {
    private SettableFuture<Void> future;

    public FullScreenVideoPlayer$FutureAnimationListener() {
    }

    public FullScreenVideoPlayer$FutureAnimationListener setFuture(SettableFuture<Void> settableFuture) {
        this.future = settableFuture;
        return this;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After a cancel the animator still reports an end; this check leaves the failed future
        // unchanged.
        if (!this.future.isDone()) {
            this.future.set(null);
        }
    }

    public void onAnimationCancel(Animator animation) {
        this.future.setException(new FullScreenVideoPlayer$AnimationCanceledException());
    }
}
