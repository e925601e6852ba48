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
}
