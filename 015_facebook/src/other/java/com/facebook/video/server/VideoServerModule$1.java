/*
 * Package-private class that declares no fields or methods.
 */
package com.facebook.video.server;

class VideoServerModule$1 {
}
