package com.facebook.common.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Helpers over intents.
 */
public final class IntentUtil {
  private IntentUtil() {
  }

  /**
   * True when some activity on the device handles the action.
   */
  public static boolean canResolveAction(Context context, String action) {
    return !context.getPackageManager()
        .queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY)
        .isEmpty();
  }
}
