/*
 * Default releaser that closes a Closeable and logs and swallows any IOException, because Guava's
 * close is passed true.
 */
package com.facebook.imagepipeline.common;

import com.google.common.io.Closeables;

import java.io.Closeable;
import java.io.IOException;

final class CloseableReference$1 implements ResourceReleaser<Closeable> {
  @Override
  public void release(Closeable value) {
    try {
      Closeables.close(value, true);
    } catch (IOException ignore) {
    }
  }
}
