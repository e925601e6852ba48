package com.facebook.common.io;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Closes things whose close failures do not matter to the caller.
 */
public final class FbCloseables {
  private FbCloseables() {
  }

  public static void closeQuietly(@Nullable Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      // Nothing to do: the resource is given up either way.
    }
  }
}
