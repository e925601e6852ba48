package com.facebook.imagepipeline.operations;

/**
 * The resource a {@link LocalResourceFetchOperation} reads, and what it does when it's missing.
 */
public class LocalResourceFetchOperation$Payload {
  public final int resourceId;
  public final LocalFetchOperation$FailureMode failureMode;

  public LocalResourceFetchOperation$Payload(
      int resourceId, LocalFetchOperation$FailureMode failureMode) {
    this.resourceId = resourceId;
    this.failureMode = failureMode;
  }
}
