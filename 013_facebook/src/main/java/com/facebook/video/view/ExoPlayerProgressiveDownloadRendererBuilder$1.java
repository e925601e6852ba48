/*
 * Declares an empty package-private class that holds no state and no behavior.
 */
package com.facebook.video.view;

class ExoPlayerProgressiveDownloadRendererBuilder$1 {
}
