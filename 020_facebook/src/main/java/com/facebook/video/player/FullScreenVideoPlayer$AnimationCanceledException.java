/*
 * Unchecked exception that is set on the enter-animation future when its animation is cancelled.
 */
package com.facebook.video.player;

class FullScreenVideoPlayer$AnimationCanceledException extends RuntimeException {
    FullScreenVideoPlayer$AnimationCanceledException() {
    }
}
