package com.facebook.imagepipeline.operations;

/**
 * The asset a {@link LocalAssetFetchOperation} reads, and what it does when it's missing.
 */
public class LocalAssetFetchOperation$Payload {
  public final String assetPath;
  public final LocalFetchOperation$FailureMode failureMode;

  public LocalAssetFetchOperation$Payload(
      String assetPath, LocalFetchOperation$FailureMode failureMode) {
    this.assetPath = assetPath;
    this.failureMode = failureMode;
  }
}
