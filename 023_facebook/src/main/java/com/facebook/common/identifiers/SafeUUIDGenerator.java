package com.facebook.common.identifiers;

import android.os.Build;
import android.os.StrictMode;

import java.util.UUID;

public final class SafeUUIDGenerator {

  /**
   * Generate a randomly-generated version 4 UUID while temporarily allowing disk reads under the
   * StrictMode Thread Policy.
   */
  public static UUID generateUuid() {
    UUID information;
    // StrictMode.allowThreadDiskReads exists only from API 9, so older devices call randomUUID
    // directly with no policy change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
      try {
        information = UUID.randomUUID();
      } finally {
        // Restored in finally, so even a throwing randomUUID never leaves disk reads allowed on
        // this thread.
        StrictMode.setThreadPolicy(oldPolicy);
      }
    } else {
      information = UUID.randomUUID();
    }
    return information;
  }
}
