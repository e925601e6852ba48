package com.facebook.imagepipeline.request;

import android.net.Uri;

import javax.annotation.Nullable;

/**
 * An image request the orchestrator can run: a streamed one (producers) or an unstreamed one
 * (operations).
 */
public interface Request {

  /** The image's uri, or null for a request built from a file. */
  @Nullable
  Uri getUri();
}
