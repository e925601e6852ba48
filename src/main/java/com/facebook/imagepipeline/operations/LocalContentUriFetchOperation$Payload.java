package com.facebook.imagepipeline.operations;

import android.net.Uri;

/**
 * The content uri a {@link LocalContentUriFetchOperation} reads, and what it does when it's
 * missing.
 */
public class LocalContentUriFetchOperation$Payload {
  public final Uri uri;
  public final LocalFetchOperation$FailureMode failureMode;

  public LocalContentUriFetchOperation$Payload(
      Uri uri, LocalFetchOperation$FailureMode failureMode) {
    this.uri = uri;
    this.failureMode = failureMode;
  }
}
