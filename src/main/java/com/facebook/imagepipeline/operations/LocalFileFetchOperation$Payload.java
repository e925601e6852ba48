package com.facebook.imagepipeline.operations;

import java.io.File;

/**
 * The file a {@link LocalFileFetchOperation} reads, and what it does when it's missing.
 */
public class LocalFileFetchOperation$Payload {
  public final File file;
  public final LocalFetchOperation$FailureMode failureMode;

  public LocalFileFetchOperation$Payload(File file, LocalFetchOperation$FailureMode failureMode) {
    this.file = file;
    this.failureMode = failureMode;
  }
}
