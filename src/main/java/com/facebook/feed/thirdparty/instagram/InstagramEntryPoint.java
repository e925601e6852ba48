package com.facebook.feed.thirdparty.instagram;

/**
 * Where in the app a link into the Instagram app starts.
 */
public enum InstagramEntryPoint {
  Photo
}
