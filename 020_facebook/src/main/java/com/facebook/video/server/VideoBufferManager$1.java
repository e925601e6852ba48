/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.video.server;

class VideoBufferManager$1 {
}
