package com.facebook.imagepipeline.request;

/**
 * The default is NONE, and validate rejects a builder still in that state.
 */
public enum ImageRequestBuilder$SourceType {

  // no source has been set or source has been cleared
  NONE,

  // remote resource
  NETWORK,

  // local file
  LOCAL_FILE,

  // resource behind a content uri
  LOCAL_CONTENT_URI,

  // local image file
  LOCAL_IMAGE_FILE,

  // local video file, shown by its thumbnail
  LOCAL_VIDEO_FILE,

  // application asset
  LOCAL_ASSET,

  // application resource
  LOCAL_RESOURCE;

  /** Whether the source is on the device, i.e. anything but the network (or no source). */
  public static boolean isLocal(ImageRequestBuilder$SourceType sourceType) {
    return sourceType != NONE && sourceType != NETWORK;
  }
}
