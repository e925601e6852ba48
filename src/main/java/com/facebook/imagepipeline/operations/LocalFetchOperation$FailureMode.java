package com.facebook.imagepipeline.operations;

/**
 * What a local fetch does when its source isn't there.
 */
public enum LocalFetchOperation$FailureMode {
  /** Fail the operation (the source was asked for). */
  THROW,
  /** Give a null result (the source is a cache that may not hold the image). */
  RETURN_NULL
}
