package com.facebook.imagepipeline.request;

/**
 * Thrown by an image request builder whose settings don't make a valid request.
 */
public class BuilderException extends RuntimeException {
  public BuilderException(String message) {
    super(message);
  }
}
